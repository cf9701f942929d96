/*
 * Connects a layout's three looked-up views to the fields of WrongTipsDialogBinding; it takes no
 * variables and observes no fields. The public constructor finds the views by ID once, the private
 * one hands them to the superclass and registers this binding on the root view, and dirtyFlags,
 * guarded by the instance lock, is 1 while a rebind is owed and 0 once executeBindings has run.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.common.lib.ui.databinding.WrongTipsDialogBinding;
import com.vellafen.vest.blue47wifi.R;

public class PhraseWrongTipsBinder extends WrongTipsDialogBinding {
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // These IDs take slots 1 to 3 of the array that mapBindings fills, so the size of 4 passed
        // to it is one past the highest slot.
        VIEW_IDS.put(R.id.dismiss_area, 1);
        VIEW_IDS.put(R.id.dismiss_button, 2);
        VIEW_IDS.put(R.id.ad_container, 3);
    }

    private long dirtyFlags = -1L;

    public PhraseWrongTipsBinder(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PhraseWrongTipsBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 fills both the first and fourth view parameters and slot 2 both the second and
        // fifth, so each such pair of superclass fields names one view; the 0 is the count of
        // observed fields.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (TextView) bindings[2],
                (FrameLayout) bindings[3],
                (View) bindings[1],
                (TextView) bindings[2]);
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
