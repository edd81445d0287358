/*
 * An abstract set whose final size() returns getSize(); subclasses still supply iterator() for
 * AbstractSet.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class DelegatingSet extends AbstractSet<Object>
        implements KMutableSet, Set<Object> {
  public abstract int getSize();

  @Override
  public final int size() {
    return getSize();
  }
}
