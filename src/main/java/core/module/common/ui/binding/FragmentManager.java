/*
 * Binds a dialog layout by mapping seven id-tagged views into the
 * LibcommonFragmentDialSucDialogBinding superclass. The public constructor runs mapBindings into
 * an eight-slot array. The private one casts the slots to their view types, passes them to the
 * superclass, tags the root with this binding and schedules a rebind. No variables are bound, so
 * each rebind only clears the dirty flag.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.dialog.databinding.LibcommonFragmentDialSucDialogBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import com.vellafen.vest.blue47wifi.R;

public class FragmentManager extends LibcommonFragmentDialSucDialogBinding {
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each value is the view's slot in the mapped array. The constructor's casts rely on these
        // exact numbers.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.gold_coin_view, 1);
        VIEW_IDS.put(R.id.cl_content, 2);
        VIEW_IDS.put(R.id.fl_ad_container, 3);
        VIEW_IDS.put(R.id.iv_close, 4);
        VIEW_IDS.put(R.id.tv_get_reward, 5);
        VIEW_IDS.put(R.id.tv_gold_coin_number, 6);
        VIEW_IDS.put(R.id.tv_level, 7);
    }

    private long dirtyFlags = -1L;

    public FragmentManager(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7, one past the highest slot in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private FragmentManager(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the gold_coin_view, is passed as both the first and the fourth view argument, so
        // those two superclass fields refer to the same MySelfGoldView. Slots 2 to 7 are passed
        // once each, in order.
        super(bindingComponent, root, 0,
                (MySelfGoldView) bindings[1],
                (ConstraintLayout) bindings[2],
                (FrameLayout) bindings[3],
                (MySelfGoldView) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);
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
        // Returns false for every variable id, since the binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does, and it makes hasPendingBindings return
            // false.
            dirtyFlags = 0L;
        }
    }
}
