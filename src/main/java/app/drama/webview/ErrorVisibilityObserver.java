/*
 * Observes a Boolean and toggles the error view of a NewsWebActivity. When
 * SpanStyler.StringBuilderHelper.hasFlagOther returns false for the value, the error view is
 * shown; otherwise it is hidden.
 */
package app.drama.webview;

import lib.lifecycle.Observer;
import lib.strings.StringDecoder;

import app.binding.NewsWebBinding;
import app.news.NewsWebActivity;

import app.support.checks.SpanStyler;
import app.support.strings.StringBuilderDecoder;

import runtime.jvm.internal.Preconditions;

public final class ErrorVisibilityObserver implements Observer {
    public final NewsWebActivity fragment;

    public ErrorVisibilityObserver(NewsWebActivity newsWebActivity) {
        this.fragment = newsWebActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsWebActivity newsWebActivity = this.fragment;
        Boolean value = (Boolean) obj;
        NewsWebActivity.Companion companion = NewsWebActivity.Companion;
        Preconditions.checkNotNull(newsWebActivity, StringBuilderDecoder.decode(new byte[]{}, 101));
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        if (!SpanStyler.StringBuilderHelper.hasFlagOther(new byte[]{}, 173, value)) {
            NewsWebBinding newsWebBinding = newsWebActivity.binding;
            // The activity's binding may still be unassigned. In that case throwUninitialized
            // reports it, and the throw null ends the method so setVisibility is never called on a
            // null binding.
            if (newsWebBinding == null) {
                Preconditions.throwUninitialized(StringDecoder.decode(new byte[]{}, 52));
                throw null;
            }
            newsWebBinding.errorLayout.errorView.setVisibility(0);
            return;
        }
        NewsWebBinding newsWebBinding2 = newsWebActivity.binding;
        if (newsWebBinding2 == null) {
            Preconditions.throwUninitialized(StringDecoder.decode(new byte[]{}, 186));
            throw null;
        }
        newsWebBinding2.errorLayout.errorView.setVisibility(8);
    }
}
