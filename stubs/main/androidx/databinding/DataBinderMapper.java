/*
 * Stand-in for the data-binding runtime's mapper base class, which net.evtaria.bakelid.DataBinderMapperImpl
 * extends; androidx.databinding:databinding-runtime is not served by Maven Central. Only the member
 * that subclass overrides is here. No layout of the app uses data binding.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
