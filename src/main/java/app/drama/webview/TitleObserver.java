/*
 * Observes title strings and copies each non-null one into the title view of a NewsWebActivity.
 */
package app.drama.webview;

import app.binding.NewsWebBinding;
import app.news.NewsWebActivity;
import app.support.strings.StringBuilderDecoder;

import lib.lifecycle.Observer;

import runtime.jvm.internal.Preconditions;

public final class TitleObserver implements Observer {
    public final NewsWebActivity fragment;

    public TitleObserver(NewsWebActivity newsWebActivity) {
        this.fragment = newsWebActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsWebActivity newsWebActivity = this.fragment;
        String str = (String) obj;
        NewsWebActivity.Companion companion = NewsWebActivity.Companion;
        Preconditions.checkNotNull(newsWebActivity, StringBuilderDecoder.decode(new byte[]{}, 245));
        // A null title is ignored, so the view keeps whatever text it last showed.
        if (str != null) {
            NewsWebBinding newsWebBinding = newsWebActivity.binding;
            // The binding is only required when there is a title to show. An unassigned binding
            // reaches throwUninitialized, and the throw null stops the method.
            if (newsWebBinding == null) {
                Preconditions.throwUninitialized(StringBuilderDecoder.decode(new byte[]{}, 184));
                throw null;
            }
            newsWebBinding.titleView.setText(str);
        }
    }
}
