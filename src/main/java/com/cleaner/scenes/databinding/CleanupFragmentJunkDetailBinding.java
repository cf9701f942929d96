/*
 * Concrete binding that finds its RecyclerView and button by id and binds no variables, so each
 * data-binding hook does nothing or reports no work.
 */
package com.cleaner.scenes.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class CleanupFragmentJunkDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Button button;

    public CleanupFragmentJunkDetailBinding(Object bindingComponent, View root) {
        // Zero observed fields, which fits onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // findViewById returns null when the root has no view with this id, and the field then
        // stays null.
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.button = root.findViewById(R.id.button);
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
        // Returning false tells the caller that this binding has no variable with that id.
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
