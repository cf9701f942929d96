/*
 * Callback pair for a list: one method to refresh and one to load more.
 */
package app.cache.core.module.ui.list.adapter.listener;

public interface RefreshListener {
    void onRefresh();

    void onLoadMore();
}
