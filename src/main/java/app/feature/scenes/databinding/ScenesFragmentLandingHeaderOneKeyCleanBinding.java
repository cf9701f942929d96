/*
 * Holds only the root view of the one-key clean landing header. It finds no child views and keeps
 * no variables. Its binding hooks do nothing, so it never reports pending bindings.
 */
package app.feature.scenes.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class ScenesFragmentLandingHeaderOneKeyCleanBinding extends ViewDataBinding {

    public ScenesFragmentLandingHeaderOneKeyCleanBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
