/*
 * Connects a layout's five looked-up views, among them a CountDownCloseView and a
 * CashProgressLayout, to the fields of RedPacketHolder.WithdrawBinding; it takes no variables and
 * observes no fields. The public constructor finds the views by ID once, the private one passes
 * them on and registers this binding on the root, and dirtyFlags marks a rebind as owed until
 * executeBindings resets it to 0.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.module.lib.common.RedPacketHolder;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.vellafen.vest.blue47wifi.R;

public class WithdrawCashBinder extends RedPacketHolder.WithdrawBinding {
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btn_continue, 1);
        VIEW_IDS.put(R.id.tv_amount, 2);
        VIEW_IDS.put(R.id.tv_app_name, 3);
        VIEW_IDS.put(R.id.view_close, 4);
        // The IDs take slots 1 to 5, which is why mapBindings is given a size of 6.
        VIEW_IDS.put(R.id.withdraw_progress, 5);
    }

    private long dirtyFlags = -1L;

    public WithdrawCashBinder(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private WithdrawCashBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the btn_continue view, is passed as both the first and second TextView
        // parameters; the rest follow the superclass parameter order, so reordering the slots
        // changes which field gets which view.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (CountDownCloseView) bindings[4],
                (CashProgressLayout) bindings[5]);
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
