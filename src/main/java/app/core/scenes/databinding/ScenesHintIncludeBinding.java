/*
 * Binding for the hint include that finds its hint text under the given root once, in the
 * constructor. It holds no variables, so nothing is ever pending or executed.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ScenesHintIncludeBinding extends ViewDataBinding {
    public final TextView hintText;

    public ScenesHintIncludeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.hintText = root.findViewById(R.id.hint_text);
    }

    /**
     * There are no bound expressions to mark dirty, so this does nothing.
     */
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
