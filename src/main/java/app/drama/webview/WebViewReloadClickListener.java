/*
 * Click handler that loads the activity's page URL again into its WebView. It does this through
 * WebViewModel.loadUrl rather than calling the WebView directly.
 */
package app.drama.webview;

import android.view.View;
import android.webkit.WebView;

import app.binding.NewsWebBinding;
import app.news.NewsWebActivity;
import app.support.strings.StringBuilderDecoder;

import runtime.jvm.internal.Preconditions;
import lib.strings.StringDecoder;

public final class WebViewReloadClickListener implements View.OnClickListener {
    public final NewsWebActivity fragment;

    public WebViewReloadClickListener(NewsWebActivity newsWebActivity) {
        this.fragment = newsWebActivity;
    }

    @Override
    public final void onClick(View view) {
        NewsWebActivity newsWebActivity = this.fragment;
        NewsWebActivity.Companion companion = NewsWebActivity.Companion;
        Preconditions.checkNotNull(newsWebActivity, StringBuilderDecoder.decode(new byte[]{}, 6));
        // The view model is fetched before the binding check, but it is only used once the WebView
        // is known to exist.
        WebViewModel viewModel = newsWebActivity.getViewModel();
        NewsWebBinding newsWebBinding = newsWebActivity.binding;
        // An unassigned binding stops the click at throwUninitialized, so loadUrl never receives a
        // WebView from a null binding.
        if (newsWebBinding == null) {
            Preconditions.throwUninitialized(StringDecoder.decode(new byte[]{}, 241));
            throw null;
        }
        WebView webView = newsWebBinding.webView;
        Preconditions.checkNotNullParameter(webView, StringBuilderDecoder.decode(new byte[]{}, 255));
        // The URL comes from getPageUrl on each click, so the current value is loaded at click
        // time.
        viewModel.loadUrl(webView, newsWebActivity.getPageUrl());
    }
}
