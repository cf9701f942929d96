/*
 * Binding for the envelope landing header that finds its recycler view by id in the constructor
 * and keeps it. Its data-binding hooks do nothing: no variables are accepted and no bindings are
 * ever pending.
 */
package app.lib.scenes.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class LandingHeaderEnvelopeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The view is looked up once, so the field keeps that view even if root's children change
     * later.
     */
    public LandingHeaderEnvelopeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
