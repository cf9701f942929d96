/*
 * Starts a pull-to-refresh on the stored RefreshRecyclerView.
 */
package app.ui.pagelist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

/**
 * 下拉刷新的回调
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshRecyclerView recyclerView;

    public RefreshListener(RefreshRecyclerView view) {
        this.recyclerView = view;
    }

    @Override
    public void onRefresh() {
        // Both flags are set before the callback runs. Load-more is re-enabled, and refreshing
        // stays true so the scroll listener cannot start a load-more during the refresh.
        recyclerView.loadMoreEnabled = true;
        recyclerView.refreshing = true;
        if (recyclerView.refreshCallback != null) {
            recyclerView.refreshCallback.onRefresh();
        }
    }
}
