/*
 * A concrete ViewDataBinding that only holds an ImageView, a ConstraintLayout and a TextView given
 * by the caller. It binds no variables and observes no fields, because every override returns
 * false or does nothing, so callers set the views up by hand.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BaseBinding extends ViewDataBinding {
    public final ImageView img;
    public final ConstraintLayout emptyView;
    public final TextView text;

    /**
     * Any view argument may be null. RefreshListBindingImpl passes null for img and uses one
     * layout as both root and emptyView.
     */
    public BaseBinding(Object bindingComponent, View root, int localFieldCount,
          ImageView img, ConstraintLayout emptyView, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.emptyView = emptyView;
        this.text = text;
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
