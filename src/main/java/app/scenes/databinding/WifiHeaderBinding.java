/*
 * Abstract binding for the wifi header layout. Its eight views arrive through the constructor from
 * whichever concrete class DataBindingUtil maps the layout to, and inflate and bind both obtain
 * one for R.layout.wifi_fragment_wifi_header. That layout id comes from the app.scenes R class.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WifiHeaderBinding extends ViewDataBinding {
    public final TextView actionButton;
    public final TextView actionView;
    public final TextView detailView;
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;
    public final TextView statusView;
    public final TextView titleView;
    public final ImageView wifiIcon;

    /**
     * Subclasses pass views they have already found; the fields are final, so they are set once.
     */
    protected WifiHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, TextView actionView, TextView detailView, FrameLayout frameContainer, RecyclerView recyclerView, TextView statusView, TextView titleView, ImageView wifiIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionView = actionView;
        this.detailView = detailView;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.titleView = titleView;
        this.wifiIcon = wifiIcon;
    }

    public static WifiHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete class; with attachToRoot true the header is added to
        // root.
        return DataBindingUtil.inflate(inflater, app.scenes.R.layout.wifi_fragment_wifi_header, root, attachToRoot);
    }

    public static WifiHeaderBinding bind(View view) {
        // Binds an existing view using the default binding component, the one set through
        // DataBindingUtil.setDefaultComponent or null; the cast relies on the mapped class
        // extending this one.
        return (WifiHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.scenes.R.layout.wifi_fragment_wifi_header);
    }
}
