/*
 * Click handler that calls goBackOrFinish on its NewsWebActivity and leaves the choice between
 * going back and closing to that method.
 */
package app.drama.webview;

import android.view.View;

import app.news.NewsWebActivity;
import app.support.strings.StringBuilderDecoder;

import runtime.jvm.internal.Preconditions;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsWebActivity fragment;

    public RetryClickListener(NewsWebActivity newsWebActivity) {
        this.fragment = newsWebActivity;
    }

    @Override
    public final void onClick(View view) {
        NewsWebActivity newsWebActivity = this.fragment;
        NewsWebActivity.Companion companion = NewsWebActivity.Companion;
        // A null activity reference fails here, before goBackOrFinish is called.
        Preconditions.checkNotNull(newsWebActivity, StringBuilderDecoder.decode(new byte[]{}, 54));
        newsWebActivity.goBackOrFinish();
    }
}
