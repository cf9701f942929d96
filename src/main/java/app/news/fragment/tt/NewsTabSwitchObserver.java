/*
 * Reacts to a Boolean delivered to TtNewsFragment by choosing what the fragment shows. When
 * StringBuilderHelper.matchesFlag accepts the value, the empty view is hidden. A news widget is
 * then built from NewsDetailViewModel.buildParams and placed into the container layout through the
 * child fragment manager. Otherwise the drama SDK is initialised with the fragment's context and
 * no widget is shown.
 */
package app.news.fragment.tt;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.codec.builder.span.StringBuilderHelper;
import app.lottie.codec.Base64Decoder;
import app.cache.util.FragmentReplacer;
import app.news.feature.feed.databinding.NewsFragmentTtBinding;
import com.vellafen.vest.blue47wifi.R;
import app.drama.sdk.DramaSdk;
import runtime.jvm.checks.Preconditions;
import support.strings.StringDecoder;

public final class NewsTabSwitchObserver implements Observer {
    public final TtNewsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TtNewsFragment ttNewsFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        TtNewsFragment.Factory factory = TtNewsFragment.factory;
        Preconditions.checkNotNull(ttNewsFragment, StringDecoder.decodeBytes(new byte[]{}, 195));
        if (StringBuilderHelper.matchesFlag(new byte[]{}, 23, bool)) {
            ((NewsFragmentTtBinding) ttNewsFragment.getBinding()).emptyView.setVisibility(8);
            NewsDetailViewModel newsDetailViewModel = (NewsDetailViewModel) ttNewsFragment.getViewModel();
            // The tab index picks the widget shape. Exactly 1 yields the single-tab news widget,
            // and any other value, including 0 or a negative, yields the multi-tab one.
            int i = ttNewsFragment.tabIndex;
            Objects.requireNonNull(newsDetailViewModel);
            IDPWidget widget;
            if (i == 1) {
                widget = DPSdk.factory().createNewsOneTab(newsDetailViewModel.buildParams());
                Preconditions.checkExpressionNotNull(widget, StringDecoder.decodeBytes(new byte[]{}, 163));
            } else {
                widget = DPSdk.factory().createNewsTabs(newsDetailViewModel.buildParams());
                Preconditions.checkExpressionNotNull(widget, Base64Decoder.decodeBase64(new byte[]{}, 171));
            }
            // Only the widget's Fragment is embedded; this observer does not keep the IDPWidget
            // itself.
            Fragment fragment = widget.getFragment();
            Preconditions.checkExpressionNotNull(fragment, StringDecoder.decodeBytes(new byte[]{}, 136));
            FragmentReplacer fragmentReplacer = FragmentReplacer.INSTANCE;
            FragmentManager childFragmentManager = ttNewsFragment.getChildFragmentManager();
            Preconditions.checkExpressionNotNull(childFragmentManager, Base64Decoder.decodeBase64(new byte[]{}, 42));
            // The widget goes into R.id.container_layout of the child manager, so it lives inside
            // TtNewsFragment's own view and lifecycle. The tag passed is empty.
            fragmentReplacer.showFragment(childFragmentManager, fragment, R.id.container_layout, "");
        } else {
            DramaSdk dramaSdk = DramaSdk.INSTANCE;
            // requireContext throws if the fragment is not attached, so this branch expects an
            // attached fragment when the value arrives.
            Context requireContext = ttNewsFragment.requireContext();
            Preconditions.checkExpressionNotNull(requireContext, StringDecoder.decodeBytes(new byte[]{}, 240));
            DramaSdk.init(requireContext);
        }
    }

    public NewsTabSwitchObserver(TtNewsFragment ttNewsFragment) {
        this.fragment = ttNewsFragment;
    }
}
