/*
 * Resolves data-binding requests for four layouts into their generated binding classes. layoutIds
 * turns a layout resource id into a local code from 1 to 4. getDataBinder then checks the root
 * view's tag against the expected string for that code and builds the matching binding. PipeTagMap
 * supplies the reverse lookup from tag to layout id for getLayoutId, and collectDependencies lists
 * three further mappers for the framework to consult.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lottie.codec.Base64Decoder;
import app.navigation.LayoutIds;
import app.module.feature.navigation.databinding.PipeActivityToolbarWebBinding;
import app.module.feature.navigation.databinding.PipeLayoutWebBinding;
import app.module.feature.navigation.databinding.PipeLayoutWebEmbedBinding;
import app.module.feature.navigation.databinding.PipeLayoutWebToolbarBinding;
import app.util.StringBuilderDecoder.SpanStyler.StringBuilderHelper;
import support.text.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes begin at 1 so that the 0 returned by SparseIntArray.get for an unknown layout id can
     * signal "not handled".
     */
    private static final int LAYOUT_PIACTIVITYTOOLBARWEB = 1;

    private static final int LAYOUT_PILAYOUTWEB = 2;

    private static final int LAYOUT_PILAYOUTWEBEMBED = 3;

    private static final int LAYOUT_PILAYOUTWEBTOOLBAR = 4;

    /**
     * Capacity 4 matches the four put calls in the static block; the table is not changed
     * afterwards.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(LayoutIds.pi__activity_toolbar_web, LAYOUT_PIACTIVITYTOOLBARWEB);
        layoutIds.put(LayoutIds.pi__layout_web, LAYOUT_PILAYOUTWEB);
        layoutIds.put(LayoutIds.pi__layout_web_embed, LAYOUT_PILAYOUTWEBEMBED);
        layoutIds.put(LayoutIds.pi__layout_web_toolbar, LAYOUT_PILAYOUTWEBTOOLBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] read below against a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // A registered layout whose first view has no tag throws. Every other case returns null,
        // so this overload builds no binding.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 114));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the expected-string check below cannot be made, so the call fails
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException(Base64Decoder.decodeBase64(new byte[]{}, 70));
            }
            // Each case accepts only its own exact tag string. For example, layoutId
            // pi__layout_web gives code 2, and the view is bound as PipeLayoutWebBinding only when
            // its tag equals case 2's string.
            switch (localizedLayoutId) {
                case LAYOUT_PIACTIVITYTOOLBARWEB: {
                    if (StringDecoder.decodeBytes(new byte[]{}, 154).equals(tag)) {
                        return new PipeActivityToolbarWebBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    // The mismatch message is built by describeMismatch from a fresh StringBuilder
                    // and the actual tag.
                    throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 230, builder, tag));
                }
                case LAYOUT_PILAYOUTWEB: {
                    if (StringDecoder.decodeBytes(new byte[]{}, 170).equals(tag)) {
                        return new PipeLayoutWebBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 27, builder, tag));
                }
                case LAYOUT_PILAYOUTWEBEMBED: {
                    if (StringDecoder.decodeBytes(new byte[]{}, 177).equals(tag)) {
                        return new PipeLayoutWebEmbedBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(StringBuilderHelper.describeMismatch(new byte[]{}, 197, builder, tag));
                }
                case LAYOUT_PILAYOUTWEBTOOLBAR: {
                    if (StringDecoder.decodeBytes(new byte[]{}, 247).equals(tag)) {
                        return new PipeLayoutWebToolbarBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    // This case builds its message with describeMismatchWith rather than
                    // describeMismatch; the rest of the branch mirrors the other three.
                    throw new IllegalArgumentException(StringBuilderHelper.describeMismatchWith(new byte[]{}, 178, builder, tag));
                }
            }
        }
        // Only layout ids absent from layoutIds reach this point, because every stored code from 1
        // to 4 has a case that returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits to 0 before the HashMap lookup, and unknown tags also give 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = PipeTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // No binding-variable ids are translated; the result is null for any id.
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Three dependent mappers are added in a fixed order, matching the initial capacity of 3.
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    /**
     * Reverse table from a root-view tag string to a layout resource id, with four entries, one
     * per layout registered in layoutIds; it is read only by getLayoutId.
     */
    public static class PipeTagMap {
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            tagToLayoutId = new HashMap<>(4);
            tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 59), LayoutIds.pi__activity_toolbar_web);
            tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 111), LayoutIds.pi__layout_web);
            tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 2), LayoutIds.pi__layout_web_embed);
            tagToLayoutId.put(Base64Decoder.decodeBase64(new byte[]{}, 223), LayoutIds.pi__layout_web_toolbar);
        }
    }
}
