/*
 * Binds nothing beyond its root: the one-slot array from mapBindings is ignored and the superclass
 * gets zero local fields. Its state is one dirty bit guarded by the instance lock. invalidateAll
 * raises it when the binding is built, and executeBindings drops it.
 */
package app.di.factories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class UlLayoutUnlockRedPackPlusBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;

    public UlLayoutUnlockRedPackPlusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private UlLayoutUnlockRedPackPlusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        // Storing the binding under the dataBinding tag lets later lookups on this root return
        // this instance instead of making a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // No observable fields are tracked, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
