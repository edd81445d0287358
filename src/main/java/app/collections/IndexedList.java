/*
 * An abstract list whose final size() and remove(int) forward to getCount() and removeAt();
 * subclasses override those, and AbstractList still needs its own get(int).
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class IndexedList extends AbstractList<Object>
        implements List<Object>, KMutableList {
  public abstract int getCount();

  public abstract Object getItem(int index);

  public abstract Object removeAt(int index);

  @Override
  public final Object remove(int index) {
    return removeAt(index);
  }

  @Override
  public final int size() {
    return getCount();
  }
}
