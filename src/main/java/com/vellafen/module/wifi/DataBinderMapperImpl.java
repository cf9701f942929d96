/*
 * Connects this module's layouts to their data-binding classes for the Android Data Binding
 * framework. A layout resource id is first turned into a local index from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * string for that index and builds the matching binding, or throws when the tag is missing or
 * different. getLayoutId goes the other way, from a tag string to a layout id, through the nested
 * LayoutIdLookup map, and collectDependencies hands the framework the mappers of other modules.
 */
package com.vellafen.module.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.wifi.core.LayoutResources;
import app.module.wifi.core.databinding.AdLifecycle;
import app.module.wifi.core.databinding.AppContext;
import app.module.wifi.core.databinding.BaseAdapter;
import app.module.wifi.core.databinding.CacheItem;
import app.databinding.wifi.ConnectingBinding;
import app.module.wifi.core.databinding.ConnectingItemBinding;
import app.module.wifi.core.databinding.CoroutineDispatcher;
import app.module.wifi.core.databinding.FragmentManager;
import app.module.wifi.core.databinding.Host;
import app.module.wifi.core.databinding.ItemAdapter;
import app.module.wifi.core.databinding.PriorityQueue2;
import app.databinding.wifi.WifiDetailBinding;
import app.databinding.wifi.WifiItemBinding;
import app.module.wifi.core.databinding.WifiItemDetailBinding;
import app.module.wifi.core.databinding.WifiItemDialogMenuBinding;
import app.databinding.wifi.WifiListBinding;
import app.lottie.codec.Base64Decoder;
import app.util.text.format.StringBuilderHelper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.text.StringDecoder;

/**
 * Instances keep no fields of their own and every lookup reads the two static maps, so any
 * instance gives the same results. Both maps are filled by static initializers when the class
 * loads, before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local indices used by the switch in getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each index here must match a case label in getDataBinder, or a layout gets the wrong
        // binding or falls through to null. Index 0 is left unused because SparseIntArray.get
        // returns 0 for a missing key, and the callers read 0 as "not this module's layout".
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_dialog_common, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_dialog_connecting, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_dialog_input_password, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_dialog_menu, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_fragment_detail, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_fragment_wifi_list, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_include_btn, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_item_connecting, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_item_detail, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_item_dialog_menu, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_item_wifi_info, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_item_wifi_info_more, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_item_wifi_state, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_view_float_gold, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_view_float_lottery, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.wifi_view_float_lottery_wheel, 16);
    }

    // Only checks that the first view carries a tag; no binding is created from a view array.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so no
        // ArrayIndexOutOfBoundsException can occur.
        if (views != null && views.length != 0) {
            // A layout id from another module is not in the table, so this gives 0 and the tag
            // check is skipped.
            int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (tag > 0) {
                // Only the first view's tag is checked; any other views in the array are never
                // read.
                Object tagObj = views[0].getTag();
                if (tagObj == null) {
                    // Thrown only for a known layout whose first view has a null tag. The message
                    // text comes from StringDecoder.
                    throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 2));
                }
            }

            // A known layout whose first view is tagged still reaches this line, so this overload
            // returns null for every input that does not throw.
            return null;
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutResources.wifi_fragment_detail gives 5 and leads to case 5. An id not in
        // the table gives 0, skips the whole block, and returns null at the end.
        int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (tag > 0) {
            // For a known layout the view must not be null, since getTag is called on it directly.
            Object tagObj = view.getTag();
            if (tagObj == null) {
                // A known layout whose root view has no tag cannot be bound, so this fails at once
                // instead of reaching the switch.
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 212));
            }

            // Each case calls equals on the expected string with tagObj as the argument. A tag
            // that is not an equal String therefore never matches and leads to that case's
            // IllegalArgumentException.
            switch (tag) {
                case 1:
                    // Index 1 is registered for wifi_dialog_common, and a matching tag builds a
                    // WifiListBinding from the component and the root view.
                    if (StringDecoder.decodeBytes(new byte[]{}, 48).equals(tagObj)) {
                        return new WifiListBinding(component, view);
                    }

                    // The message is built by StringBuilderHelper from a fresh builder and tagObj,
                    // so the rejected tag is passed into the error text.
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 73, builder, tagObj));
                case 2:
                    if (StringDecoder.decodeBytes(new byte[]{}, 203).equals(tagObj)) {
                        return new ConnectingBinding(component, view);
                    }

                    StringBuilder builder1 = new StringBuilder();
                    // Cases use either decodeAppend or decodeConcat to build the message. Both
                    // receive the same kind of arguments: a fresh builder and the rejected tag.
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 65, builder1, tagObj));
                case 3:
                    // Some cases get their expected tag from Base64Decoder instead of
                    // StringDecoder. The match and the throw work the same way in either case.
                    if (Base64Decoder.decodeBase64(new byte[]{}, 73).equals(tagObj)) {
                        return new BaseAdapter(component, view);
                    }

                    StringBuilder builder2 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 61, builder2, tagObj));
                case 4:
                    // Index 4 is registered for wifi_dialog_menu, and a matching tag builds a
                    // WifiItemBinding.
                    if (StringDecoder.decodeBytes(new byte[]{}, 181).equals(tagObj)) {
                        return new WifiItemBinding(component, view);
                    }

                    StringBuilder builder3 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 115, builder3, tagObj));
                case 5:
                    // Index 5 is registered for wifi_fragment_detail, and a matching tag builds a
                    // WifiDetailBinding.
                    if (StringDecoder.decodeBytes(new byte[]{}, 135).equals(tagObj)) {
                        return new WifiDetailBinding(component, view);
                    }

                    StringBuilder builder4 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 200, builder4, tagObj));
                case 6:
                    // Index 6 is registered for wifi_fragment_wifi_list, and a matching tag builds
                    // an AdLifecycle.
                    if (StringDecoder.decodeBytes(new byte[]{}, 9).equals(tagObj)) {
                        return new AdLifecycle(component, view);
                    }

                    StringBuilder builder5 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 45, builder5, tagObj));
                case 7:
                    if (StringDecoder.decodeBytes(new byte[]{}, 159).equals(tagObj)) {
                        return new PriorityQueue2(component, view);
                    }

                    StringBuilder builder6 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 238, builder6, tagObj));
                case 8:
                    if (Base64Decoder.decodeBase64(new byte[]{}, 92).equals(tagObj)) {
                        // Index 8 is registered for wifi_item_connecting, and a matching tag
                        // builds a ConnectingItemBinding.
                        return new ConnectingItemBinding(component, view);
                    }

                    StringBuilder builder7 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 20, builder7, tagObj));
                case 9:
                    if (Base64Decoder.decodeBase64(new byte[]{}, 68).equals(tagObj)) {
                        // Index 9 is registered for wifi_item_detail, and a matching tag builds a
                        // WifiItemDetailBinding.
                        return new WifiItemDetailBinding(component, view);
                    }

                    StringBuilder builder8 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 151, builder8, tagObj));
                case 10:
                    if (Base64Decoder.decodeBase64(new byte[]{}, 36).equals(tagObj)) {
                        return new WifiItemDialogMenuBinding(component, view);
                    }

                    StringBuilder builder9 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 90, builder9, tagObj));
                case 11:
                    if (Base64Decoder.decodeBase64(new byte[]{}, 49).equals(tagObj)) {
                        return new ItemAdapter(component, view);
                    }

                    StringBuilder builder10 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 154, builder10, tagObj));
                case 12:
                    // Index 12 is registered for wifi_item_wifi_info_more, and a matching tag
                    // builds a FragmentManager.
                    if (Base64Decoder.decodeBase64(new byte[]{}, 7).equals(tagObj)) {
                        return new FragmentManager(component, view);
                    }

                    StringBuilder builder11 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 255, builder11, tagObj));
                case 13:
                    if (StringDecoder.decodeBytes(new byte[]{}, 251).equals(tagObj)) {
                        return new Host(component, view);
                    }

                    StringBuilder builder12 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 163, builder12, tagObj));
                case 14:
                    if (StringDecoder.decodeBytes(new byte[]{}, 146).equals(tagObj)) {
                        return new CoroutineDispatcher(component, view);
                    }

                    StringBuilder builder13 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 247, builder13, tagObj));
                case 15:
                    if (StringDecoder.decodeBytes(new byte[]{}, 235).equals(tagObj)) {
                        return new AppContext(component, view);
                    }

                    StringBuilder builder14 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeAppend(new byte[]{}, 183, builder14, tagObj));
                case 16:
                    if (Base64Decoder.decodeBase64(new byte[]{}, 29).equals(tagObj)) {
                        // Index 16 is the last entry in the table and is registered for
                        // wifi_view_float_lottery_wheel; a matching tag builds a CacheItem.
                        return new CacheItem(component, view);
                    }

                    StringBuilder builder15 = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.decodeConcat(new byte[]{}, 237, builder15, tagObj));
            }
        }

        // Only layout ids missing from the table reach this line, because every case either
        // returns or throws. The null return lets a caller move on to another mapper for that id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value used for an unknown tag, so callers only need to
        // check for 0.
        if (tag == null) {
            return 0;
        } else {
            // Example: a tag equal to the key stored for wifi_item_detail returns
            // LayoutResources.wifi_item_detail. Any other string gets null from the map, and the
            // ternary turns that into 0.
            Integer tmpVal = DataBinderMapperImpl.LayoutIdLookup.nameToLayoutId.get(tag);
            return tmpVal != null ? tmpVal : 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The starting capacity of 30 matches the thirty mappers added below, so the list never
        // has to grow. Each call builds a new list with new mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(30);
        // This library mapper is listed along with the mappers of the other modules. The framework
        // can then resolve layouts and binding names that this class does not hold.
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
        result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
        result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
        result.add(new com.test.calendar.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        // The caller gets a plain ArrayList that it may change without affecting later calls.
        return result;
    }

    /**
     * Holds the reverse table that getLayoutId reads. It is filled in its own static initializer
     * when the nested class is first used.
     */
    public static class LayoutIdLookup {

        /**
         * Maps a tag string to one of the same sixteen layout ids registered in
         * INTERNAL_LAYOUT_ID_LOOKUP. It is only read after the static block has finished.
         */
        public static final HashMap<String, Integer> nameToLayoutId;

        static {
            // If two of the computed keys were equal, the later put would replace the earlier one,
            // and getLayoutId would return only the later layout for that tag.
            nameToLayoutId = new HashMap<>(16);
            // Keys are computed at class load from Base64Decoder or StringDecoder. Each value is
            // the LayoutResources id whose binding getDataBinder builds for the matching index.
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 151), LayoutResources.wifi_dialog_common);
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 37), LayoutResources.wifi_dialog_connecting);
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 112), LayoutResources.wifi_dialog_input_password);
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 51), LayoutResources.wifi_dialog_menu);
            nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 12), LayoutResources.wifi_fragment_detail);
            nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 90), LayoutResources.wifi_fragment_wifi_list);
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 137), LayoutResources.wifi_include_btn);
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 106), LayoutResources.wifi_item_connecting);
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 157), LayoutResources.wifi_item_detail);
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 247), LayoutResources.wifi_item_dialog_menu);
            nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 35), LayoutResources.wifi_item_wifi_info);
            nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 223), LayoutResources.wifi_item_wifi_info_more);
            nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 3), LayoutResources.wifi_item_wifi_state);
            nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 66), LayoutResources.wifi_view_float_gold);
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 240), LayoutResources.wifi_view_float_lottery);
            // This last entry brings the map to sixteen layouts. Its value matches index 16 in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 79), LayoutResources.wifi_view_float_lottery_wheel);
        }
    }
}
