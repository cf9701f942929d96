/*
 * Routes Android data binding requests for a single phrase layout to PhraseFragmentBinding.
 * LAYOUT_IDS maps the layout resource id to index 1. getDataBinder checks the root view's tag
 * against an expected string before it builds the binding. getLayoutId maps a tag string back to
 * the layout id through PhraseLayoutNameLookup. collectDependencies supplies sixteen more mappers
 * for layouts from other modules.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lottie.codec.Base64Decoder;
import support.text.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import common.util.StringBuilderDecoder;
import common.game.modules.phrase.PhraseLayoutIds;
import common.game.modules.phrase.databinding.PhraseFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its binding index.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(PhraseLayoutIds.game_phrase_fragment_phrase, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This form returns null on every path that does not throw, whether the array is null or empty
    // or the layout is unknown.
    if(views == null || views.length == 0) {
      return null;
    }
    if((LAYOUT_IDS.get(layoutId)) <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and a null tag throws a RuntimeException.
    if(views[0].getTag() == null) {
      throw new RuntimeException(Base64Decoder.decodeBase64(new byte[]{}, 216));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids from other modules give 0 here and fall through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag did not come from a data binding layout, so the call fails instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 178));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. Otherwise IllegalArgumentException is thrown with a
          // message that ends with the actual tag.
          if(StringDecoder.decodeBytes(new byte[]{}, 106).equals(tag)) {
            return new PhraseFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.appendDecoded(new byte[]{}, 214, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // A null tag and an unregistered tag both give 0, matching the unknown-layout value in
    // LAYOUT_IDS.
    Integer tmpVal = PhraseLayoutNameLookup.NAME_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tag names to their layout resource ids.
  public static class PhraseLayoutNameLookup {

    /**
     * The only key is the decoder's result, and it maps to the one layout id registered in
     * LAYOUT_IDS.
     */
    public static final HashMap<String, Integer> NAME_TO_LAYOUT_ID = new HashMap<>(1);

    static  {
      NAME_TO_LAYOUT_ID.put(StringDecoder.decodeBytes(new byte[]{}, 7), PhraseLayoutIds.game_phrase_fragment_phrase);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id, because no binding variable names are registered here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the sixteen mappers added, and a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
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
}
