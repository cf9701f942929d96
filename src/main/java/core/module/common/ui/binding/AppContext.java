/*
 * Binds a header layout by mapping seven id-tagged views into a RedPacketHolder.GameHeaderBinding,
 * with only minimal data-binding bookkeeping. The public constructor runs mapBindings to fill an
 * eight-slot array. The private constructor passes slots 1 to 7 to the superclass, tags the root
 * with this binding and schedules a rebind. No variables or observable fields are bound, so each
 * rebind only clears the dirty flag.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.lib.common.res.RedPacketHolder;
import com.vellafen.vest.blue47wifi.R;

public class AppContext extends RedPacketHolder.GameHeaderBinding {
    /**
     * Maps each resource id to its slot in the array that mapBindings returns. The slot number
     * decides which superclass parameter receives that view, so renumbering an entry changes the
     * wiring.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.host, 1);
        VIEW_IDS.put(R.id.background, 2);
        VIEW_IDS.put(R.id.go2_cornucopia, 3);
        VIEW_IDS.put(R.id.icon, 4);
        VIEW_IDS.put(R.id.label, 5);
        VIEW_IDS.put(R.id.money, 6);
        VIEW_IDS.put(R.id.withdraw, 7);
    }

    private long dirtyFlags = -1L;

    public AppContext(DataBindingComponent bindingComponent, View root) {
        // The count 8 is one more than the highest slot in VIEW_IDS. The superclass call reads
        // only slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private AppContext(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);
        root.setTag(null);
        // Storing the binding under the dataBinding key lets it be looked up from the root view.
        // invalidateAll then schedules the first pass.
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
            // Clearing the flag under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
