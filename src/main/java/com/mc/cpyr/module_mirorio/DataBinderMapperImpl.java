/*
 * Maps this module's layout ids to data-binding classes for the data-binding framework. A layout
 * id is first turned into a local index of 1 or 2 through layoutIds. The single-view getDataBinder
 * then checks the root view's tag against the string expected for that index and builds
 * GameScratchFragmentBindingImpl or ScratchLayoutBindingImpl. getLayoutId runs the reverse lookup,
 * from tag string to layout id, through LayoutIdLookup. collectDependencies hands the framework
 * the mappers of other modules to consult for layouts this class does not know.
 */
package com.mc.cpyr.module_mirorio;

import common.scratch.module.res.Layouts;
import common.scratch.module.res.databinding.GameScratchFragmentBindingImpl;
import common.scratch.module.res.databinding.ScratchLayoutBindingImpl;
import common.strings.codec.simple.impl.ByteStringDecoder;
import common.strings.format.message.MessageBuilder;
import androidx.databinding.DataBindingComponent;
import support.text.StringDecoder;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  // Maps layout resource ids to the local binding index
  public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(2);

  static {
    layoutIds.put(Layouts.game_scratch_fragment_mirorio, 1);
    layoutIds.put(Layouts.scratch_layout_mirorio, 2);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
    if(views != null && views.length != 0) {
      // For example, Layouts.scratch_layout_mirorio gives 2, while any other id gives 0 and falls
      // through to the final return.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          // A known layout whose first view has no tag cannot be matched, so it throws instead of
          // returning null.
          throw new RuntimeException(StringDecoder.decode(new byte[]{}, 173));
        }
      }
    }
    // Reached for unknown layouts and for known layouts whose first view carries a tag; this
    // overload builds no binding from a view array.
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 174));
      }

      // The index chooses which tag string to expect; a mismatched tag throws
      // IllegalArgumentException with the tag appended to the message, rather than returning null.
      switch(localizedLayoutId) {
        case  1: {
          if (StringDecoder.decode(new byte[]{}, 132).equals(tag)) {
            return new GameScratchFragmentBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 32, new StringBuilder(), tag));
        }
        case  2: {
          if (ByteStringDecoder.decode(new byte[]{}, 50).equals(tag)) {
            return new ScratchLayoutBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 228, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag with no entry in the table.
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
    // The capacity of 16 equals the number of mappers added below.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout-id table, filled once when this nested class is first loaded; its two
   * keys are built with the same decoders used for the tag checks.
   */
  public static class LayoutIdLookup {
    public static final java.util.HashMap<String, Integer> nameToLayoutId = new java.util.HashMap<String, Integer>(2);

    static  {
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 32), Layouts.game_scratch_fragment_mirorio);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 185), Layouts.scratch_layout_mirorio);
    }
  }
}
