/*
 * Abstract data-binding class for an unlock page layout with a close button and a frame container.
 * The static inflate and bind go through DataBindingUtil with the layout id, which picks the
 * concrete binding for that layout and returns it as this type.
 */
package app.unlock.core.page.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutUnlockBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final FrameLayout frameLayout;

    protected LayoutUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, FrameLayout frameLayout) {
        // The parent stores the root and how many observable fields the layout watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.frameLayout = frameLayout;
    }

    public static LayoutUnlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root at once; false uses root only for layout
        // params.
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.ul__layout_unlock_temp1, root, attachToRoot);
    }

    public static LayoutUnlockBinding bind(View view) {
        // The view must be the root of this layout, since the binding is looked up by the layout
        // id.
        return (LayoutUnlockBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.ul__layout_unlock_temp1);
    }
}
