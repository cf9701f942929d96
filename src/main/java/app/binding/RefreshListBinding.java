/*
 * Gives typed access to a refresh list screen: a swipe-to-refresh layout and a recycler view
 * inside a constraint layout root, plus a BaseBinding instance held alongside them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final BaseBinding base;
    public final XSwipeRefreshLayout refreshLayout;
    public final XRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
          BaseBinding base, XSwipeRefreshLayout refreshLayout, XRecyclerView recyclerView, ConstraintLayout rootLayout) {
        // All four fields are final and assigned only here, so a subclass has to pass every view
        // and the BaseBinding when it is constructed.
        super(_bindingComponent, _root, _localFieldCount);
        this.base = base;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
