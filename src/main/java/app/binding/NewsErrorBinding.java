/*
 * Wraps an error layout: the root itself serves as the error view, and retry_view is looked up
 * inside it.
 */
package app.binding;

import android.view.View;

import com.vellafen.vest.blue47wifi.R;

public final class NewsErrorBinding {
    public final View errorView;
    public final View retryView;

    public NewsErrorBinding(View root) {
        this.errorView = root;
        this.retryView = root.findViewById(R.id.retry_view);
    }
}
