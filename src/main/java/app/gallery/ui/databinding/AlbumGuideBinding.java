/*
 * Declares the views of the album guide dialog layout as public final fields. The constructor sets
 * them once, and subclasses call it with views they have looked up. The static inflate goes
 * through DataBindingUtil, so the binding it returns is whichever subclass is registered for that
 * layout.
 */
package app.gallery.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public abstract class AlbumGuideBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ImageView cancelButton;
    public final TextView infoButton;
    public final TextView messageView;
    public final TextView nextButton;
    public final LinearLayout stepOneGroup;
    public final LinearLayout stepTwoGroup;
    public final TextView titleView;

    /**
     * Fields are assigned in parameter order, so callers must pass the views in exactly this
     * order.
     */
    protected AlbumGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView cancelButton, TextView infoButton, TextView messageView, TextView nextButton, LinearLayout stepOneGroup, LinearLayout stepTwoGroup, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.cancelButton = cancelButton;
        this.infoButton = infoButton;
        this.messageView = messageView;
        this.nextButton = nextButton;
        this.stepOneGroup = stepOneGroup;
        this.stepTwoGroup = stepTwoGroup;
        this.titleView = titleView;
    }

    public static AlbumGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_dialog_album_guide, root, attachToRoot);
    }
}
