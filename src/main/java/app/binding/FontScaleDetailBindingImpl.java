/*
 * Builds a FontScaleDetailBinding from an inflated root by looking up seven child views by id,
 * with no binding component and no observed fields.
 */
package app.binding;

import android.view.View;

import com.vellafen.vest.blue47wifi.R;

public class FontScaleDetailBindingImpl extends FontScaleDetailBinding {

    public FontScaleDetailBindingImpl(View root) {
        // The views go to the parent constructor in its parameter order, and a layout that lacks
        // one of these ids gives null for that view.
        super(null, root, 0, root.findViewById(R.id.title_text), root.findViewById(R.id.action_button),
            root.findViewById(R.id.icon), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.arrow_icon),
            root.findViewById(R.id.count_text), root.findViewById(R.id.content_layout));
    }

    /**
     * All the binding hooks below are no-ops, so nothing refreshes these views except code that
     * writes to them directly.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
