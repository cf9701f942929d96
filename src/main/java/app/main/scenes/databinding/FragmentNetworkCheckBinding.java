/*
 * A hand-written binding for a layout with two TextViews, each found by id once, when the binding
 * is constructed. It binds no variables: setVariable always returns false and executeBindings does
 * nothing, so callers set text on the views directly.
 */
package app.main.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class FragmentNetworkCheckBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView linkText;

    public FragmentNetworkCheckBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches root and its descendants and gives null when the id is absent.
        this.countText = root.findViewById(R.id.count_text);
        this.linkText = root.findViewById(R.id.link_text);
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
