/*
 * Routes Android data binding requests for three lottery layouts to their binding classes. A
 * layout resource id is first turned into a small index through LAYOUT_IDS. getDataBinder then
 * checks the root view's tag against an expected string before it builds LotteryDialBinding,
 * LotteryLayoutBinding or LotteryFootBinding. getLayoutId works the other way, from a tag string
 * to a layout id, using LotteryLayoutNameLookup. collectDependencies hands the binding framework
 * sixteen more mappers so it can resolve layouts from other modules.
 */
package com.mc.cpyr.module_lottery;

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
import common.game.modules.lottery.LotteryLayoutIds;
import common.game.modules.lottery.databinding.LotteryDialBinding;
import common.game.modules.lottery.databinding.LotteryFootBinding;
import common.game.modules.lottery.databinding.LotteryLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its binding index.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    LAYOUT_IDS.put(LotteryLayoutIds.game_lottery_fragment_dial, 1);
    LAYOUT_IDS.put(LotteryLayoutIds.game_lottery_layout_lottery, 2);
    LAYOUT_IDS.put(LotteryLayoutIds.lottery_layout_lottery_foot, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This form returns null on every path that does not throw. A null or empty array gives null
    // straight away, and so does a layout that is not in LAYOUT_IDS.
    if(views == null || views.length == 0) {
      return null;
    }
    if((LAYOUT_IDS.get(layoutId)) <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and a null tag raises a RuntimeException instead of
    // returning null.
    if(views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 71));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from LAYOUT_IDS yields 0, so the block is skipped and the method returns null,
    // for example for a layout owned by another module.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A binding needs the tag written on the layout root, so a view with no tag ends the call
      // with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 21));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the expected string exactly. On a mismatch,
          // IllegalArgumentException is thrown with a message built by StringBuilderHelper that
          // ends with the actual tag. Cases 2 and 3 follow the same pattern.
          if(Base64Decoder.decodeBase64(new byte[]{}, 214).equals(tag)) {
            return new LotteryDialBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.concatDecoded(new byte[]{}, 111, new StringBuilder(), tag));
        }
        case  2: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 107).equals(tag)) {
            return new LotteryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.appendDecoded(new byte[]{}, 170, new StringBuilder(), tag));
        }
        case  3: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 112).equals(tag)) {
            return new LotteryFootBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.appendDecoded(new byte[]{}, 88, new StringBuilder(), tag));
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
    // A null tag and an unknown tag both give 0, the same value LAYOUT_IDS uses for an unknown
    // layout.
    Integer tmpVal = LotteryLayoutNameLookup.NAME_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tag names to their layout resource ids.
  public static class LotteryLayoutNameLookup {

    /**
     * Keys are the strings returned by the decoder calls, and a tag must match one of them
     * exactly. Each value is one of the three ids registered in LAYOUT_IDS.
     */
    public static final HashMap<String, Integer> NAME_TO_LAYOUT_ID = new HashMap<>(3);

    static  {
      NAME_TO_LAYOUT_ID.put(StringDecoder.decodeBytes(new byte[]{}, 205), LotteryLayoutIds.game_lottery_fragment_dial);
      NAME_TO_LAYOUT_ID.put(StringDecoder.decodeBytes(new byte[]{}, 218), LotteryLayoutIds.game_lottery_layout_lottery);
      NAME_TO_LAYOUT_ID.put(Base64Decoder.decodeBase64(new byte[]{}, 212), LotteryLayoutIds.lottery_layout_lottery_foot);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id, because this mapper registers no binding variable names.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 equals the number of mappers added below. A new list is built on each
    // call, in the order shown.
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
