/*
 * Binds a view tree with two TextViews and a RecyclerView found by id, passing them to the
 * superclass; nothing else is bound. The constructor tags the root and marks it dirty, and each
 * binding pass only resets the flag to 0.
 */
package core.cleanup.module.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class PointFragmentBinding extends app.core.tools.cleanup.databinding.FragmentPointBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids map to slots 1 to 3 in cast order, so R.id.hint_text takes slot 2 and becomes the
        // second TextView argument.
        VIEW_IDS.put(R.id.count_text, 1);
        VIEW_IDS.put(R.id.hint_text, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }

    private long dirtyFlags = -1L;

    public PointFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots leave index 0 free and reach 3, the highest VIEW_IDS index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PointFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3]);
        // Clears the root's plain tag before this binding stores itself under the dataBinding key.
        root.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
