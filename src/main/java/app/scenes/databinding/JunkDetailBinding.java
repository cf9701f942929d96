/*
 * Hand-written binding for a junk detail row: the constructor looks up six views by id once, and
 * applyData marks the icon selected when the option is enabled. The data binding hooks are all
 * no-ops, so the views change only through applyData or the public fields.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.config.model.Option;
import com.vellafen.vest.blue47wifi.R;

public class JunkDetailBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ImageView iconView;
    public final TextView title;
    public final View descView;
    public final TextView descText;
    public final TextView size;

    /**
     * findViewById returns null for ids this layout lacks, so any field may be null if the row
     * omits that view.
     */
    public JunkDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.icon = root.findViewById(R.id.icon);
        this.iconView = root.findViewById(R.id.icon_view);
        this.title = root.findViewById(R.id.title);
        this.descView = root.findViewById(R.id.desc_view);
        this.descText = root.findViewById(R.id.desc_text);
        this.size = root.findViewById(R.id.size);
    }

    public void applyData(Option item) {
        // Enabled true sets the icon's selected state, false clears it, so a state-list drawable
        // can show either look.
        icon.setSelected(item.getEnabled());
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False tells the framework nothing is ever waiting, so executePendingBindings has no
        // work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is accepted; values set through the framework are ignored.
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
