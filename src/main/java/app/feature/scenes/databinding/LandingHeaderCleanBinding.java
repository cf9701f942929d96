/*
 * Hand-written binding for the landing header. It finds the title and subtitle text views once,
 * and callers set their text directly, since every binding hook does nothing and nothing is ever
 * pending.
 */
package app.feature.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class LandingHeaderCleanBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;

    public LandingHeaderCleanBinding(Object bindingComponent, View root) {
        // Zero local fields, as nothing is observed.
        super(bindingComponent, root, 0);
        // If the root lacks an id, findViewById gives null and that field stays null.
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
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
