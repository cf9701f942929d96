/*
 * Connects this module's layout resources to their binding classes through the data-binding
 * framework's mapper interface. A static SparseIntArray turns each of seven resource ids into a
 * local key from 1 to 7. getDataBinder switches on that key, checks the root view's tag against an
 * expected string and builds the matching binding, throwing when the tag is missing or differs.
 * getLayoutId goes the other way, from a tag string to a resource id, through the nested
 * LayoutIdLookup map, while collectDependencies returns the mappers of other modules.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.strings.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import core.cleanup.module.ui.CleanupResources;
import app.databinding.applist.AppListBinding;
import core.cleanup.module.ui.databinding.AppSizeItemBinding;
import core.cleanup.module.ui.databinding.AppManagerMainBinding;
import core.cleanup.module.ui.databinding.FileInfo;
import core.cleanup.module.ui.databinding.PointFragmentBinding;
import core.cleanup.module.ui.databinding.PointToolBinding;
import core.cleanup.module.ui.databinding.PriorityQueue2;
import core.text.StringBuilderDecoder;
import core.text.codec.strings.StringCodec;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local keys are used both as the values stored in layoutIdsByKey and as the switch labels in
     * getDataBinder, so they must stay distinct and above zero, since zero means the id does not
     * belong to this mapper.
     */
    private static final int LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN = 1;
    private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 2;
    private static final int LAYOUT_CLEANUPFRAGMENTPOINTTOOL = 3;
    private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE = 4;
    private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME = 5;
    private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY = 6;
    private static final int LAYOUT_CLEANUPITEMPOINT = 7;
    /**
     * SparseIntArray.get returns 0 for a key that was never put, so any resource id missing from
     * the static block resolves to 0.
     */
    public static final SparseIntArray layoutIdsByKey = new SparseIntArray(7);

    static {
        // The literals 1 to 7 repeat the LAYOUT_ constants above, so renumbering a constant
        // requires changing the matching literal here.
        layoutIdsByKey.put(CleanupResources.cleanup_fragment_app_manager_main, 1);
        layoutIdsByKey.put(CleanupResources.cleanup_fragment_point, 2);
        layoutIdsByKey.put(CleanupResources.cleanup_fragment_point_tool, 3);
        layoutIdsByKey.put(CleanupResources.cleanup_item_app_manager_page_app_size, 4);
        layoutIdsByKey.put(CleanupResources.cleanup_item_app_manager_page_install_time, 5);
        layoutIdsByKey.put(CleanupResources.cleanup_item_app_manager_page_use_frequency, 6);
        layoutIdsByKey.put(CleanupResources.cleanup_item_point, 7);
    }

    @Override
    public String convertBrIdToString(int localId) {
      // Returns null for every id, so no BR field name is resolved by this mapper.
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 28 equals the number of mappers added below, so the list never
        // grows while it is filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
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

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // For example, cleanup_fragment_point resolves to 2 and reaches the PointFragmentBinding
        // case, while an id not in the table resolves to 0 and drops straight to the null return.
        int localizedLayoutId = layoutIdsByKey.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be local, so views from other layouts
            // are never inspected here.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag fails before the switch, so no binding is ever constructed for an
                // untagged root view.
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 170));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN: {
                    // The decoded string is the receiver of equals, so a tag of another type
                    // simply fails to match and falls through to the IllegalArgumentException,
                    // whose message appends the tag after decoded text.
                    if(StringCodec.decode(new byte[]{}, 160).equals(tag)) {
                        return new AppManagerMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.decodeAndAppend(new byte[]{}, 75, new StringBuilder(), tag));
                }
                case  LAYOUT_CLEANUPFRAGMENTPOINT: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 82).equals(tag)) {
                        return new PointFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.appendDecoded(new byte[]{}, 38, new StringBuilder(), tag));
                }
                case  LAYOUT_CLEANUPFRAGMENTPOINTTOOL: {
                    if(StringCodec.decode(new byte[]{}, 137).equals(tag)) {
                        return new PointToolBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.appendDecoded(new byte[]{}, 74, new StringBuilder(), tag));
                }
                case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE: {
                    if(StringCodec.decode(new byte[]{}, 154).equals(tag)) {
                        return new AppSizeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.appendDecoded(new byte[]{}, 181, new StringBuilder(), tag));
                }
                case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 230).equals(tag)) {
                        return new FileInfo(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.decodeAndAppend(new byte[]{}, 174, new StringBuilder(), tag));
                }
                case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY: {
                    if(StringCodec.decode(new byte[]{}, 71).equals(tag)) {
                        return new AppListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.appendDecoded(new byte[]{}, 217, new StringBuilder(), tag));
                }
                case  LAYOUT_CLEANUPITEMPOINT: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 60).equals(tag)) {
                        return new PriorityQueue2(component, view);
                    }
                    throw new IllegalArgumentException(StringBuilderDecoder.SpanStyler.StringBuilderHelper.decodeAndAppend(new byte[]{}, 80, new StringBuilder(), tag));
                }
            }
        }
        // Reached only for ids whose local key is 0, since every key from 1 to 7 either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, which guarantees views[0] exists
        // below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdsByKey.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a null tag throws just as in the
            // single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 59));
            }
        }
        // Whenever nothing was thrown, this overload returns null for every id, including local
        // ones.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value used for a tag that is not in the map.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // The null check prevents an unboxing NullPointerException when the tag is absent from the
        // map.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tag keys to layout resource ids.
    public static class LayoutIdLookup {
        /**
         * Capacity 7 matches the seven puts below, and a put whose key equals an earlier key
         * replaces the earlier resource id.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(7);

        static {
            // Each key string is decoded once during class initialisation, so lookups in
            // getLayoutId compare against already decoded strings.
            layoutIds.put(StringDecoder.decodeBytes(new byte[]{}, 142), CleanupResources.cleanup_fragment_app_manager_main);
            layoutIds.put(StringDecoder.decodeBytes(new byte[]{}, 219), CleanupResources.cleanup_fragment_point);
            layoutIds.put(StringDecoder.decodeBytes(new byte[]{}, 69), CleanupResources.cleanup_fragment_point_tool);
            layoutIds.put(StringDecoder.decodeBytes(new byte[]{}, 229), CleanupResources.cleanup_item_app_manager_page_app_size);
            layoutIds.put(StringDecoder.decodeBytes(new byte[]{}, 125), CleanupResources.cleanup_item_app_manager_page_install_time);
            layoutIds.put(StringDecoder.decodeBytes(new byte[]{}, 52), CleanupResources.cleanup_item_app_manager_page_use_frequency);
            layoutIds.put(StringDecoder.decodeBytes(new byte[]{}, 219), CleanupResources.cleanup_item_point);
        }
    }
}
