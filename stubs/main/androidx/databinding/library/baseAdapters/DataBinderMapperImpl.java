/*
 * Stand-in for the data-binding adapters library's mapper, which net.evtaria.bakelid.DataBinderMapperImpl
 * lists as its dependency; androidx.databinding:databinding-adapters is not served by Maven Central.
 * It maps no layouts and has no dependencies of its own.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
