/*
 * On each emission, reads the app's current font level and sets the matching text zoom on the
 * NewsWebActivity's WebView. The zoom depends only on the stored level, not on the emitted
 * Result2, so any update re-applies the current setting.
 */
package app.drama.webview;

import android.webkit.WebView;

import java.util.Objects;

import app.binding.NewsWebBinding;
import app.news.NewsWebActivity;
import app.model2.Result2;
import app.support.strings.StringBuilderDecoder;

import lib.lifecycle.Observer;
import lib.strings.StringDecoder;
import lib.ui.text.style.FontSettings;

import runtime.jvm.internal.Preconditions;

public final class TextZoomObserver implements Observer {
    public final NewsWebActivity fragment;

    public TextZoomObserver(NewsWebActivity newsWebActivity) {
        this.fragment = newsWebActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsWebActivity newsWebActivity = this.fragment;
        Result2 result = (Result2) obj;
        NewsWebActivity.Companion companion = NewsWebActivity.Companion;
        Preconditions.checkNotNull(newsWebActivity, StringBuilderDecoder.decode(new byte[]{}, 87));

        FontSettings fontSettings = FontSettings.INSTANCE;
        // The level is read afresh on every call. For example, level 2 yields 140 below, and
        // levels 0 or 3 fall back to 100.
        int fontLevel = FontSettings.current().getLevel();
        WebViewModel webViewModel = newsWebActivity.getViewModel();
        NewsWebBinding newsWebBinding = newsWebActivity.binding;
        // Without an assigned binding there is no WebView to adjust, so throwUninitialized is
        // reached and the method stops.
        if (newsWebBinding == null) {
            Preconditions.throwUninitialized(StringDecoder.decode(new byte[]{}, 42));
            throw null;
        }
        WebView webView = newsWebBinding.webView;
        Preconditions.checkNotNullParameter(webView, StringBuilderDecoder.decode(new byte[]{}, 62));
        // The view model is only null-checked here; nothing else in this method reads it.
        Objects.requireNonNull(webViewModel);
        Preconditions.checkNotNull(webView, StringBuilderDecoder.decode(new byte[]{}, 8));
        // level 1 -> 120%, level 2 -> 140%, anything else -> 100%
        webView.getSettings().setTextZoom(fontLevel != 1 ? fontLevel != 2 ? 100 : 140 : 120);
    }
}
