/*
 * Hand-written binding for a layout with a toolbar include and a frame container. The include gets
 * its own ScenesToolbarIncludeBinding, built over the toolbar_layout view with the same binding
 * component. There are no variables or observed fields, so every binding hook is empty or returns
 * false.
 */
package app.open.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import app.core.scenes.databinding.ScenesToolbarIncludeBinding;
import com.vellafen.vest.blue47wifi.R;

public class ContainerTitleBinding extends ViewDataBinding {
    public final ScenesToolbarIncludeBinding toolbarLayout;
    public final FrameLayout container;

    public ContainerTitleBinding(Object bindingComponent, View root) {
        // Zero local fields, so nothing here is observed for changes.
        super(bindingComponent, root, 0);
        // The nested binding is made directly from the found view; if toolbar_layout is missing,
        // that view is null when it is handed over.
        this.toolbarLayout = new ScenesToolbarIncludeBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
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
