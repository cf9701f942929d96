/*
 * Binding for a selectable junk row: the constructor finds a name, a title and a check icon, and
 * bind writes an item's name and selection into them. The data binding hooks are no-ops.
 */
package app.scenes.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.config.model.SceneState;
import com.vellafen.vest.blue47wifi.R;

public class JunkDetailViewHolder extends ViewDataBinding {
    public final TextView name;
    public final TextView title;
    public final ImageView icon;

    public JunkDetailViewHolder(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.name = root.findViewById(R.id.name);
        this.title = root.findViewById(R.id.title);
        // The icon is the item_check_iv view, the id that SceneIds also exposes.
        this.icon = root.findViewById(R.id.item_check_iv);
    }

    /**
     * Sets only the name and selection; title keeps whatever callers put there.
     */
    public void bind(SceneState item) {
        name.setText(item.getName());
        // Selected true marks the check, false clears it, so the same view shows both states.
        icon.setSelected(item.getSelected());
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
