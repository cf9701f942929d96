/*
 * A hand-written binding for a toolbar layout that looks up its background view and Toolbar by id
 * once, in the constructor. It binds no variables: every override does nothing or returns false,
 * so the binding never reports pending work and rejects any variable set on it.
 */
package app.lib.scenes.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class SecurityCheckTitleBinding extends ViewDataBinding {
    public final View backgroundView;
    public final Toolbar toolbar;

    public SecurityCheckTitleBinding(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // findViewById gives null when the inflated layout has no view with this id, so either
        // field can be null.
        this.backgroundView = root.findViewById(R.id.toolbar_background);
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
