/*
 * Hand-written binding for a news fragment layout: the root serves as the content view, and an
 * empty-state view is looked up inside it. It has no variables or observed fields, so its binding
 * hooks do nothing.
 */
package app.news.feature.feed.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

public class NewsFragmentTtBinding extends ViewDataBinding {
    public final View contentView;
    public final View emptyView;

    public NewsFragmentTtBinding(View root) {
        super(null, root, 0);
        // contentView is the root itself rather than a child view.
        this.contentView = root;
        // Null when the root has no view with id empty_view.
        this.emptyView = root.findViewById(R.id.empty_view);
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
