/*
 * Maps layout resource ids to the ViewDataBinding classes that bind them, for the data binding
 * framework. A layout id is first turned into a dense internal code from 1 to 23 through
 * layoutCodes. getDataBinder switches on that code, checks the root view's tag against an expected
 * decoded string, and builds the matching binding, or throws when the tag is absent or different.
 * getLayoutId works the other way, from a tag string to a layout id through LayoutIdMap, and
 * collectDependencies returns the further mappers the framework may also consult. Both tables are
 * filled once in static initializers and are only read after that.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.common.text.codec.impl.ByteStringDecoder;
import app.di.factories.LayoutIds;
import app.di.factories.databinding.FileInfo;
import app.di.factories.databinding.EsContentAdViewBinding;
import app.di.factories.databinding.ObserverAdapter;
import app.di.factories.databinding.NfFragmentScenesResultBinding;
import app.di.factories.databinding.UlLayoutUnlockRedPackPlusBinding;
import app.di.factories.databinding.NfLayoutTabNewsFeedListBinding;
import app.di.factories.databinding.NfIncNewsFeedListBinding;
import app.di.factories.databinding.UlLayoutUnlockAdVideoBinding;
import app.di.factories.databinding.NfFragmentScenesTaskBinding;
import app.di.factories.databinding.NfAdTmplMediaPBinding;
import app.di.factories.databinding.NfAdTmplMediaVBinding;
import app.di.factories.databinding.NfFragmentGamePushBinding;
import app.di.factories.databinding.ClickedItem;
import app.di.factories.databinding.PriorityQueue2;
import app.di.factories.databinding.Host;
import app.di.factories.databinding.FragmentManager;
import app.di.factories.databinding.CacheItem;
import app.di.factories.databinding.BaseAdapter;
import app.di.factories.databinding.ItemAdapter;
import app.di.factories.databinding.CoroutineDispatcher;
import app.di.factories.databinding.AppContext;
import app.di.factories.databinding.AdLifecycle;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to an internal code from 1 to 23. SparseIntArray.get returns 0 for
     * an absent key, so both getDataBinder overloads treat a code of 0 or less as a layout this
     * mapper does not handle.
     */
    public static final SparseIntArray layoutCodes;

    /**
     * Holder for the reverse lookup. As a nested static class, its table is built the first time
     * getLayoutId reads it, not when the outer class is initialised.
     */
    public static class LayoutIdMap {
        /**
         * Maps a tag string to a layout resource id; read by getLayoutId and written only in the
         * static block below.
         */
        public static final HashMap<String, Integer> layoutNameToId;

        static {
            // With the default 0.75 load factor, a requested capacity of 23 gives a 32-slot table
            // with a resize threshold of 24, so all 23 entries go in without rehashing.
            HashMap<String, Integer> hashMap = new HashMap<>(23);
            layoutNameToId = hashMap;
            // Each key is produced at class-init time by one of two decoders, given a byte array
            // and a number. Each value is a layout id that also appears in layoutCodes, so both
            // tables list the same 23 layouts. If two keys decoded to the same string, HashMap.put
            // would keep only the later layout id for it.
            hashMap.put(ByteStringDecoder.decode(new byte[]{}, 175), LayoutIds.cs__layout_ad_cards);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 185), LayoutIds.cs__layout_card_screen);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 196), LayoutIds.ec__layout_empty_screen);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 79), LayoutIds.es_content_ad_view);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 246), LayoutIds.lsc__layout_bat_cha_kl_container);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 115), LayoutIds.lsc__layout_dialog_lockscreen_container);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 182), LayoutIds.nf__ad_tmpl_image_text);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 242), LayoutIds.nf__ad_tmpl_media_p);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 19), LayoutIds.nf__ad_tmpl_media_v);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 225), LayoutIds.nf__inc_news_feed_list);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 93), LayoutIds.nf__layout_tab_news_feed_list);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 185), LayoutIds.nf_fragment_game_push);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 250), LayoutIds.nf_fragment_scenes);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 138), LayoutIds.nf_fragment_scenes_batrry_pre);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 7), LayoutIds.nf_fragment_scenes_clip_pre);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 7), LayoutIds.nf_fragment_scenes_pre);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 108), LayoutIds.nf_fragment_scenes_pre_apk);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 44), LayoutIds.nf_fragment_scenes_pre_app_install);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 212), LayoutIds.nf_fragment_scenes_result);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 131), LayoutIds.nf_fragment_scenes_task);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 174), LayoutIds.ul__layout_unlock_ad_video);
            layoutNameToId.put(base.codec.StringDecoder.decodeBytes(new byte[]{}, 233), LayoutIds.ul__layout_unlock_red_pack_plus);
            layoutNameToId.put(ByteStringDecoder.decode(new byte[]{}, 214), LayoutIds.ul__layout_unlock_temp1);
        }
    }

    static {
        // A capacity of 23 matches the number of puts below, so the array's backing storage does
        // not have to grow while it is filled.
        SparseIntArray sparseIntArray = new SparseIntArray(23);
        layoutCodes = sparseIntArray;
        // Codes are handed out in the same order as the LayoutIdMap entries and must agree with
        // the case labels in the single-view getDataBinder. Adding a layout takes a put here, a
        // case there and a name entry in LayoutIdMap.
        sparseIntArray.put(LayoutIds.cs__layout_ad_cards, 1);
        layoutCodes.put(LayoutIds.cs__layout_card_screen, 2);
        layoutCodes.put(LayoutIds.ec__layout_empty_screen, 3);
        layoutCodes.put(LayoutIds.es_content_ad_view, 4);
        layoutCodes.put(LayoutIds.lsc__layout_bat_cha_kl_container, 5);
        layoutCodes.put(LayoutIds.lsc__layout_dialog_lockscreen_container, 6);
        layoutCodes.put(LayoutIds.nf__ad_tmpl_image_text, 7);
        layoutCodes.put(LayoutIds.nf__ad_tmpl_media_p, 8);
        layoutCodes.put(LayoutIds.nf__ad_tmpl_media_v, 9);
        layoutCodes.put(LayoutIds.nf__inc_news_feed_list, 10);
        layoutCodes.put(LayoutIds.nf__layout_tab_news_feed_list, 11);
        layoutCodes.put(LayoutIds.nf_fragment_game_push, 12);
        layoutCodes.put(LayoutIds.nf_fragment_scenes, 13);
        layoutCodes.put(LayoutIds.nf_fragment_scenes_batrry_pre, 14);
        layoutCodes.put(LayoutIds.nf_fragment_scenes_clip_pre, 15);
        layoutCodes.put(LayoutIds.nf_fragment_scenes_pre, 16);
        layoutCodes.put(LayoutIds.nf_fragment_scenes_pre_apk, 17);
        layoutCodes.put(LayoutIds.nf_fragment_scenes_pre_app_install, 18);
        layoutCodes.put(LayoutIds.nf_fragment_scenes_result, 19);
        layoutCodes.put(LayoutIds.nf_fragment_scenes_task, 20);
        layoutCodes.put(LayoutIds.ul__layout_unlock_ad_video, 21);
        layoutCodes.put(LayoutIds.ul__layout_unlock_red_pack_plus, 22);
        layoutCodes.put(LayoutIds.ul__layout_unlock_temp1, 23);
    }

    @Override // base.binding.AdConfig
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips every check and falls straight through to the null return.
        if (views != null && views.length != 0) {
            // The same lookup as in the single-view overload: an unknown layoutId yields 0 and is
            // treated as not handled here.
            int internalId = layoutCodes.get(layoutId);
            if (internalId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    // The exception message comes from a decoder call rather than a literal, so it
                    // is built only when this branch runs.
                    throw new RuntimeException(base.codec.StringDecoder.decodeBytes(new byte[]{}, 219));
                }
            }
        }
        return null;
    }

    @Override // base.binding.AdConfig
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = layoutCodes.get(layoutId);
        // Example: an id that was never put into layoutCodes reads as 0 here, so the method
        // returns null without touching the view, and the view itself may then be null without
        // harm.
        if (internalId <= 0) {
            return null;
        }
        // The tag is read only once the layout is known to this mapper. A null tag raises
        // RuntimeException, while a tag with the wrong value raises IllegalArgumentException in
        // the matching case below.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 216));
        }
        // Each case compares its decoded expected tag with the view's tag using String.equals,
        // which is false for any tag that is not a String. On a match, the binding is built from
        // the component and view. On a mismatch, the message is built by a helper from a byte
        // array, a number, a fresh StringBuilder and the actual tag.
        switch (internalId) {
            // Example: cs__layout_ad_cards is put with code 1 in layoutCodes, so a view inflated
            // from it lands here and yields an ObserverAdapter when its tag matches.
            case 1:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 216).equals(tag)) {
                    return new ObserverAdapter(component, view);
                }
                // The actual tag is passed to the message helper, so the thrown message can report
                // the tag that was found.
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 54, new StringBuilder(), tag));
            case 2:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 136).equals(tag)) {
                    return new app.di.factories.databinding.DialogViewBinder(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 66, new StringBuilder(), tag));
            case 3:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 1).equals(tag)) {
                    return new BaseAdapter(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 207, new StringBuilder(), tag));
            case 4:
                // Code 4 is es_content_ad_view; a matching tag yields an EsContentAdViewBinding.
                if (ByteStringDecoder.decode(new byte[]{}, 121).equals(tag)) {
                    return new EsContentAdViewBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 36, new StringBuilder(), tag));
            case 5:
                if (ByteStringDecoder.decode(new byte[]{}, 188).equals(tag)) {
                    return new FileInfo(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 42, new StringBuilder(), tag));
            case 6:
                if (ByteStringDecoder.decode(new byte[]{}, 155).equals(tag)) {
                    return new AdLifecycle(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 217, new StringBuilder(), tag));
            case 7:
                if (ByteStringDecoder.decode(new byte[]{}, 73).equals(tag)) {
                    return new PriorityQueue2(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 88, new StringBuilder(), tag));
            case 8:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 190).equals(tag)) {
                    return new NfAdTmplMediaPBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 66, new StringBuilder(), tag));
            case 9:
                if (ByteStringDecoder.decode(new byte[]{}, 196).equals(tag)) {
                    return new NfAdTmplMediaVBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 33, new StringBuilder(), tag));
            case 10:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 76).equals(tag)) {
                    return new NfIncNewsFeedListBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 82, new StringBuilder(), tag));
            case 11:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 151).equals(tag)) {
                    return new NfLayoutTabNewsFeedListBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 226, new StringBuilder(), tag));
            case 12:
                if (ByteStringDecoder.decode(new byte[]{}, 1).equals(tag)) {
                    return new NfFragmentGamePushBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 114, new StringBuilder(), tag));
            case 13:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 112).equals(tag)) {
                    // Code 13 is nf_fragment_scenes, whose binding class here is FragmentManager
                    // from the databinding package.
                    return new FragmentManager(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 97, new StringBuilder(), tag));
            case 14:
                if (ByteStringDecoder.decode(new byte[]{}, 16).equals(tag)) {
                    return new ItemAdapter(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 40, new StringBuilder(), tag));
            case 15:
                if (ByteStringDecoder.decode(new byte[]{}, 101).equals(tag)) {
                    // Code 15 is nf_fragment_scenes_clip_pre; a matching tag yields a Host
                    // binding.
                    return new Host(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 82, new StringBuilder(), tag));
            case 16:
                if (ByteStringDecoder.decode(new byte[]{}, 101).equals(tag)) {
                    // Code 16 is nf_fragment_scenes_pre; a matching tag yields a CacheItem
                    // binding.
                    return new CacheItem(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 13, new StringBuilder(), tag));
            case 17:
                if (ByteStringDecoder.decode(new byte[]{}, 157).equals(tag)) {
                    return new CoroutineDispatcher(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 213, new StringBuilder(), tag));
            case 18:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 59).equals(tag)) {
                    return new AppContext(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 180, new StringBuilder(), tag));
            case 19:
                if (ByteStringDecoder.decode(new byte[]{}, 47).equals(tag)) {
                    return new NfFragmentScenesResultBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 52, new StringBuilder(), tag));
            case 20:
                if (ByteStringDecoder.decode(new byte[]{}, 56).equals(tag)) {
                    return new NfFragmentScenesTaskBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 174, new StringBuilder(), tag));
            case 21:
                if (ByteStringDecoder.decode(new byte[]{}, 36).equals(tag)) {
                    return new UlLayoutUnlockAdVideoBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 199, new StringBuilder(), tag));
            case 22:
                if (ByteStringDecoder.decode(new byte[]{}, 202).equals(tag)) {
                    return new UlLayoutUnlockRedPackPlusBinding(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeDetail(new byte[]{}, 7, new StringBuilder(), tag));
            case 23:
                if (base.codec.StringDecoder.decodeBytes(new byte[]{}, 220).equals(tag)) {
                    // Code 23 is ul__layout_unlock_temp1, the last entry put into layoutCodes; a
                    // matching tag yields a ClickedItem binding.
                    return new ClickedItem(component, view);
                }
                throw new IllegalArgumentException(app.common.StringBuilderDecoder.SpanStyler.StringBuilderHelper.composeMessage(new byte[]{}, 126, new StringBuilder(), tag));
            // Not reached for codes 1 to 23 as put above. It would be reached only if layoutCodes
            // gained a positive code with no matching case, and then it returns null instead of
            // throwing.
            default:
                return null;
        }
    }

    @Override // base.binding.AdConfig
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag is answered with 0 before the lookup. A non-null tag with no entry also gives
        // 0, because the assignment inside the condition leaves tmpVal null.
        if (tag == null || (tmpVal = LayoutIdMap.layoutNameToId.get(tag)) == null) {
            return 0;
        }
        // The boxed Integer is unboxed only after the null check above, so no NullPointerException
        // can arise here.
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }

    @Override // base.binding.AdConfig
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(12);
        // The first entry is the data binding library's own base adapters mapper; the others are
        // mappers from further packages of the app.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.vig.ads.embed.DataBinderMapperImpl());
        return result;
    }
}
