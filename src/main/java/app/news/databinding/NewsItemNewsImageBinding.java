/*
 * Hand-written binding for a news image cell: it finds the headline, summary and image views by id
 * in the given root and keeps them in final fields. It declares no variables and observes nothing,
 * so every binding hook below does nothing or reports false.
 */
package app.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

public class NewsItemNewsImageBinding extends ViewDataBinding {
    public final TextView headlineText;
    public final TextView summaryText;
    public final ImageView newsImage;

    public NewsItemNewsImageBinding(View root) {
        // No binding component and zero local fields, so the base class has no observables to
        // register for this binding.
        super(null, root, 0);
        // Each findViewById yields null when the root's layout has no view with that id.
        this.headlineText = root.findViewById(R.id.headline_text);
        this.summaryText = root.findViewById(R.id.summary_text);
        this.newsImage = root.findViewById(R.id.news_image);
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
