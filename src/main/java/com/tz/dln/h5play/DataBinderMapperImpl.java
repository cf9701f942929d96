/*
 * Builds data-binding objects for the one layout this module registers. getDataBinder looks the
 * layout id up in layoutIds and, when it is known, checks the root view's tag against an expected
 * string before returning a ButtonLayoutBinding. getLayoutId goes the other way, from a tag string
 * to a resource id through H5PlayLayoutNames. collectDependencies lists other modules' mappers,
 * which are separate objects that can answer for layouts this class returns null for.
 */
package com.tz.dln.h5play;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import common.text.StringDecoder;

import app.feature.h5play.main.BaseDialogFragment;
import app.ui.binding.ButtonLayoutBinding;
import app.lottie.codec.Base64Decoder;
import app.util.stringbuilderdecoder.spanstyler.StringBuilderHelper;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to their index in this mapper.
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is left to
     * mean that a layout is not handled here.
     */
    private static final int LAYOUT_LAYOUTH5DRAWEP = 1;

    static {
        layoutIds.put(BaseDialogFragment.layout_h5_draw_ep, LAYOUT_LAYOUTH5DRAWEP);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early keeps views[0] from being read on an empty array, which would throw
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        int tpl = layoutIds.get(layoutId);
        if (tpl > 0) {
            // Only the first view's tag is checked, and it only decides whether to throw; a tagged
            // view of a known layout still falls through to null.
            if (views[0].getTag() == null) {
                throw new RuntimeException(
                        Base64Decoder.decodeBase64(
                                new byte[]{
                                },
                                6
                        )
                );
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // view is dereferenced with no null check once tpl is above 0, so callers must pass a
        // non-null view for a registered layout.
        int tpl = layoutIds.get(layoutId);
        if (tpl > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(
                        Base64Decoder.decodeBase64(
                                new byte[]{
                                },
                                138 - 33
                        )
                );
            }
            // tpl can only be 0 or 1 here, so reaching the final return means the layout id was
            // not registered.
            switch (tpl) {
                case LAYOUT_LAYOUTH5DRAWEP: {
                    // equals is called on the decoded String, so a tag of any other type never
                    // matches and goes to the exception.
                    if (StringDecoder.decodeBytes(
                            new byte[]{
                            },
                            5
                    ).equals(tag)) {
                        return new ButtonLayoutBinding(component, view);
                    }
                    // A mismatched tag means the view does not carry this layout's expected tag,
                    // so it throws with the tag in the message rather than binding the wrong
                    // views.
                    throw new IllegalArgumentException(
                            StringBuilderHelper.buildMessage(
                                    new byte[]{
                                    },
                                    1 + 217,
                                    new StringBuilder(),
                                    tag
                            )
                    );
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // 0 is the same "unknown" answer given for any tag that is not in the map.
            return 0;
        }
        Integer tmpVal = H5PlayLayoutNames.layoutNames.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // No binding variable names are registered, so every id maps to null.
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    // Lookup from layout tag to layout resource id.
    public static class H5PlayLayoutNames {
        /**
         * Holds one entry, mirroring the single layout in layoutIds; getLayoutId answers only from
         * this map.
         */
        public static final HashMap<String, Integer> layoutNames = new HashMap<>(1);

        static {
            layoutNames.put(
                    Base64Decoder.decodeBase64(
                            new byte[]{
                            },
                            6 + 174
                    ),
                    BaseDialogFragment.layout_h5_draw_ep
            );
        }
    }
}
