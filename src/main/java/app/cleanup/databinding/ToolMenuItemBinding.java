/*
 * Binds a tool menu row by looking up its background, icon and title views by id when it is
 * constructed; it declares no binding variables, so every data binding hook does nothing.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ToolMenuItemBinding extends ViewDataBinding {
    public final View vBackground;
    public final ImageView ivIcon;
    public final TextView tvTitle;

    public ToolMenuItemBinding(Object bindingComponent, View root) {
        // Zero local fields are observed, so onFieldChange is never triggered; findViewById
        // returns null for an id the inflated layout lacks.
        super(bindingComponent, root, 0);
        this.vBackground = root.findViewById(R.id.v_background);
        this.ivIcon = root.findViewById(R.id.iv_icon);
        this.tvTitle = root.findViewById(R.id.tv_title);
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
