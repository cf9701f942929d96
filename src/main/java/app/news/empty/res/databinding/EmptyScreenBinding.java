/*
 * Abstract binding for an empty screen. It adds an ad container, a second animation view, an icon
 * and a title to the Lottie view and percent text that EsProgressBinding holds. It also carries
 * one TimeTracker variable, which subclasses set.
 */
package app.news.empty.res.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui.clock.TimeTracker;
import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyScreenBinding extends app.news.lock.screen.res.databinding.EsProgressBinding {
    public final FrameLayout adContainer;
    public final LottieAnimationView animationView;
    public final ImageView iconView;
    public final TextView titleView;

    protected TimeTracker mTimeTracker;

    protected EmptyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView, TextView percentText, FrameLayout adContainer, LottieAnimationView animationView, ImageView iconView, TextView titleView) {
        // The progress views go to the parent's fields; only the four new views are stored here.
        super(_bindingComponent, _root, _localFieldCount, lottieView, percentText);
        this.adContainer = adContainer;
        this.animationView = animationView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Implementations must store the tracker in mTimeTracker, because getTimeTracker only reads
     * that field.
     */
    public abstract void setTimeTracker(TimeTracker timeTracker);

    public TimeTracker getTimeTracker() {
        return mTimeTracker;
    }
}
