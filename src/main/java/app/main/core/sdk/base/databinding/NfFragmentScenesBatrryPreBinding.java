/*
 * Gives typed access to the six views of the nf_fragment_scenes_batrry_pre layout, through inflate
 * and bind entry points that both go through DataBindingUtil. The class is abstract:
 * DataBindingUtil creates the instance for the layout id, and the constructor only stores the
 * views it is handed. Both entry points must name the same layout id, or the cast to this type
 * fails.
 */
package app.main.core.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NfFragmentScenesBatrryPreBinding extends ViewDataBinding {
    public final TextView confirmButton;
    public final FrameLayout contentLayout;
    public final TextView extraButton;
    public final ImageView iconImage;
    public final TextView messageText;
    public final TextView titleText;

    protected NfFragmentScenesBatrryPreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, FrameLayout contentLayout, TextView extraButton, ImageView iconImage, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.extraButton = extraButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public static NfFragmentScenesBatrryPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // view to a parent itself.
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_batrry_pre, root, attachToRoot);
    }

    public static NfFragmentScenesBatrryPreBinding bind(View view) {
        // view must be the root of this layout, since DataBindingUtil picks the binding by the
        // given layout id before the cast.
        return (NfFragmentScenesBatrryPreBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_batrry_pre);
    }
}
