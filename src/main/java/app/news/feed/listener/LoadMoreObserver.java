/*
 * Handles each page of a load-more request for the news feed. A Result2 whose payload is a
 * non-empty list is turned into rows by FeedViewModel.buildRows and appended to the adapter, and
 * the refresh layout goes back to NORMAL so further pages can be requested. A null or empty
 * payload instead sets the layout to NO_MORE. Unlike the full-load path, existing rows are kept,
 * so pages pile up in adapter.rows.
 */
package app.news.feed.listener;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.logging.sink.Log2;
import app.ui.screen.host.ScreenRoute;
import app.model2.Result2;
import app.binding.RefreshListBinding;
import runtime.jvm.checks.Preconditions;
import support.lifecycle.Observer;
import support.strings.StringDecoder;
import support.widget.list.adapter.multi.RowAdapter;

public final class LoadMoreObserver implements Observer {
    public final NewsFeedFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NewsFeedFragment newsFeedFragment = this.fragment;
        Result2 result2 = (Result2) obj;
        NewsFeedFragment.Companion companion = NewsFeedFragment.companion;
        Preconditions.checkNotNull(newsFeedFragment, StringDecoder.decodeBytes(new byte[]{}, 114));
        List collection = (List) result2.payload;
        Log2.info(ScreenRoute.instance, StringDecoder.decodeBytes(new byte[]{}, 177), StringDecoder.decodeBytes(new byte[]{}, 72), null, 4, null);
        if (collection != null && !collection.isEmpty()) {
            ((RefreshListBinding) newsFeedFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            RowAdapter adapter = newsFeedFragment.getAdapter();
            // Passes false here, where a full load passes true, so the view model knows these rows
            // extend an existing list.
            List<Object> buildRows = ((FeedViewModel) newsFeedFragment.getViewModel()).buildRows(false, collection);
            Objects.requireNonNull(adapter);
            Preconditions.checkNotNull(buildRows, "list");
            adapter.rows.addAll(buildRows);
            // Display rows are rebuilt from all accumulated rows plus one trailing
            // LoadState.NORMAL entry. With 20 rows already present and 10 new ones, the adapter
            // displays 31 items.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(adapter.rows);
            arrayList.add(XSwipeRefreshLayout.LoadState.NORMAL);
            adapter.setDisplayRows(arrayList);
            adapter.notifyDataSetChanged();
            return;
        }
        ((RefreshListBinding) newsFeedFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
    }

    public LoadMoreObserver(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }
}
