/*
 * Concrete binding that finds three views by id in an inflated root and hands them to its
 * superclass. It tags the root with itself, and since it has no variables or observed fields, its
 * only state is a dirty flag.
 */
package app.di.factories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.vellafen.vest.blue47wifi.R;

public class AdLifecycle extends app.databinding.LockScreenContainerBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slots 1 to 3 match the
     * constructor's casts.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.action_button, 1);
        VIEW_IDS.put(R.id.close_button, 2);
        VIEW_IDS.put(R.id.hint_view, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public AdLifecycle(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 4-slot array from VIEW_IDS. A view of the wrong class
        // makes the casts below throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private AdLifecycle(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        // Clears any plain tag on the root, then stores this binding under the data binding key so
        // it can be looked up from the root later.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending.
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
            // Only clears the flag, because there is nothing to write into the views.
            dirtyFlags = 0L;
        }
    }
}
