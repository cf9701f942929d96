/*
 * Binds a layout holding a CheckBox and a RecyclerView to the ConsoleBinding fields it extends.
 * The id table sends check_box to slot 1 and recycler_view to slot 2 of the three-slot array
 * mapBindings fills. The private constructor casts those slots in that order for the superclass.
 * No variables are bound, and a single dirty bit, set at construction, is all a rebind clears.
 */
package app.feature.appproxy.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class BaseAdapter extends app.proxy.core.console.databinding.ConsoleBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.check_box, 1);
        VIEW_IDS.put(R.id.recycler_view, 2);
    }

    private long dirtyFlags = -1L;

    public BaseAdapter(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private BaseAdapter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CheckBox) bindings[1],
                (RecyclerView) bindings[2]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do; hasPendingBindings only checks for zero, so setting 1
            // marks one pending rebind.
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
