/*
 * Binding for the security check header section, holding its description text view found by id.
 * The security check scene binding builds one from its header view.
 */
package app.lib.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class SecurityCheckHeaderBinding extends ViewDataBinding {
    public final TextView descText;

    /**
     * Searches only within root, so desc_text must be inside the header section and not elsewhere
     * in the scene.
     */
    public SecurityCheckHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.descText = root.findViewById(R.id.desc_text);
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

    /**
     * Empty because there are no bindings to run; the description is set directly through
     * descText.
     */
    @Override
    protected void executeBindings() {
    }
}
