/*
 * Turns a click into a full reload of the owning NewsFeedFragment. The clicked view is ignored, so
 * any view it is attached to triggers the same reload as a pull-to-refresh.
 */
package app.news.feed.listener;

import android.view.View;

import app.lottie.codec.Base64Decoder;
import runtime.jvm.checks.Preconditions;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsFeedFragment owner;

    @Override
    public final void onClick(View view) {
        NewsFeedFragment newsFeedFragment = this.owner;
        NewsFeedFragment.Companion companion = NewsFeedFragment.companion;
        Preconditions.checkNotNull(newsFeedFragment, Base64Decoder.decodeBase64(new byte[]{}, 228));
        newsFeedFragment.reload();
    }

    public RetryClickListener(NewsFeedFragment newsFeedFragment) {
        this.owner = newsFeedFragment;
    }
}
