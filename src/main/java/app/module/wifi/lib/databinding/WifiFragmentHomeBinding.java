/*
 * Declares the view fields of the wifi_fragment_home layout: three RecyclerViews, two
 * FrameLayouts, and the nested binding of the included title bar. It offers two ways to get a
 * binding for that layout. inflate builds the view tree and its binding in one step through
 * DataBindingUtil. bind attaches a binding to a view tree that already exists, using the default
 * binding component.
 */
package app.module.wifi.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import gen.app.module.main.databinding.WifiToolbarHeaderBinding;

public abstract class WifiFragmentHomeBinding extends ViewDataBinding {
    public final FrameLayout actionLayout;
    public final RecyclerView bottomRecycler;
    public final RecyclerView functionRecycler;
    public final FrameLayout headerContainer;
    public final WifiToolbarHeaderBinding titleBar;
    public final RecyclerView wifiRecycler;

    /**
     * Subclasses pass in the views they found; the fields are final, so each binding keeps the
     * same view references for its whole lifetime.
     */
    protected WifiFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout actionLayout, RecyclerView bottomRecycler, RecyclerView functionRecycler, FrameLayout headerContainer, WifiToolbarHeaderBinding titleBar, RecyclerView wifiRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.bottomRecycler = bottomRecycler;
        this.functionRecycler = functionRecycler;
        this.headerContainer = headerContainer;
        this.titleBar = titleBar;
        this.wifiRecycler = wifiRecycler;
    }

    public static WifiFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller decides
        // when the view is added to it.
        return DataBindingUtil.inflate(inflater, app.module.wifi.lib.R.layout.wifi_fragment_home, root, attachToRoot);
    }

    public static WifiFragmentHomeBinding bind(View view) {
        return (WifiFragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.module.wifi.lib.R.layout.wifi_fragment_home);
    }
}
