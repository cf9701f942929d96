package app.news.feature.feed.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class NewsFragmentContainerBinding extends ViewDataBinding {
    public final View contentView;

    public NewsFragmentContainerBinding(View root) {
        super(null, root, 0);
        this.contentView = root;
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
