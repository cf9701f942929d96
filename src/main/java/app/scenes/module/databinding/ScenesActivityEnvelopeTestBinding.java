/*
 * A data-binding class for the envelope test screen that exposes only its FrameLayout container.
 * It binds no variables, so every hook is empty or returns false, and the caller puts content into
 * the container.
 */
package app.scenes.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ScenesActivityEnvelopeTestBinding extends ViewDataBinding {
    public final FrameLayout container;

    public ScenesActivityEnvelopeTestBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the layout has no view with this id.
        this.container = root.findViewById(R.id.container);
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
