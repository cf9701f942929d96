/*
 * Builds a RefreshListBinding from an inflated root by hand. The public constructor looks up
 * empty_view first and passes it to the private constructor. That constructor wraps the view in a
 * BaseBinding and resolves the refresh layout, RecyclerView and root layout by id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellafen.vest.blue47wifi.R;

public class RefreshListBindingImpl extends RefreshListBinding {

    public RefreshListBindingImpl(View root) {
        // Delegates so that the empty layout is looked up once and shared by the arguments below.
        this(root, (ConstraintLayout) root.findViewById(R.id.empty_view));
    }

    private RefreshListBindingImpl(View root, ConstraintLayout empty) {
        // img is null, empty_view serves as both root and emptyView, and text is found inside it.
        super(null, root, 0, new BaseBinding(null, empty, 0, null, empty, empty.findViewById(R.id.text)),
              root.findViewById(R.id.refresh_layout), root.findViewById(R.id.recycler_view),
              root.findViewById(R.id.root_layout));
    }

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
