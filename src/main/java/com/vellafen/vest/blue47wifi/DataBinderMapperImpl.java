/*
 * Maps this module's Android data binding layouts to their generated binding classes, and chains
 * to the mappers of other modules. The single-view getDataBinder first turns a layout resource id
 * into a small internal code through layoutIdToCode. It then switches on that code, checks the
 * root view's tag against the string expected for that layout, and only then builds the binding.
 * TagLayoutIds runs the reverse path for getLayoutId, from a tag string back to a layout id. Both
 * tables are filled in static initializers, so they are complete before any method reads them.
 */
package com.vellafen.vest.blue47wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import gen.app.module.main.LayoutIds;
import gen.app.module.main.databinding.ActivityMainBinding;
import gen.app.module.main.databinding.WifiFragmentHomeBinding;
import gen.app.module.main.databinding.WifiFragmentWifiHeaderBinding;
import gen.app.module.main.databinding.WifiIncludeRedEnvelopeHeaderBinding;
import gen.app.module.main.databinding.WifiItemMenuHeaderBinding;
import gen.app.module.main.databinding.WifiItemMenuHomeBinding;
import gen.app.module.main.databinding.WifiItemMenuHomePlusBinding;
import gen.app.module.main.databinding.WifiItemMenuTitleBinding;
import gen.app.module.main.databinding.WifiOpenIncludeHeaderBinding;
import gen.app.module.main.databinding.WifiToolbarHeaderBinding;
import app.lottie.codec.Base64Decoder;
import gen.util.format.helper.StringBuilderHelper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import shaded.strings.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes run from 1 to 10 and must stay above zero. SparseIntArray.get returns 0
   * for an id it does not hold, and both binder methods treat a code of 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_WIFIFRAGMENTHOME = 2;

  private static final int LAYOUT_WIFIFRAGMENTWIFIHEADER = 3;

  private static final int LAYOUT_WIFIINCLUDEREDENVELOPEHEADER = 4;

  private static final int LAYOUT_WIFIITEMMENUHEADER = 5;

  private static final int LAYOUT_WIFIITEMMENUHOME = 6;

  private static final int LAYOUT_WIFIITEMMENUHOMEPLUS = 7;

  private static final int LAYOUT_WIFIITEMMENUTITLE = 8;

  private static final int LAYOUT_WIFIOPENINCLUDEHEADER = 9;

  private static final int LAYOUT_WIFITOOLBARHEADER = 10;

  /**
   * Filled once in the static block below, with one entry per layout; the capacity of 10 matches
   * those entries. Keys are layout resource ids and values are the codes above.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(10);

  static {
    // Each put pairs a layout resource id with its code. For example,
    // LayoutIds.wifi_item_menu_home maps to 6, which the switch in getDataBinder later routes to
    // the WifiItemMenuHomeBinding branch.
    layoutIdToCode.put(LayoutIds.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToCode.put(LayoutIds.wifi_fragment_home, LAYOUT_WIFIFRAGMENTHOME);
    layoutIdToCode.put(LayoutIds.wifi_fragment_wifi_header, LAYOUT_WIFIFRAGMENTWIFIHEADER);
    layoutIdToCode.put(LayoutIds.wifi_include_red_envelope_header, LAYOUT_WIFIINCLUDEREDENVELOPEHEADER);
    layoutIdToCode.put(LayoutIds.wifi_item_menu_header, LAYOUT_WIFIITEMMENUHEADER);
    layoutIdToCode.put(LayoutIds.wifi_item_menu_home, LAYOUT_WIFIITEMMENUHOME);
    layoutIdToCode.put(LayoutIds.wifi_item_menu_home_plus, LAYOUT_WIFIITEMMENUHOMEPLUS);
    layoutIdToCode.put(LayoutIds.wifi_item_menu_title, LAYOUT_WIFIITEMMENUTITLE);
    layoutIdToCode.put(LayoutIds.wifi_open_include_header, LAYOUT_WIFIOPENINCLUDEHEADER);
    layoutIdToCode.put(LayoutIds.wifi_toolbar_header, LAYOUT_WIFITOOLBARHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A known layout whose root view carries no tag cannot be bound
    if (views != null && views.length != 0 && layoutIdToCode.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 254));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Despite its name, this holds the internal code from layoutIdToCode, not a resource id; 0
    // means the layout has no case here.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only link between the view and a layout. A known layout whose view has a
      // null tag fails with a RuntimeException instead of returning null.
      Object tag = view.getTag();
      if(tag == null) {
        String sStringDecrypt1 = StringDecoder.decodeBytes(new byte[]{}, 31);
        throw new RuntimeException(sStringDecrypt1);
      }
      
      // Each case compares the view's tag with the expected string returned by StringDecoder or
      // Base64Decoder, using String.equals, which is false for a tag that is not a String. On a
      // mismatch it throws IllegalArgumentException with a message built from a new StringBuilder
      // and the actual tag; on a match it constructs that layout's binding from the component and
      // view.
      switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
          if(!StringDecoder.decodeBytes(new byte[]{}, 91).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatch(new byte[]{}, 220, new StringBuilder(), tag));
          }
          return new ActivityMainBinding(component, view);
        }
        case  LAYOUT_WIFIFRAGMENTHOME: {
          if(!Base64Decoder.decodeBase64(new byte[]{}, 165).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatch(new byte[]{}, 226, new StringBuilder(), tag));
          }
          return new WifiFragmentHomeBinding(component, view);
        }
        case  LAYOUT_WIFIFRAGMENTWIFIHEADER: {
          if(!Base64Decoder.decodeBase64(new byte[]{}, 102).equals(tag)) {
            // Codes 3 to 7 build their mismatch message with appendTagMismatchDetail, and codes 1,
            // 2 and 8 to 10 with appendTagMismatch; both receive the same kind of arguments.
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatchDetail(new byte[]{}, 245, new StringBuilder(), tag));
          }
          return new WifiFragmentWifiHeaderBinding(component, view);
        }
        case  LAYOUT_WIFIINCLUDEREDENVELOPEHEADER: {
          if(!Base64Decoder.decodeBase64(new byte[]{}, 152).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatchDetail(new byte[]{}, 243, new StringBuilder(), tag));
          }
          return new WifiIncludeRedEnvelopeHeaderBinding(component, view);
        }
        case  LAYOUT_WIFIITEMMENUHEADER: {
          if(!StringDecoder.decodeBytes(new byte[]{}, 211).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatchDetail(new byte[]{}, 228, new StringBuilder(), tag));
          }
          return new WifiItemMenuHeaderBinding(component, view);
        }
        case  LAYOUT_WIFIITEMMENUHOME: {
          if(!StringDecoder.decodeBytes(new byte[]{}, 72).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatchDetail(new byte[]{}, 95, new StringBuilder(), tag));
          }
          return new WifiItemMenuHomeBinding(component, view);
        }
        case  LAYOUT_WIFIITEMMENUHOMEPLUS: {
          if(!Base64Decoder.decodeBase64(new byte[]{}, 101).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatchDetail(new byte[]{}, 230, new StringBuilder(), tag));
          }
          return new WifiItemMenuHomePlusBinding(component, view);
        }
        case  LAYOUT_WIFIITEMMENUTITLE: {
          if(!StringDecoder.decodeBytes(new byte[]{}, 156).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatch(new byte[]{}, 22, new StringBuilder(), tag));
          }
          return new WifiItemMenuTitleBinding(component, view);
        }
        case  LAYOUT_WIFIOPENINCLUDEHEADER: {
          if(!Base64Decoder.decodeBase64(new byte[]{}, 221).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendTagMismatch(new byte[]{}, 106, new StringBuilder(), tag));
          }
          return new WifiOpenIncludeHeaderBinding(component, view);
        }
        case  LAYOUT_WIFITOOLBARHEADER: {
          // The toolbar header case is written as an if-else but behaves like the others: it
          // throws on a mismatched tag and returns the binding otherwise.
          if (!StringDecoder.decodeBytes(new byte[]{}, 86).equals(tag)) {
            String sStringDecrypt2 = StringBuilderHelper.appendTagMismatch(new byte[]{}, 198, new StringBuilder(), tag);
            throw new IllegalArgumentException(sStringDecrypt2);
          } else {
            return new WifiToolbarHeaderBinding(component, view);
          }
        }
        // Every code stored in layoutIdToCode has a case above. Default is reached only by a code
        // added to the table without a matching case, which then falls through to return null.
        default:
        break;
      }
    }
    // Reached when layoutId has no entry in layoutIdToCode, so a layout from another module yields
    // null here rather than an exception.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the lookup. 0 is the "no layout" result both here and
    // for an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag it does not hold. The conditional checks for that before
    // unboxing, so an unknown tag gives 0 instead of a NullPointerException.
    Integer tmpVal = TagLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; this mapper supplies no binding-variable names.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call, with one mapper per dependent module in the order added.
    // Callers can therefore keep or change the result without affecting later calls.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_mirorio.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new app.mine.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.vellafen.module.wifi.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table used by getLayoutId. Each key is a tag string produced by a helper call when the
   * class loads, and each value is the resource id of the layout that tag marks. Because it is a
   * HashMap, two equal keys would leave only the later put.
   */
  public static class TagLayoutIds {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(10);

    static {
      tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 127), LayoutIds.activity_main);
      tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 24), LayoutIds.wifi_fragment_home);
      tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 147), LayoutIds.wifi_fragment_wifi_header);
      tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 96), LayoutIds.wifi_include_red_envelope_header);
      tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 153), LayoutIds.wifi_item_menu_header);
      tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 211), LayoutIds.wifi_item_menu_home);
      tagToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 210), LayoutIds.wifi_item_menu_home_plus);
      tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 9), LayoutIds.wifi_item_menu_title);
      tagToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 65), LayoutIds.wifi_open_include_header);
      tagToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 241), LayoutIds.wifi_toolbar_header);
    }
  }
}
