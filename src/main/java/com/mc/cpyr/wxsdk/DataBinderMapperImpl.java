/*
 * Serves as the mapper for a module with no data-binding layouts of its own. layoutIds and
 * nameToLayoutId are both empty, so both getDataBinder overloads return null for every layout id
 * and getLayoutId returns 0 for every tag. Its only effect is collectDependencies, which gives the
 * framework three other mappers to search.
 */
package com.mc.cpyr.wxsdk;

import common.strings.codec.simple.impl.ByteStringDecoder;
import androidx.databinding.DataBindingComponent;
import support.text.StringDecoder;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(0);

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
    if(views != null && views.length != 0) {
      // With an empty table this is always 0, so the tag check below never runs.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 237));
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
    // As in the array overload, the empty table yields 0 for any id, so no tag is read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 202));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdLookup {
    public static final java.util.HashMap<String, Integer> nameToLayoutId = new java.util.HashMap<String, Integer>(0);
  }
}
