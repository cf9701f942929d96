/*
 * Holds the views of the cleanup header: two Lottie animation views, title and message texts, an
 * action text, a status row, a content background and an included header binding. All of them
 * arrive through the subclass constructor and stay fixed.
 */
package app.cleanup.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.module.clean.bindings.CleanupIncludeHeaderBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class CleanupHeaderBinding extends ViewDataBinding {
    public final TextView actionView;
    public final LottieAnimationView animView;
    public final View contentBg;
    /**
     * A nested binding for the included header layout, so its views are reached through header
     * rather than directly on this binding.
     */
    public final CleanupIncludeHeaderBinding header;
    public final LottieAnimationView lottieView;
    public final LinearLayout statusView;
    public final TextView titleText;
    public final TextView tvMessage;

    protected CleanupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionView, LottieAnimationView animView, View contentBg, CleanupIncludeHeaderBinding header, LottieAnimationView lottieView, LinearLayout statusView, TextView titleText, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.animView = animView;
        this.contentBg = contentBg;
        this.header = header;
        this.lottieView = lottieView;
        this.statusView = statusView;
        this.titleText = titleText;
        this.tvMessage = tvMessage;
    }
}
