/*
 * Binding for the shared header include. It maps header_bg and toolbar into a 3-slot array, keeps
 * them as public fields, and tags the root with itself. CleanupActivityCyleLorBinding builds one
 * of these for its header and drives it through invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindingsOn.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class CleanupIncludeHeaderBinding extends ViewDataBinding {
    public final View headerBg;
    public final Toolbar toolbar;

    /**
     * The ids map to indices 1 and 2, so 3 slots are allocated and index 0 is not assigned by this
     * table.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header_bg, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    private long dirtyFlags = -1L;

    public CleanupIncludeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CleanupIncludeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // header_bg is kept as a plain View, so any view class works for it. toolbar must be an
        // androidx Toolbar, or the cast throws.
        this.headerBg = (View) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Invalidates itself on creation. When built inside the activity binding, that parent's
        // constructor invalidates it again through its own invalidateAll.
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
        // Has no child bindings, so only its own flag decides.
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
        // Only clears the flag. headerBg and toolbar are not written.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
