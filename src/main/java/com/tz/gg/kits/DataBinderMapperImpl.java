/*
 * Resolves Android data-binding requests for two layouts into their generated binding classes. A
 * layout resource id is first turned into a local code through layoutIds. The root view's tag is
 * then checked against the expected string for that code, and the matching binding is built.
 * KitsTagMap maps a tag string back to its layout id, and collectDependencies gives the framework
 * the further mappers to consult.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lottie.codec.Base64Decoder;
import app.util.StringBuilderDecoder.SpanStyler.StringBuilderHelper;
import app.module.feature.kits.BaseDialogFragment;
import app.module.feature.kits.databinding.KitsItemTabBinding;
import app.module.feature.kits.databinding.KitsTabHomeBinding;
import support.text.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 in
     * getDataBinder means the layout is not handled here.
     */
    private static final int LAYOUT_KITSTABHOME = 1;

    private static final int LAYOUT_KITSITEMTAB = 2;

    /**
     * Maps a layout resource id to a local code; it is filled once in the static block and only
     * read afterwards by both getDataBinder overloads.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(BaseDialogFragment.kits__layout_tab_home, LAYOUT_KITSTABHOME);
        layoutIds.put(BaseDialogFragment.kits_item_tab, LAYOUT_KITSITEMTAB);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before views[0] is read, so no index error can occur.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a registered layout checks the first view's tag, and an untagged view throws. A
        // tagged view and any unregistered layout both fall through to null, so this overload
        // never returns a binding.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 81));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root view carries no tag cannot be matched, so the call
            // fails rather than returning null.
            if (tag == null) {
                throw new RuntimeException(Base64Decoder.decodeBase64(new byte[]{}, 240));
            }
            // Only codes 1 and 2 are ever stored, so this switch covers every registered layout.
            switch (localizedLayoutId) {
                case LAYOUT_KITSTABHOME: {
                    // The tag must equal the expected string exactly. Any other tag leads to an
                    // IllegalArgumentException whose message is built from the actual tag.
                    if (Base64Decoder.decodeBase64(new byte[]{}, 10).equals(tag)) {
                        return new KitsTabHomeBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 115, builder, tag));
                }
                case LAYOUT_KITSITEMTAB: {
                    if (StringDecoder.decodeBytes(new byte[]{}, 12).equals(tag)) {
                        return new KitsItemTabBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 187, builder, tag));
                }
            }
        }
        // Reached only for layout ids missing from layoutIds.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the same value that marks "not handled" in layoutIds.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = KitsTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // No binding-variable names are exposed; every id maps to null.
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below in a fixed order.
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

    /**
     * Reverse lookup from a root-view tag string to a layout resource id, used only by
     * getLayoutId; it holds two entries, one per layout in layoutIds.
     */
    public static class KitsTagMap {
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            tagToLayoutId = new HashMap<>(2);
            tagToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 235), BaseDialogFragment.kits__layout_tab_home);
            tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 28), BaseDialogFragment.kits_item_tab);
        }
    }
}
