/*
 * Maps the clean module's layout resources to their generated binding classes for the Android data
 * binding library. A static SparseIntArray turns each layout resource id into a small internal
 * constant. The single-view getDataBinder switches on that constant, checks the root view's tag
 * against an expected string and constructs the matching binding. getLayoutId goes the other way,
 * from a tag string through the nested ViewIdLookup map to a resource id. collectDependencies
 * returns the mappers of other modules, so layouts unknown here can be resolved elsewhere; both
 * tables are filled in static initializers and only read afterwards.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lottie.codec.Base64Decoder;
import lib.strings.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.module.clean.CleanLayoutIds;
import app.module.clean.bindings.CleanupFragmentImgCleanBinding;
import app.module.clean.bindings.CleanupFragmentDocumentSortCleanBinding;
import app.module.clean.bindings.CleanupActivityCyleLorBinding;
import app.module.clean.bindings.CleanupSortPopWindowBinding;
import app.module.clean.bindings.CleanupTxJunkContainerBinding;
import app.module.clean.bindings.CleanupTencentCleanHeaderBinding;
import app.module.clean.bindings.CleanupTxReconmendBinding;
import app.module.clean.bindings.CleanupTabsBinding;
import app.module.clean.bindings.CleanupFragmentVideoCleanBinding;
import app.module.clean.bindings.CleanupItemChildDocumentBinding;
import app.module.clean.bindings.CleanupItemJunkClassifyBinding;
import app.module.clean.bindings.CleanupFragmentTencentCleanBinding;
import app.module.clean.bindings.CleanupItemCyleLorBinding;
import app.module.clean.bindings.CleanupItemMediaChildBinding;
import app.module.clean.bindings.CleanupSortItemBinding;
import app.module.clean.bindings.CleanupFragmentDocumentCleanBinding;
import app.module.clean.bindings.CleanupItemMediaCatogryBinding;
import app.module.clean.bindings.CleanupItemMenuBinding;
import app.module.clean.bindings.CleanupRecommendItemBinding;
import app.module.clean.bindings.CleanupFragmentCyleLorBinding;
import app.module.clean.bindings.DialogNormalBinding;
import app.util.message.format.StringBuilderDecoder;

/**
 * All lookup state is static, so every instance of this mapper answers identically and creating
 * one costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal constants run from 1 to 21 with no gaps and 0 is never used, which lets the > 0
   * checks in both getDataBinder overloads read a 0 lookup result as a layout this module does not
   * own. Adding a layout needs a new constant, a put in the static block below and a case in the
   * single-view getDataBinder.
   */
  private static final int LAYOUT_CLEANUPACTIVITYMEDIACLEAN = 1;

  private static final int LAYOUT_CLEANUPDIALOGNORMAL = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN = 3;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN = 4;

  private static final int LAYOUT_CLEANUPFRAGMENTIMGCLEAN = 5;

  private static final int LAYOUT_CLEANUPFRAGMENTMEDIACLEAN = 6;

  private static final int LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN = 7;

  private static final int LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN = 8;

  private static final int LAYOUT_CLEANUPITEMCHILDDOCUMENT = 9;

  private static final int LAYOUT_CLEANUPITEMJUNKCLASSIFY = 10;

  private static final int LAYOUT_CLEANUPITEMMEDIACATOGRY = 11;

  private static final int LAYOUT_CLEANUPITEMMEDIACHILD = 12;

  private static final int LAYOUT_CLEANUPITEMMEDIACLEAN = 13;

  private static final int LAYOUT_CLEANUPITEMMENU = 14;

  private static final int LAYOUT_CLEANUPRECOMMENDITEM = 15;

  private static final int LAYOUT_CLEANUPSORTITEM = 16;

  private static final int LAYOUT_CLEANUPSORTPOPWINDOW = 17;

  private static final int LAYOUT_CLEANUPTABS = 18;

  private static final int LAYOUT_CLEANUPTENCENTCLEANHEADER = 19;

  private static final int LAYOUT_CLEANUPTXJUNKCONTAINER = 20;

  private static final int LAYOUT_CLEANUPTXRECONMEND = 21;

  /**
   * Keyed by the resource ids in CleanLayoutIds; SparseIntArray.get returns 0 for a missing key,
   * and that 0 is how unknown layouts are recognised. The initial capacity of 21 equals the number
   * of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it; each resource
    // id gets the constant of matching name, e.g. cleanup_tabs maps to 18 and
    // cleanup_dialog_normal to 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_activity_media_clean, LAYOUT_CLEANUPACTIVITYMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_dialog_normal, LAYOUT_CLEANUPDIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_fragment_document_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_fragment_document_sort_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_fragment_img_clean, LAYOUT_CLEANUPFRAGMENTIMGCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_fragment_media_clean, LAYOUT_CLEANUPFRAGMENTMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_fragment_tencent_clean, LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_fragment_video_clean, LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_item_child_document, LAYOUT_CLEANUPITEMCHILDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_item_junk_classify, LAYOUT_CLEANUPITEMJUNKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_item_media_catogry, LAYOUT_CLEANUPITEMMEDIACATOGRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_item_media_child, LAYOUT_CLEANUPITEMMEDIACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_item_media_clean, LAYOUT_CLEANUPITEMMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_item_menu, LAYOUT_CLEANUPITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_recommend_item, LAYOUT_CLEANUPRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_sort_item, LAYOUT_CLEANUPSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_sort_pop_window, LAYOUT_CLEANUPSORTPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_tabs, LAYOUT_CLEANUPTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_tencent_clean_header, LAYOUT_CLEANUPTENCENTCLEANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_tx_junk_container, LAYOUT_CLEANUPTXJUNKCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CleanLayoutIds.cleanup_tx_reconmend, LAYOUT_CLEANUPTXRECONMEND);
  }

  /**
   * Multi-view overload. For a null or empty array it returns null; for a known layout whose first
   * view has no tag it throws; in every other case it also returns null, so no binding is created
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes first so that views[0] below cannot raise a NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // An id this module does not own yields 0, skips the tag check and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not looked
      // at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 209));
      }
    }
    return null;
  }

  /**
   * Single-view overload, the one that builds bindings. Path: resource id to internal constant,
   * then a null-tag check, then the case for that constant compares the tag and constructs the
   * binding from the given component and root view. An unknown resource id returns null rather
   * than throwing, which lets the library try another mapper for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout is known, view is dereferenced without a check, so callers must pass a
      // non-null root view.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error rather than a miss, because the tag is
      // what confirms which binding class may be built below.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 191));
      }
      // Every case follows one pattern: an expected tag string from StringDecoder.decodeBytes or
      // Base64Decoder.decodeBase64 is compared with the view's tag; a match returns a new binding,
      // anything else throws IllegalArgumentException with a message that StringBuilderDecoder
      // builds from the tag. equals is called on the expected string, so a tag that is not a
      // String never matches and reaches the throw. No case falls through, since each branch
      // returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPACTIVITYMEDIACLEAN: {
          // Trace: a view inflated from cleanup_activity_media_clean looks up to 1, reaches this
          // case, and with a matching tag gets a CleanupActivityCyleLorBinding; the pairing of
          // constant and binding class is set by this switch, not by the names.
          if(Base64Decoder.decodeBase64(new byte[]{}, 167).equals(tag)) {
            return new CleanupActivityCyleLorBinding(component, view);
          }
          // The offending tag is passed to the message builder so the exception text can include
          // it; composeMessage and buildMessage are both used for this across the cases.
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 174, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPDIALOGNORMAL: {
          if(StringDecoder.decodeBytes(new byte[]{}, 125).equals(tag)) {
            return new DialogNormalBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 98, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 162).equals(tag)) {
            return new CleanupFragmentDocumentCleanBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 2, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 41).equals(tag)) {
            return new CleanupFragmentDocumentSortCleanBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 249, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTIMGCLEAN: {
          if(StringDecoder.decodeBytes(new byte[]{}, 36).equals(tag)) {
            return new CleanupFragmentImgCleanBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 14, new StringBuilder(), tag));
        }
        // As with the case for LAYOUT_CLEANUPITEMMEDIACLEAN, the binding class built here is named
        // differently from the constant, so renaming either side does not change which class this
        // case constructs.
        case  LAYOUT_CLEANUPFRAGMENTMEDIACLEAN: {
          if(StringDecoder.decodeBytes(new byte[]{}, 208).equals(tag)) {
            return new CleanupFragmentCyleLorBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 50, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN: {
          if(StringDecoder.decodeBytes(new byte[]{}, 116).equals(tag)) {
            return new CleanupFragmentTencentCleanBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 198, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 173).equals(tag)) {
            return new CleanupFragmentVideoCleanBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 114, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMCHILDDOCUMENT: {
          if(StringDecoder.decodeBytes(new byte[]{}, 129).equals(tag)) {
            return new CleanupItemChildDocumentBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 162, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMJUNKCLASSIFY: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 152).equals(tag)) {
            return new CleanupItemJunkClassifyBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 106, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACATOGRY: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 179).equals(tag)) {
            return new CleanupItemMediaCatogryBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 1, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACHILD: {
          if(StringDecoder.decodeBytes(new byte[]{}, 161).equals(tag)) {
            return new CleanupItemMediaChildBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 40, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACLEAN: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 179).equals(tag)) {
            return new CleanupItemCyleLorBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 199, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENU: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 60).equals(tag)) {
            return new CleanupItemMenuBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 205, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPRECOMMENDITEM: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 23).equals(tag)) {
            return new CleanupRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 46, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPSORTITEM: {
          if(StringDecoder.decodeBytes(new byte[]{}, 165).equals(tag)) {
            return new CleanupSortItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 6, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPSORTPOPWINDOW: {
          if(StringDecoder.decodeBytes(new byte[]{}, 174).equals(tag)) {
            return new CleanupSortPopWindowBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 7, new StringBuilder(), tag));
        }
        // Worked example: for the resource id CleanLayoutIds.cleanup_tabs the lookup yields 18,
        // this case runs, and a matching tag returns a CleanupTabsBinding bound to that root view;
        // a non-matching tag throws instead of returning null.
        case  LAYOUT_CLEANUPTABS: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 142).equals(tag)) {
            return new CleanupTabsBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 148, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTENCENTCLEANHEADER: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 32).equals(tag)) {
            return new CleanupTencentCleanHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 170, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTXJUNKCONTAINER: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 208).equals(tag)) {
            return new CleanupTxJunkContainerBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.buildMessage(new byte[]{}, 153, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTXRECONMEND: {
          if(Base64Decoder.decodeBase64(new byte[]{}, 176).equals(tag)) {
            return new CleanupTxReconmendBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderDecoder.composeMessage(new byte[]{}, 68, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the lookup gives 0; every value put into INTERNAL_LAYOUT_ID_LOOKUP above
    // has a case in the switch, and each case returns or throws.
    return null;
  }

  /**
   * Reverse direction: turns a layout tag string into a resource id through
   * ViewIdLookup.nameToLayoutId, and that resource id is what getDataBinder accepts as layoutId.
   * Null and unknown tags both give 0, the same not-found value the SparseIntArray uses, so
   * callers need one check.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key lookup, but returning early keeps null tags from ever
    // reaching the map.
    if (tag == null) {
      return 0;
    }
    // The boxed result is null for an unknown key; the ternary below avoids the
    // NullPointerException that unboxing null would raise.
    Integer tmpVal = ViewIdLookup.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Always returns null for any id, so this mapper resolves no binding-variable names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists the mappers of modules this one builds on; the library's merged mapper also consults
   * them, which is how layouts absent from INTERNAL_LAYOUT_ID_LOOKUP can still be bound.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
  ) {
    // Capacity 27 equals the number of adds below, so the list never grows while being filled; a
    // new list and new mapper instances are created on each call.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    // This entry is the data binding library's own base adapters mapper; the entries after it come
    // from other modules of the app.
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
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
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
   * Holds the tag-to-resource-id table read by getLayoutId; as a static nested class, its map is
   * built on first use of ViewIdLookup rather than when the outer class loads.
   */
  public static class ViewIdLookup {
    /**
     * Keys are tag strings produced by the decoders, values are resource ids from CleanLayoutIds;
     * the capacity of 21 matches the number of puts. A put with a key already present replaces the
     * earlier value, as HashMap does, so each key keeps only its last resource id.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(21);
    static {
      // Values here are resource ids, not the internal 1 to 21 constants, because getLayoutId's
      // result is what later goes into getDataBinder, where INTERNAL_LAYOUT_ID_LOOKUP translates
      // it.
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 182), CleanLayoutIds.cleanup_activity_media_clean);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 42), CleanLayoutIds.cleanup_dialog_normal);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 208), CleanLayoutIds.cleanup_fragment_document_clean);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 13), CleanLayoutIds.cleanup_fragment_document_sort_clean);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 91), CleanLayoutIds.cleanup_fragment_img_clean);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 223), CleanLayoutIds.cleanup_fragment_media_clean);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 206), CleanLayoutIds.cleanup_fragment_tencent_clean);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 120), CleanLayoutIds.cleanup_fragment_video_clean);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 99), CleanLayoutIds.cleanup_item_child_document);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 207), CleanLayoutIds.cleanup_item_junk_classify);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 13), CleanLayoutIds.cleanup_item_media_catogry);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 12), CleanLayoutIds.cleanup_item_media_child);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 230), CleanLayoutIds.cleanup_item_media_clean);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 206), CleanLayoutIds.cleanup_item_menu);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 23), CleanLayoutIds.cleanup_recommend_item);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 110), CleanLayoutIds.cleanup_sort_item);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 194), CleanLayoutIds.cleanup_sort_pop_window);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 149), CleanLayoutIds.cleanup_tabs);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 176), CleanLayoutIds.cleanup_tencent_clean_header);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 147), CleanLayoutIds.cleanup_tx_junk_container);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 140), CleanLayoutIds.cleanup_tx_reconmend);
    }
  }
}
