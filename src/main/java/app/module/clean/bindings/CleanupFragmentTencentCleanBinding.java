/*
 * Binding for this fragment layout. It maps the header, list and recommend containers to slots 1
 * to 3 of a 4-slot array and passes them as RelativeLayouts to the same-named superclass. It then
 * tags the root with itself. Its only state is the dirty flag, raised by invalidateAll and cleared
 * by executeBindings.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.vellafen.vest.blue47wifi.R;

/**
 * The superclass shares this class's simple name, so it is fully qualified.
 */
public class CleanupFragmentTencentCleanBinding extends app.cleanup.res.databinding.CleanupFragmentTencentCleanBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header_layout, 1);
        VIEW_IDS.put(R.id.list_layout, 2);
        VIEW_IDS.put(R.id.recommend_layout, 3);
    }

    private long dirtyFlags = -1L;

    public CleanupFragmentTencentCleanBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots, because the highest index in VIEW_IDS is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private CleanupFragmentTencentCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three containers must be RelativeLayouts in the layout, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[3]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Invalidates on creation so that a first pass is scheduled.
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
            // Pending whenever the flag is nonzero, that is, from construction or from any
            // invalidateAll until the next executeBindings.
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
            // Clears the flag only. The containers are not written.
            dirtyFlags = 0L;
        }
    }
}
