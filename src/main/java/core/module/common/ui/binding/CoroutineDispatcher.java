/*
 * Binds a gift dialog layout by mapping seven id-tagged views into the
 * LibcommonFragmentGiftBigDialogBinding superclass. The public constructor builds an eight-slot
 * array with mapBindings. The private one casts slots 1 to 7 to their view types, hands them to
 * the superclass and tags the root with this binding. No variables or observables are bound, so
 * every rebind only clears the dirty flag.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.LibcommonFragmentGiftBigDialogBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import com.vellafen.vest.blue47wifi.R;

public class CoroutineDispatcher extends LibcommonFragmentGiftBigDialogBinding {
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each value is the array slot for that view id. The slot numbers must match the order of
        // the casts in the private constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ad_container, 1);
        VIEW_IDS.put(R.id.amount_text, 2);
        VIEW_IDS.put(R.id.center_button, 3);
        VIEW_IDS.put(R.id.close_button, 4);
        VIEW_IDS.put(R.id.coin_balance, 5);
        VIEW_IDS.put(R.id.dismiss_button, 6);
        VIEW_IDS.put(R.id.layout, 7);
    }

    private long dirtyFlags = -1L;

    public CoroutineDispatcher(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7. The superclass call reads only 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private CoroutineDispatcher(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 must be a MySelfGoldView and slots 1 and 7 must be layout containers. A
        // mismatched layout makes the cast throw ClassCastException.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (MySelfGoldView) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[7]);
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
        // Always returns false, because this binding has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the dirty flag is reset. hasPendingBindings reports false until invalidateAll
            // runs again.
            dirtyFlags = 0L;
        }
    }
}
