/*
 * Binding for a task row with a label and two badges, an image and a progress bar, found by id in
 * the constructor. It has no method to fill them, so callers set text and visibility through the
 * public fields.
 */
package app.scenes.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class TaskViewHolder extends ViewDataBinding {
    public final TextView name;
    public final ImageView firstBadge;
    public final ProgressBar secondBadge;

    public TaskViewHolder(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.name = root.findViewById(R.id.name);
        this.firstBadge = root.findViewById(R.id.first_badge);
        this.secondBadge = root.findViewById(R.id.second_badge);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no bound state can go stale.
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
