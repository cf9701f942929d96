/*
 * Holds the six views of the pre-install screen layout, handed in by a subclass constructor, and
 * gives two static ways to get a binding. inflate builds the view tree from
 * nf_fragment_scenes_pre_app_install through DataBindingUtil. bind wraps an already inflated view
 * using the default binding component.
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

public abstract class ScenesPreAppInstallBinding extends ViewDataBinding {
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView continueButton;
    public final FrameLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The underscored parameters go straight to ViewDataBinding; the views are stored as final
     * fields and never replaced.
     */
    protected ScenesPreAppInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, TextView appName, TextView continueButton, FrameLayout rootLayout, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.continueButton = continueButton;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static ScenesPreAppInstallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_pre_app_install, root, attachToRoot);
    }

    public static ScenesPreAppInstallBinding bind(View view) {
        // The cast holds only when the view was inflated from this same layout id.
        return (ScenesPreAppInstallBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_pre_app_install);
    }
}
