/*
 * Hand-written binding for a news container fragment: the root serves as the content view, and a
 * loading view is looked up inside it. It has no variables or observed fields, so its binding
 * hooks do nothing.
 */
package app.news.feature.feed.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

public class NewsFragmentContainerBinding extends ViewDataBinding {
    public final View contentView;
    public final View loadingView;

    public NewsFragmentContainerBinding(View root) {
        super(null, root, 0);
        // contentView is the root itself, not a child, so hiding it hides the whole layout.
        this.contentView = root;
        // Null when the root has no view with id loading_view.
        this.loadingView = root.findViewById(R.id.loading_view);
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
