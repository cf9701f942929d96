/*
 * Click handler that closes the NewsWebActivity it was built with by calling finish on it.
 */
package app.drama.webview;

import android.app.Activity;
import android.view.View;

import app.news.NewsWebActivity;
import app.support.strings.StringBuilderDecoder;

import runtime.jvm.internal.Preconditions;

public final class CloseClickListener implements View.OnClickListener {
    public final NewsWebActivity host;

    public CloseClickListener(NewsWebActivity newsWebActivity) {
        this.host = newsWebActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only Activity.finish is called, so the host is held through a plain Activity reference.
        Activity activity = this.host;
        NewsWebActivity.Companion companion = NewsWebActivity.Companion;
        // A null host fails this check before finish is reached.
        Preconditions.checkNotNull(activity, StringBuilderDecoder.decode(new byte[]{}, 190));
        activity.finish();
    }
}
