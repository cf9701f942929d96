/*
 * Binds the confirmation dialog layout. The public constructor looks up its ten views by id, the
 * private one hands them to the superclass in slot order, and the root is tagged with this
 * binding. The layout has no variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.gallery.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.cleanup.album.databinding.CleanupxDialogRecycledConfirmBinding;
import com.vellafen.vest.blue47wifi.R;

public class AdLifecycle extends CleanupxDialogRecycledConfirmBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not read
     * here, so the views start at 1.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ad_container, 1);
        VIEW_IDS.put(R.id.cancel_container, 2);
        VIEW_IDS.put(R.id.close_button, 3);
        VIEW_IDS.put(R.id.count_text, 4);
        VIEW_IDS.put(R.id.delete_container, 5);
        VIEW_IDS.put(R.id.description_text, 6);
        VIEW_IDS.put(R.id.dismiss_button, 7);
        VIEW_IDS.put(R.id.hint_text, 8);
        VIEW_IDS.put(R.id.message_text, 9);
        VIEW_IDS.put(R.id.ok_button, 10);
    }

    private long dirtyFlags = -1L;

    public AdLifecycle(DataBindingComponent bindingComponent, View root) {
        // An array size of 11 leaves room for slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private AdLifecycle(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (LinearLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10]);
        root.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind until executeBindings resets it to 0.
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
        // The layout has no variables, so every id is refused.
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
