/*
 * Concrete binding for the activity layout that includes a header. It maps the root's view tree
 * once and passes the action TextView, together with a nested CleanupIncludeHeaderBinding, to the
 * superclass. It then tags the root with itself. The two dirty states move together: invalidating
 * marks both, the pending check asks each, and executing clears this binding's flag and then runs
 * the header's bindings.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.vellafen.vest.blue47wifi.R;

public class CleanupActivityCyleLorBinding extends com.cleaner.cleanup.databinding.CleanupActivityCyleLorBinding {
    /**
     * Maps view ids to indices in the array that mapBindings fills. The highest index is 2, so 3
     * slots are allocated, and index 0 is not assigned by this table.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.action_view, 1);
        VIEW_IDS.put(R.id.header, 2);
    }

    /**
     * -1 has every bit set, so the binding counts as dirty before the constructor's invalidateAll
     * sets the flag to 1.
     */
    private long dirtyFlags = -1L;

    public CleanupActivityCyleLorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CleanupActivityCyleLorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                new CleanupIncludeHeaderBinding(bindingComponent, (View) bindings[2]));
        // Registers the header as a contained binding, so the header's own rebind requests are
        // routed through this binding.
        setContainedBinding(this.header);
        root.setTag(null);
        // Clears any layout tag on the root, then stores this binding under the data-binding tag
        // id so that DataBindingUtil.getBinding on the root returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this binding's monitor, so a value written by invalidateAll is
        // visible to hasPendingBindings and executeBindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, work is still reported as pending while the header has
        // any.
        return header.hasPendingBindings();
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the header as well, so both bindings observe the same
        // owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Clears this binding's flag first and then runs the header's pending bindings. No views
        // of its own are written.
        executeBindingsOn(header);
    }
}
