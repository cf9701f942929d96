/*
 * Connects a layout's gold_text TextView and container LinearLayout to the fields of
 * UserWalletBinding, with no variables and no observed fields. The public constructor finds the
 * views by ID once, the private one hands them to the superclass and tags the root with this
 * binding, and dirtyFlags is 1 while a rebind is owed and 0 after executeBindings.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.lib.common.core.databinding.UserWalletBinding;
import com.vellafen.vest.blue47wifi.R;

public class UserWalletBinder extends UserWalletBinding {
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.gold_text, 1);
        // Slots 1 and 2, so the array from mapBindings needs size 3.
        VIEW_IDS.put(R.id.container, 2);
    }

    private long dirtyFlags = -1L;

    public UserWalletBinder(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private UserWalletBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the gold_text view, fills both the first and third parameters, so those two
        // superclass fields name one TextView.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[1]);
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
