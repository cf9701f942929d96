/*
 * Base binding for the wifi_view_float_lottery layout that keeps a reference to its icon
 * ImageView. DataBindingUtil.inflate creates the concrete binding for that layout.
 */
package app.databinding.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView iconView;

    static {
        NONE = 0;
    }

    public AbstractIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView holderItemLeftIcon
        , ImageView arrowView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    /**
     * root may be null when attachToRoot is false; the parent then only supplies layout params.
     */
    public static AbstractIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, app.module.wifi.core.LayoutResources.wifi_view_float_lottery, root, attachToRoot);
    }

}
