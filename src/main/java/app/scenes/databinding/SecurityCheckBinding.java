/*
 * Binding for one step row of a check list: a label and two badges, an image and a progress bar.
 * applyData shows exactly one of the two badges according to the step's state.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.config.model.Token;
import com.vellafen.vest.blue47wifi.R;

public class SecurityCheckBinding extends ViewDataBinding {
    public final TextView name;
    public final ImageView firstBadge;
    public final ProgressBar secondBadge;

    /**
     * Views are found once here; an id missing from the layout leaves its field null.
     */
    public SecurityCheckBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.name = root.findViewById(R.id.name);
        this.firstBadge = root.findViewById(R.id.first_badge);
        this.secondBadge = root.findViewById(R.id.second_badge);
    }

    /** Shows the step's text, a tick once its state is 3 (done), a spinner before. */
    public void applyData(Token token) {
        // Only state 3 counts as done; state 2, or any other value such as 4, keeps the spinner.
        boolean done = token.getState() == 3;
        name.setText(token.getText());
        // GONE, not INVISIBLE, so the hidden badge takes no space and the shown one sits in its
        // place.
        firstBadge.setVisibility(done ? View.VISIBLE : View.GONE);
        secondBadge.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No pending work, since state is written straight to the views in applyData.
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
