/*
 * A data-binding class over a layout that exposes one text view and binds no variables. Every
 * binding hook is empty or returns false, so callers set the text on valueText themselves.
 */
package app.scenes.holder;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class WifiDeviceViewHolder extends ViewDataBinding {
    public final TextView valueText;

    public WifiDeviceViewHolder(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the root holds no view with this id.
        this.valueText = root.findViewById(R.id.value_text);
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
