/*
 * Adapts a native ad into a two-argument consumer that hands the ad a container view and a list of
 * clickable views.
 */
package app.ad.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.model2.PairConsumer;

public final class NativeAdRenderer implements PairConsumer<ViewGroup, List<View>> {

    public final NativeData nativeAd;

    public NativeAdRenderer(NativeData nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void accept(ViewGroup container, List<View> clickableViews) {
        // Both -1 values are MATCH_PARENT, for width and height.
        nativeAd.ooOoooO(container, clickableViews, new FrameLayout.LayoutParams(-1, -1));
    }
}
