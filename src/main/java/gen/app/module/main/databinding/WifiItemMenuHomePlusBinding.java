/*
 * Passes two views of a menu row, an icon and a title found by id, to the base class it extends.
 * It then tags the root with this binding and schedules one pass. The layout has no variables and
 * no observed fields, so the pass only resets the dirty flag and pending bindings clear after it.
 */
package gen.app.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.vellafen.vest.blue47wifi.R;

public class WifiItemMenuHomePlusBinding extends app.main.wifi.home.databinding.CleanupItem {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The icon takes slot 1 and the title slot 2, matching the order of the parent
        // constructor's arguments.
        VIEW_IDS.put(R.id.menu_icon, 1);
        VIEW_IDS.put(R.id.menu_title, 2);
    }

    private long dirtyFlags = -1L;

    public WifiItemMenuHomePlusBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 3 gives slots 0 to 2. Adding a third mapped view would need slot 3 and a
        // count of 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private WifiItemMenuHomePlusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after the views are in place and the root is tagged, so the scheduled pass
        // finds a complete binding.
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
        // No variables exist in this layout, so every id is rejected.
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
