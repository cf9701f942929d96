/*
 * Binds a junk list container with an action text, an arrow icon, two recycler views, a toggle
 * row, a header row, a separator and summary and total texts, and declares no data variables. It
 * extends the same-named binding in app.cleanup.core.databinding, so that base is written with its
 * qualified name. The constructor hands the nine views to the base in slot order, tags the root
 * and sets the single dirty flag, which executeBindings clears without writing to views.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class CleanupTxJunkContainerBinding extends app.cleanup.core.databinding.CleanupTxJunkContainerBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 9 feed the base constructor in this order, with size 10 given to mapBindings
        // so slot 9 fits; adding a view needs a new slot, a larger size and a matching cast in the
        // constructor.
        VIEW_IDS.put(R.id.action_text, 1);
        VIEW_IDS.put(R.id.arrow_icon, 2);
        VIEW_IDS.put(R.id.detail_recycler, 3);
        VIEW_IDS.put(R.id.expand_recycler, 4);
        VIEW_IDS.put(R.id.toggle_button, 5);
        VIEW_IDS.put(R.id.header, 6);
        VIEW_IDS.put(R.id.separator, 7);
        VIEW_IDS.put(R.id.summary_text, 8);
        VIEW_IDS.put(R.id.total_text, 9);
    }

    private long dirtyFlags = -1L;

    public CleanupTxJunkContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private CleanupTxJunkContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (View) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]);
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
