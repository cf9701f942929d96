/*
 * Abstract binding base for a network row with an action icon, a signal icon and an ssid text. It
 * keeps the bound WifiInfo2 in mItem, which a subclass stores through setItem.
 */
package app.databinding.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.network.data.WifiInfo2;

public abstract class WifiInfoBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final ImageView signalIcon;
    public final TextView ssidText;

    protected WifiInfo2 mItem;

    protected WifiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView actionIcon, ImageView signalIcon, TextView ssidText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.signalIcon = signalIcon;
        this.ssidText = ssidText;
    }

    /**
     * Implemented by a subclass, which is expected to keep the item in mItem and update the three
     * views from it.
     */
    public abstract void setItem(WifiInfo2 item);
}
