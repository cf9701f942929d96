/*
 * Binding for the sorted document clean fragment. It maps six ids to slots 1 to 6 of a 7-slot
 * array and passes them, in that order, to CleanBinding's constructor. The root is then tagged
 * with this binding. The binding holds no data. Its dirty flag is set by invalidateAll and cleared
 * by executeBindings.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cleaner.resources.databinding.CleanBinding;
import com.vellafen.vest.blue47wifi.R;

public class CleanupFragmentDocumentSortCleanBinding extends CleanBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.count_text, 1);
        VIEW_IDS.put(R.id.empty_view, 2);
        VIEW_IDS.put(R.id.footer_view, 3);
        VIEW_IDS.put(R.id.list_view, 4);
        VIEW_IDS.put(R.id.recycler_view, 5);
        VIEW_IDS.put(R.id.select_all_button, 6);
    }

    /**
     * Nonzero from the start, and set to 1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CleanupFragmentDocumentSortCleanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private CleanupFragmentDocumentSortCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast to the type the superclass expects: empty_view as a TextView and
        // list_view as a LinearLayout. A layout that gives one of these ids another view class
        // makes the constructor throw ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[5],
                (ImageView) bindings[6]);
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
            // The read is under the same monitor as the writes, so it sees the latest flag.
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
            // Only clears the flag. None of the six views is written here.
            dirtyFlags = 0L;
        }
    }
}
