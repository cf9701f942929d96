/*
 * Asks the stored RefreshRecyclerView's callback to load the next page when scrolling stops and
 * loading more is allowed.
 */
package app.ui.pagelist;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

/**
 * 停止滚动时触发加载更多
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final RefreshRecyclerView recyclerView;

    public LoadMoreScrollListener(RefreshRecyclerView view) {
        this.recyclerView = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Nothing happens while the list is dragging or settling. The check runs only once it is
        // idle.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The recycler view passed as a parameter is ignored. The stored view supplies everything,
        // and hasMore requires both a footer and an adapter that reports more data.
        boolean hasMore = this.recyclerView.loadMoreFooter != null
                && this.recyclerView.getAdapter() != null
                && this.recyclerView.getAdapter().hasMore;
        // A load starts only when no load-more or refresh is already running and load-more is
        // enabled.
        if (this.recyclerView.refreshCallback != null
                && hasMore
                && !this.recyclerView.loadingMore
                && !this.recyclerView.refreshing
                && this.recyclerView.loadMoreEnabled) {
            this.recyclerView.refreshCallback.onUpdate();
        }
    }
}
