/*
 * Data-binding mapper that adds no layout bindings of its own and reports a single dependency
 * mapper, from the base adapters library, for the framework to consult.
 */
package net.evtaria.bakelid;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  public static final SparseIntArray EMPTY_MAPPING = new SparseIntArray(0);

  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
