/*
 * Binds the toolbar include by looking up its frame layout and toolbar by id in the given root. It
 * has no variables, observed fields or expressions, so each override does nothing or returns
 * false.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ScenesToolbarIncludeBinding extends ViewDataBinding {
    public final FrameLayout toolbarLayout;
    public final Toolbar toolbar;

    public ScenesToolbarIncludeBinding(Object bindingComponent, View root) {
        // The 0 is the local field count, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // findViewById returns null when the root lacks the id, and the field then stays null.
        this.toolbarLayout = root.findViewById(R.id.toolbar_layout);
        this.toolbar = root.findViewById(R.id.toolbar);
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
        // Returning false refuses every variable id, because this binding holds none.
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
