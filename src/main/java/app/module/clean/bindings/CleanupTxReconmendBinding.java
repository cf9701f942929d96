/*
 * Binds a layout holding one recycler view and no data variables, handing the view to the
 * AppDispatchers base. The public constructor maps the recycler view ID to slot 1, tags the root
 * with this binding and calls invalidateAll; executeBindings only clears the resulting dirty flag
 * and never touches the recycler view.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.cleanup.res.databinding.AppDispatchers;
import com.vellafen.vest.blue47wifi.R;

public class CleanupTxReconmendBinding extends AppDispatchers {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
    }

    private long dirtyFlags = -1L;

    public CleanupTxReconmendBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers slot 0 and slot 1, the only entry in VIEW_IDS, which the next constructor
        // casts to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private CleanupTxReconmendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the -1 it starts with, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
