/*
 * Applies the result of a full feed load to the NewsFeedFragment. The refresh spinner is stopped
 * first. A successful non-empty payload is then reordered, converted by FeedViewModel.buildRows
 * and used to replace every adapter row. An empty or failed result only reveals the empty view
 * when no rows exist yet. In each case the media host's listener is finally told whether the load
 * succeeded.
 */
package app.news.feed.listener;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.lottie.codec.Base64Decoder;
import app.ui.host.api.Binder;
import app.logging.sink.Log2;
import app.ui.screen.host.ScreenRoute;
import app.ui.screen.host.model.MediaItem;
import app.ui.screen.host.model.MediaItemListener;
import app.model2.Result2;
import app.binding.RefreshListBinding;
import app.news.params.NewsTabInfo;
import runtime.collections.Arrays2;
import runtime.jvm.checks.Preconditions;
import support.lifecycle.Observer;
import support.strings.StringDecoder;
import support.widget.list.adapter.LoadStateCallback;
import support.widget.list.adapter.multi.RowAdapter;

public final class LoadResultObserver implements Observer {
    public final NewsFeedFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NewsFeedFragment newsFeedFragment = this.fragment;
        Result2 result2 = (Result2) obj;
        NewsFeedFragment.Companion companion = NewsFeedFragment.companion;
        Preconditions.checkNotNull(newsFeedFragment, Base64Decoder.decodeBase64(new byte[]{}, 181));
        Preconditions.checkExpressionNotNull(result2, Base64Decoder.decodeBase64(new byte[]{}, 239));
        ((RefreshListBinding) newsFeedFragment.getBinding()).refreshLayout.setRefreshing(false);
        if (result2.isSuccess()) {
            Collection collection = (List) result2.payload;
            if ((collection == null || collection.isEmpty()) ? false : true) {
                Objects.requireNonNull((FeedViewModel) newsFeedFragment.getViewModel());
                Preconditions.checkNotNull(collection, StringDecoder.decodeBytes(new byte[]{}, 240));
                List mutableList = Arrays2.toMutableList(collection);
                ArrayList arrayList = (ArrayList) mutableList;
                // Move the first item of type 1 to the top of the list
                MediaItem mediaItem = null;
                int i = 0;
                // Stops at the first item whose type is 1 and records it with its index. Every
                // element is cast to MediaItem before the check.
                for (int i2 = 0; i2 <= arrayList.size() - 1; i2++) {
                    if (((MediaItem) arrayList.get(i2)).getType() == 1) {
                        mediaItem = (MediaItem) arrayList.get(i2);
                        i = i2;
                        break;
                    }
                }
                // Nothing moves when no such item exists or it is already first. The move is a
                // swap: for types [0, 2, 1, 3], the type-1 item goes to index 0 and the former
                // first item takes index 2, giving [1, 2, 0, 3].
                if (mediaItem != null && i > 0) {
                    arrayList.set(i, arrayList.get(0));
                    arrayList.set(0, mediaItem);
                }
                Log2.info(ScreenRoute.instance, StringDecoder.decodeBytes(new byte[]{}, 134), StringDecoder.decodeBytes(new byte[]{}, 148), null, 4, null);
                // The adapter is attached only once a successful non-empty load arrives, and is
                // reused after that.
                if (((RefreshListBinding) newsFeedFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((RefreshListBinding) newsFeedFragment.getBinding()).recyclerView.setAdapter(newsFeedFragment.getAdapter());
                }
                // Rows about to be discarded may hold a Binder. Each non-null one is closed here,
                // before the clear below, while the rows are still reachable.
                for (Object obj2 : newsFeedFragment.getAdapter().rows) {
                    if (obj2 instanceof NewsTabInfo) {
                        Binder binder = ((NewsTabInfo) obj2).binder;
                        if (binder != null) {
                            binder.close();
                        }
                    }
                }
                RowAdapter adapter = newsFeedFragment.getAdapter();
                List<Object> buildRows = ((FeedViewModel) newsFeedFragment.getViewModel()).buildRows(true, mutableList);
                Objects.requireNonNull(adapter);
                Preconditions.checkNotNull(buildRows, "list");
                adapter.rows.clear();
                adapter.rows.addAll(buildRows);
                // As on the append path, display rows are the data rows followed by one
                // LoadState.NORMAL entry. The load-state callback, when set, is reset to NORMAL so
                // paging can resume after a refresh.
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(adapter.rows);
                arrayList2.add(XSwipeRefreshLayout.LoadState.NORMAL);
                adapter.setDisplayRows(arrayList2);
                adapter.notifyDataSetChanged();
                LoadStateCallback loadStateCallback = adapter.loadStateCallback;
                if (loadStateCallback != null) {
                    loadStateCallback.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
                }
            } else if (newsFeedFragment.getAdapter().rows.isEmpty()) {
                ((RefreshListBinding) newsFeedFragment.getBinding()).base.emptyView.setVisibility(0);
            }
        } else {
            // Failure is logged with the result's code and message. Existing rows stay on screen,
            // and the empty view appears only when the adapter holds no rows.
            Log2.info(ScreenRoute.instance, StringDecoder.decodeBytes(new byte[]{}, 27), Base64Decoder.decodeBase64(new byte[]{}, 85) + result2.getCode() + Base64Decoder.decodeBase64(new byte[]{}, 40) + result2.getMessage(), null, 4, null);
            if (newsFeedFragment.getAdapter().rows.isEmpty()) {
                ((RefreshListBinding) newsFeedFragment.getBinding()).base.emptyView.setVisibility(0);
            }
        }
        // Runs for every outcome and passes isSuccess, so the listener receives false on failure.
        MediaItemListener mediaItemListener = newsFeedFragment.getMediaHost().listener;
        if (mediaItemListener != null) {
            mediaItemListener.onVisibilityChanged(result2.isSuccess());
        }
    }

    public LoadResultObserver(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }
}
