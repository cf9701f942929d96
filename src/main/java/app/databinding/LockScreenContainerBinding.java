/*
 * Base binding for the lock screen container dialog layout, with an action control, a close
 * control and a hint text. inflate builds the binding from that layout, and bind attaches one to a
 * view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LockScreenContainerBinding extends ViewDataBinding {
    public final TextView actionButton;
    /**
     * Unlike the action and hint views, the close control is an ImageView.
     */
    public final ImageView closeButton;
    public final TextView hintView;

    protected LockScreenContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, ImageView closeButton, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.hintView = hintView;
    }

    public static LockScreenContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.lsc__layout_dialog_lockscreen_container, root, attachToRoot);
    }

    public static LockScreenContainerBinding bind(View view) {
        // bind looks the binding up against the container layout id, so the view is expected to
        // come from that layout for the cast to hold.
        return (LockScreenContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.lsc__layout_dialog_lockscreen_container);
    }
}
