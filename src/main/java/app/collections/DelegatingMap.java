/*
 * An abstract Map whose entrySet, keySet, size and values are final and forward to getEntries,
 * getKeys, getSize and getValues, so subclasses implement those getters instead. getValues
 * defaults to AbstractMap's values view, which is built on entrySet.
 */
package app.collections;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableMap;

public abstract class DelegatingMap extends AbstractMap<Object, Object>
        implements Map<Object, Object>, KMutableMap {
  public abstract Set getEntries();

  @Override
  public final Set<Map.Entry<Object, Object>> entrySet() {
    return getEntries();
  }

  public abstract Set getKeys();

  @Override
  public final Set<Object> keySet() {
    return getKeys();
  }

  public abstract int getSize();

  @Override
  public final int size() {
    return getSize();
  }

  public Collection<Object> getValues() {
    return super.values();
  }

  @Override
  public final Collection<Object> values() {
    return getValues();
  }
}
