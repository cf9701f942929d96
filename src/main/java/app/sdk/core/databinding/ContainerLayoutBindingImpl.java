/*
 * A concrete binding for the container layout. It maps one container view by id into a two-slot
 * array, with the root in slot 0. It then tags the view with itself and schedules a rebind that
 * only clears the dirty flag, because the layout has no variables.
 */
package app.sdk.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ContainerLayoutBindingImpl extends ContainerLayoutBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.sdk.core.ViewIds.container_layout, 1);
    }

    public long dirtyFlags = -1L;

    public ContainerLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size of 2 covers the root in slot 0 and the container at slot 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private ContainerLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        // The binding is stored on the view under the data-binding tag key so it can be looked up
        // from the view.
        view.setTag(lib.binding.res.BindingIds.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check reads under the same lock that executeBindings and invalidateAll use to
            // write.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flags completes the binding.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 makes hasPendingBindings true until the requested rebind runs
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
