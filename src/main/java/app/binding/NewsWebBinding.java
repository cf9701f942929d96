/*
 * A binding for a web page screen that holds an ad container, back and close views, a wrapped
 * error layout, a loading view, a ProgressBar, a title and the WebView. The static inflate method
 * inflates the given layout and hands the result to the protected constructor, which resolves each
 * view by id. The binding component, local fields and every hook go unused.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

public class NewsWebBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final View backView;
    public final View closeView;
    public final NewsErrorBinding errorLayout;
    public final View loadingView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final WebView webView;

    protected NewsWebBinding(View root) {
        super(null, root, 0);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.backView = root.findViewById(R.id.back_view);
        this.closeView = root.findViewById(R.id.close_view);
        // The error section gets its own NewsErrorBinding, so its retry view is found inside
        // error_view and not from the page root.
        this.errorLayout = new NewsErrorBinding(root.findViewById(R.id.error_view));
        this.loadingView = root.findViewById(R.id.loading_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.titleView = root.findViewById(R.id.title_view);
        this.webView = root.findViewById(R.id.web_view);
    }

    /**
     * The caller chooses layoutId. With attachToRoot true and a non-null parent, LayoutInflater
     * returns the parent, so the ids are looked up from there.
     */
    public static NewsWebBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return new NewsWebBinding(inflater.inflate(layoutId, root, attachToRoot));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
