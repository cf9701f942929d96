/*
 * Binds an item layout with an overlay view, a select box, a shadow image and a size text, and
 * declares no data variables. The public constructor gathers the views into slots 1 to 4 and
 * passes them to the CleanupItemBinding base, then tags the root and calls invalidateAll, which
 * sets the dirty flag and asks for a rebind. executeBindings only resets that flag, so after one
 * pass hasPendingBindings returns false until invalidateAll runs again.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.cleanup.databinding.CleanupItemBinding;
import com.vellafen.vest.blue47wifi.R;

public class CleanupItemMediaChildBinding extends CleanupItemBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.overlay, 1);
        VIEW_IDS.put(R.id.select_box, 2);
        VIEW_IDS.put(R.id.shadow_view, 3);
        VIEW_IDS.put(R.id.size_view, 4);
    }

    /**
     * Starts at -1, is set to 1 by the constructor's invalidateAll and back to 0 by
     * executeBindings; any nonzero value means pending.
     */
    private long dirtyFlags = -1L;

    public CleanupItemMediaChildBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CleanupItemMediaChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[2]);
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
