/*
 * Abstract binding for the scene popup fragment. It holds the ad container, the ad layer, the
 * banner container, and the close and skip buttons. The concrete subclass comes from the binding
 * library for the nf_fragment_scenes layout. inflate and bind both go through DataBindingUtil with
 * that layout's id.
 */
package app.feature.scene.notify.popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NfFragmentScenesBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final FrameLayout adLayer;
    public final FrameLayout bannerContainer;
    public final ImageView closeButton;
    public final TextView skipButton;

    /**
     * The view fields are final and set only here, so each binding keeps the same views for its
     * whole life.
     */
    protected NfFragmentScenesBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, FrameLayout adLayer, FrameLayout bannerContainer, ImageView closeButton, TextView skipButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayer = adLayer;
        this.bannerContainer = bannerContainer;
        this.closeButton = closeButton;
        this.skipButton = skipButton;
    }

    public static NfFragmentScenesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes, root, attachToRoot);
    }

    public static NfFragmentScenesBinding bind(View view) {
        // The cast assumes the view was inflated from the scenes layout; for any other view the
        // library does not return this type.
        return (NfFragmentScenesBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes);
    }
}
