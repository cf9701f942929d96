/*
 * Base binding for the wifi_dialog_menu layout, holding its cancel button, title, subtitle, icon
 * and menu list, plus a WifiInfo2 view model. Subclasses pass the views to the constructor in the
 * order cancel, title, list, icon, subtitle, title layout. They must implement setViewModel so
 * that storing a model also schedules a rebind. inflate returns the concrete binding that
 * DataBindingUtil creates for the layout.
 */
package app.databinding.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.network.data.WifiInfo2;

public abstract class AbstractWifiMenuBinding extends ViewDataBinding {
    public static final int NONE;
    public final Button cancelButton;
    public final ImageView iconView;
    public final RecyclerView menuRecycler;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Written by a subclass's setViewModel and read by its executeBindings to fill the views; null
     * until a model is set.
     */
    public WifiInfo2 mViewModel;

    static {
        NONE = 0;
    }

    public AbstractWifiMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , TextView titleText
        , RecyclerView menuRecycler
        , ImageView iconView
        , TextView subtitleText
        , LinearLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.menuRecycler = menuRecycler;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public static AbstractWifiMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, app.module.wifi.core.LayoutResources.wifi_dialog_menu, root, attachToRoot);
    }

    public WifiInfo2 getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(WifiInfo2 viewModel);
}
