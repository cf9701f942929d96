/*
 * Mirrors a web page's loading progress on the news web activity's progress bar by passing each
 * observed Integer straight to setProgress. The activity's binding must be set before the first
 * value arrives; otherwise the null branch throws instead of updating the bar.
 */
package app.drama.webview;

import android.widget.ProgressBar;

import app.news.NewsWebActivity;

import app.binding.NewsWebBinding;

import app.codec.text.bytes.decode.ByteStringDecoder;

import shared.observe.Observer;

import shared.text.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class ProgressObserver implements Observer {

    public final NewsWebActivity activity;

    public ProgressObserver(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override // shared.observe.Observer
    public final void onChanged(Object obj) {
        ProgressBar progressBar;
        NewsWebActivity activity = this.activity;
        // Observed values must be Integers; any other type fails at this cast.
        Integer progress = (Integer) obj;
        NewsWebActivity.Companion companion = NewsWebActivity.Companion;
        Preconditions.checkNotNullParameter(activity, StringDecoder.decodeBytes(new byte[]{}, 129));
        NewsWebBinding binding = activity.binding;
        if (binding != null) {
            progressBar = binding.progressBar;
        } else {
            Preconditions.throwUninitializedPropertyAccess(ByteStringDecoder.decode(new byte[]{}, 195));
            // not reached: the call above always throws
            throw null;
        }
        // The value is checked for null before it is unboxed; for example, a value of 75 sets the
        // bar's progress to 75.
        Preconditions.checkNotNullExpressionValue(progress, StringDecoder.decodeBytes(new byte[]{}, 98));
        progressBar.setProgress(progress.intValue());
    }
}
