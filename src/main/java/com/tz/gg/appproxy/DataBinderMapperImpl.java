/*
 * Builds data-binding objects for the four console layouts of this module. A layout resource id is
 * first mapped through layoutIds to an index from 1 to 4. getDataBinder then switches on that
 * index, compares the root view's tag with the string expected for that layout, and builds the
 * matching binding or throws. getLayoutId answers the reverse question, tag string to resource id,
 * from AppProxyLayoutNames. collectDependencies lists six other modules' mappers, which are
 * separate objects that can answer for layouts this class returns null for.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import common.text.StringDecoder;

import app.feature.appproxy.main.LayoutRes;
import app.feature.appproxy.main.databinding.BaseAdapter;
import app.feature.appproxy.main.databinding.ObserverAdapter;
import app.feature.appproxy.main.databinding.PppItemConsoleBinding;
import app.feature.appproxy.main.databinding.PppLayoutConsoleListBinding;
import app.lottie.codec.Base64Decoder;
import app.util.stringbuilderdecoder.spanstyler.StringBuilderHelper;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to their index in this mapper.
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    /**
     * The indices run 1 to 4 with no gaps, because SparseIntArray.get returns 0 for an absent key
     * and 0 must stay free to mean "not handled here".
     */
    private static final int LAYOUT_NQDTLAYOUTCONSOLE = 1;

    private static final int LAYOUT_PPPITEMCONSOLE = 2;

    private static final int LAYOUT_PPPLAYOUTCONSOLE = 3;

    private static final int LAYOUT_PPPLAYOUTCONSOLELIST = 4;

    static {
        // Each resource id must get a distinct index and each index needs a case below; an index
        // with no case would fall through to null.
        layoutIds.put(LayoutRes.nqdt_layout_console, LAYOUT_NQDTLAYOUTCONSOLE);
        layoutIds.put(LayoutRes.ppp_item_console, LAYOUT_PPPITEMCONSOLE);
        layoutIds.put(LayoutRes.ppp_layout_console, LAYOUT_PPPLAYOUTCONSOLE);
        layoutIds.put(LayoutRes.ppp_layout_console_list, LAYOUT_PPPLAYOUTCONSOLELIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early keeps views[0] from being read on an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int tpl = layoutIds.get(layoutId);
        if (tpl > 0) {
            // Only the first view's tag is checked, and only to decide whether to throw; a tagged
            // view of a known layout still ends at null, since no multi-view binding is built
            // here.
            if (views[0].getTag() == null) {
                throw new RuntimeException(
                        Base64Decoder.decodeBase64(
                                new byte[]{
                                },
                                46
                        )
                );
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, passing LayoutRes.ppp_item_console gives tpl 2, selects
        // LAYOUT_PPPITEMCONSOLE, and returns a PppItemConsoleBinding only if the tag matches.
        int tpl = layoutIds.get(layoutId);
        if (tpl > 0) {
            // view is dereferenced with no null check once tpl is above 0, so callers must pass a
            // non-null view for any of the four layouts.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(
                        StringDecoder.decodeBytes(
                                new byte[]{
                                },
                                120
                        )
                );
            }
            // Every case either returns or throws, and tpl above 0 is always one of the four
            // indices, so the final return is reached only when tpl is 0.
            switch (tpl) {
                case LAYOUT_NQDTLAYOUTCONSOLE: {
                    // equals is called on the decoded String, so a tag that is not an equal String
                    // never matches and goes to the exception.
                    if (StringDecoder.decodeBytes(
                            new byte[]{
                            },
                            187
                    ).equals(tag)) {
                        return new ObserverAdapter(component, view);
                    }
                    // A mismatched tag means the view does not carry this layout's expected tag,
                    // so it fails with the tag in the message rather than binding the wrong view
                    // tree.
                    throw new IllegalArgumentException(
                            StringBuilderHelper.appendMessage(
                                    new byte[]{
                                    },
                                    47,
                                    new StringBuilder(),
                                    tag
                            )
                    );
                }
                // Same check-then-build pattern as the first case, for index 2.
                case LAYOUT_PPPITEMCONSOLE: {
                    if (StringDecoder.decodeBytes(
                            new byte[]{
                            },
                            32
                    ).equals(tag)) {
                        return new PppItemConsoleBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            StringBuilderHelper.buildMessage(
                                    new byte[]{
                                    },
                                    288 - 220,
                                    new StringBuilder(),
                                    tag
                            )
                    );
                }
                // Index 3 builds a BaseAdapter when the tag matches and throws otherwise.
                case LAYOUT_PPPLAYOUTCONSOLE: {
                    if (StringDecoder.decodeBytes(
                            new byte[]{
                            },
                            120
                    ).equals(tag)) {
                        return new BaseAdapter(component, view);
                    }
                    throw new IllegalArgumentException(
                            StringBuilderHelper.appendMessage(
                                    new byte[]{
                                    },
                                    140,
                                    new StringBuilder(),
                                    tag
                            )
                    );
                }
                // Index 4 decodes its expected tag with Base64Decoder, unlike the other cases, and
                // builds PppLayoutConsoleListBinding only when it matches.
                case LAYOUT_PPPLAYOUTCONSOLELIST: {
                    if (Base64Decoder.decodeBase64(
                            new byte[]{
                            },
                            247
                    ).equals(tag)) {
                        return new PppLayoutConsoleListBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            StringBuilderHelper.appendMessage(
                                    new byte[]{
                                    },
                                    102 - 98,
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
        // A null tag returns 0, the same answer given for any tag not found in the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = AppProxyLayoutNames.layoutNames.get(tag);
        // The unboxed Integer is returned only when it is present, so a missing key gives 0
        // instead of a NullPointerException.
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // No binding variable names are registered, so every id maps to null.
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added.
        List<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    // Lookup from layout tag to layout resource id.
    public static class AppProxyLayoutNames {
        /**
         * Holds four entries, one for each layout in layoutIds, with the resource id as the value
         * so that getLayoutId can return it directly.
         */
        public static final HashMap<String, Integer> layoutNames = new HashMap<>(4);

        static {
            // Each key is decoded once, when the nested class initializes, so later lookups are
            // plain HashMap gets.
            layoutNames.put(
                    Base64Decoder.decodeBase64(
                            new byte[]{
                            },
                            42
                    ),
                    LayoutRes.nqdt_layout_console
            );
            layoutNames.put(
                    Base64Decoder.decodeBase64(
                            new byte[]{
                            },
                            179
                    ),
                    LayoutRes.ppp_item_console
            );
            layoutNames.put(
                    Base64Decoder.decodeBase64(
                            new byte[]{
                            },
                            169
                    ),
                    LayoutRes.ppp_layout_console
            );
            // Unlike the three keys above, this key is decoded with StringDecoder; a tag decoded
            // another way would simply not be found.
            layoutNames.put(
                    StringDecoder.decodeBytes(
                            new byte[]{
                            },
                            154
                    ),
                    LayoutRes.ppp_layout_console_list
            );
        }
    }
}
