/*
 * Binds a view tree with five id-matched views, btn_withdraw, close_view, progress_layout,
 * tv_money and tv_remain, handed to the superclass in slot order. No variables or observable
 * fields are bound, so the dirty flag only tracks whether a binding pass is due. invalidateAll
 * sets the flag and executeBindings clears it.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.common.lib.ui.databinding.LibcommonDialogMoneyTaskBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.vellafen.vest.blue47wifi.R;

public class AdLifecycle extends LibcommonDialogMoneyTaskBinding {
    /**
     * Filled in by the static block below before any constructor can read it, because class
     * initialization runs first.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btn_withdraw, 1);
        VIEW_IDS.put(R.id.close_view, 2);
        VIEW_IDS.put(R.id.progress_layout, 3);
        VIEW_IDS.put(R.id.tv_money, 4);
        VIEW_IDS.put(R.id.tv_remain, 5);
    }

    private long dirtyFlags = -1L;

    public AdLifecycle(DataBindingComponent bindingComponent, View root) {
        // Six slots cover index 0 plus the five VIEW_IDS entries at 1 to 5, so R.id.tv_remain in
        // slot 5 becomes the last argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private AdLifecycle(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (CountDownCloseView) bindings[2],
                (CashProgressLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 instead of ORing is enough, because this binding has just one flag bit.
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
