/*
 * Binding for a wifi device detail row that exposes only its title text view, found by id once;
 * every data binding hook is a no-op.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class WifiDeviceDetailBinding extends ViewDataBinding {
    public final TextView title;

    public WifiDeviceDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the layout has no R.id.title view.
        this.title = root.findViewById(R.id.title);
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
