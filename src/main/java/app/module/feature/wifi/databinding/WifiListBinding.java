/*
 * Abstract binding for the wifi list screen that holds an ad container, a recycler view, its
 * swipe-refresh wrapper and a nested header binding. The constructor only stores what a subclass
 * passes; AdLifecycle builds the header binding from its include view and keeps it in step with
 * this one.
 */
package app.module.feature.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.module.common.databinding.IncludeHeaderBinding;

public abstract class WifiListBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final IncludeHeaderBinding toolbarInclude;

    protected WifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            IncludeHeaderBinding toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbarInclude = toolbarInclude;
    }
}
