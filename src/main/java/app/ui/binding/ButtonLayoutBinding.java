package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.h5.play.ViewIds;

public class ButtonLayoutBinding extends BaseLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.draw,  1);
    }
    // views
    public final ConstraintLayout mBoundView0;

    public long mDirtyFlags = -1L;

    public ButtonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ButtonLayoutBinding(DataBindingComponent domain, View root, Object[] bindings) {
        super(domain, root, 0, (Button) bindings[1]);
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Runs the data binding pipeline
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Determines if there are pending or running bindings that need to be rebound.
     *
     * @return true if any of the dirty flags are set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * This layout observes no fields, so a change never requires a rebind.
     *
     * @param localFieldId Parameter or field Id representing the field that changed
     * @param object       data changed
     * @param fieldId      specific part of the data changed
     * @return always false
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }
}
