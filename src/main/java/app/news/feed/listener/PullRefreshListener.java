/*
 * Connects the swipe-to-refresh gesture to the feed. Each pull calls reload on the owning
 * NewsFeedFragment, the same entry point RetryClickListener uses, so both gestures share one load
 * path.
 */
package app.news.feed.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import runtime.jvm.checks.Preconditions;
import support.strings.StringDecoder;

public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFeedFragment owner;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        NewsFeedFragment newsFeedFragment = this.owner;
        NewsFeedFragment.Companion companion = NewsFeedFragment.companion;
        Preconditions.checkNotNull(newsFeedFragment, StringDecoder.decodeBytes(new byte[]{}, 157));
        newsFeedFragment.reload();
    }

    public PullRefreshListener(NewsFeedFragment newsFeedFragment) {
        this.owner = newsFeedFragment;
    }
}
