/*
 * Abstract base for the nf_fragment_scenes_pre layout that keeps five views as public final
 * fields. Its static methods obtain a binding either by inflating the layout or by attaching to an
 * existing view. The object they return is whatever DataBindingUtil produces for that layout id.
 */
package app.di.factories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentScenesPreBinding extends ViewDataBinding {
    public final TextView actionButton;
    public final TextView messageText;
    public final FrameLayout rootLayout;
    public final ImageView sceneImage;
    public final TextView titleText;

    /**
     * Subclasses pass the views in this exact parameter order.
     */
    protected FragmentScenesPreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, TextView messageText, FrameLayout rootLayout, ImageView sceneImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.sceneImage = sceneImage;
        this.titleText = titleText;
    }

    public static FragmentScenesPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_pre, root, attachToRoot);
    }

    public static FragmentScenesPreBinding bind(View view) {
        // The cast throws ClassCastException if the binding produced for this layout is not a
        // FragmentScenesPreBinding.
        return (FragmentScenesPreBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_pre);
    }
}
