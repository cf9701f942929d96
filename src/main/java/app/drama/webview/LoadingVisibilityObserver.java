/*
 * Observes a Boolean and toggles the loading view of a NewsWebActivity. When
 * SpanStyler.StringBuilderHelper.hasFlag returns true for the value, the loading view is shown;
 * otherwise it is hidden.
 */
package app.drama.webview;

import lib.lifecycle.Observer;
import lib.strings.StringDecoder;

import app.binding.NewsWebBinding;
import app.news.NewsWebActivity;

import app.support.checks.SpanStyler;
import app.support.strings.StringBuilderDecoder;

import runtime.jvm.internal.Preconditions;

public final class LoadingVisibilityObserver implements Observer {
    public final NewsWebActivity fragment;

    public LoadingVisibilityObserver(NewsWebActivity newsWebActivity) {
        this.fragment = newsWebActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsWebActivity newsWebActivity = this.fragment;
        Boolean loading = (Boolean) obj;
        NewsWebActivity.Companion companion = NewsWebActivity.Companion;
        Preconditions.checkNotNull(newsWebActivity, StringDecoder.decode(new byte[]{}, 102));
        // Visibility 0 is View.VISIBLE, used in this branch, and 8 is View.GONE, used below.
        if (SpanStyler.StringBuilderHelper.hasFlag(new byte[]{}, 58, loading)) {
            NewsWebBinding newsWebBinding = newsWebActivity.binding;
            // Both branches guard the binding the same way. An unassigned binding reaches
            // throwUninitialized, and the throw null stops the method before any view is touched.
            if (newsWebBinding == null) {
                Preconditions.throwUninitialized(StringBuilderDecoder.decode(new byte[]{}, 39));
                throw null;
            }
            newsWebBinding.loadingView.setVisibility(0);
            return;
        }
        NewsWebBinding newsWebBinding2 = newsWebActivity.binding;
        if (newsWebBinding2 == null) {
            Preconditions.throwUninitialized(StringDecoder.decode(new byte[]{}, 246));
            throw null;
        }
        newsWebBinding2.loadingView.setVisibility(8);
    }
}
