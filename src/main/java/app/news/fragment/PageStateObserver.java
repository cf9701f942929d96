/*
 * Reacts to a loaded result by choosing which news page fragment to show inside a container
 * fragment and swapping it in through the child fragment manager. Only a successful result with a
 * non-null Target payload selects a fragment. Kind 2 gives a TtNewsFragment. For any other kind,
 * tab index 1 gives a NewsFeedFragment and every other tab a NewsMultiFragment. TtNewsFragment and
 * NewsMultiFragment get the host's tab index and category as arguments. In the other cases the
 * loading view is made visible instead.
 */
package app.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.model2.Result2;
import app.news.ui.host.R;
import app.news.feed.listener.NewsFeedFragment;
import app.cache.util.FragmentReplacer;
import app.logging.sink.Log2Kt;
import app.ui.screen.host.ScreenRoute;
import app.ui.screen.host.model.Target;
import app.news.fragment.tt.TtNewsFragment;
import app.drama.page.NewsMultiFragment;
import app.news.feature.feed.databinding.NewsFragmentContainerBinding;
import app.lottie.codec.Base64Decoder;
import support.text.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PageStateObserver implements Observer {
    public final NewsContainerFragment host;

    @Override
    public final void onChanged(Object object) {
        NewsContainerFragment view = this.host;

        Result2 result2 = (Result2) object;

        NewsContainerFragment.Factory containerFactory = NewsContainerFragment.factory;
        Fragment fragment = null;
        // These checks throw if the host or the emitted value is null, so a null emission fails
        // here and never reaches the loading-view fallback.
        Intrinsics.checkNotNullParameter(view, StringDecoder.decodeBytes(new byte[]{}, 50));
        Intrinsics.checkNotNullExpressionValue(result2, StringDecoder.decodeBytes(new byte[]{}, 186));
        if (result2.isSuccess()) {
            Target targetWrapper = (Target) result2.payload;
            // A success with no payload is only logged. Fragment stays null, so the loading view
            // is shown further down.
            if (targetWrapper == null) {
                Log2Kt.info(ScreenRoute.instance, StringDecoder.decodeBytes(new byte[]{}, 99), Base64Decoder.decodeBase64(new byte[]{}, 24), null);
            } else {
                // Kind 2 takes precedence over the tab index. For example, kind 2 on tab 1 still
                // yields a TtNewsFragment, not the feed.
                if (targetWrapper.getKind() != 2) {
                    switch (view.getTabIndex()) {
                        case 0x1:
                            fragment = NewsFeedFragment.Companion.newInstance(null);
                            break;
                        default:
                            NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
                            String category = view.getCategory();
                            Intrinsics.checkNotNullParameter(category, Base64Decoder.decodeBase64(new byte[]{}, 234));
                            Bundle bundle = new Bundle();
                            bundle.putInt(Base64Decoder.decodeBase64(new byte[]{}, 241), view.getTabIndex());
                            bundle.putString(StringDecoder.decodeBytes(new byte[]{}, 83), category);
                            fragment = new NewsMultiFragment();
                            fragment.setArguments(bundle);
                    }
                } else {
                    TtNewsFragment.Factory factory = TtNewsFragment.factory;
                    int titleCardExtension = view.getTabIndex();
                    String category = view.getCategory();
                    Intrinsics.checkNotNullParameter(category, StringDecoder.decodeBytes(new byte[]{}, 7));
                    Bundle bundle = new Bundle();
                    bundle.putInt(Base64Decoder.decodeBase64(new byte[]{}, 65), titleCardExtension);
                    bundle.putString(StringDecoder.decodeBytes(new byte[]{}, 71), category);
                    fragment = new TtNewsFragment();
                    fragment.setArguments(bundle);
                }
            }
        }
        // A failed result and a null payload both arrive here with no fragment, and in those cases
        // the loading view is shown instead.
        if (fragment != null) {
            // The old fragment is removed and the new one recorded on the host before the
            // transaction, keeping the host's notion of its current page in line with what is
            // shown.
            view.removeCurrentFragment();
            view.setCurrentFragment(fragment);
            ((NewsFragmentContainerBinding) view.getBinding()).loadingView.setVisibility(8);

            FragmentReplacer replacer = FragmentReplacer.INSTANCE;
            FragmentManager childFragmentManager = view.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decodeBytes(new byte[]{}, 172));
            // The fragment is placed into container_layout through the host's child fragment
            // manager, so the page lives inside the host's own view hierarchy.
            replacer.showFragment(childFragmentManager, fragment, R.id.container_layout, "");
        } else {
            ((NewsFragmentContainerBinding) view.getBinding()).loadingView.setVisibility(View.VISIBLE);
        }
    }

    public PageStateObserver(NewsContainerFragment host) {
        this.host = host;
    }
}
