/*
 * Binds a lottery red-packet dialog by mapping three id-tagged views into the
 * LibcommonFragmentLotteryRedPacketBinding superclass. The public constructor fills a four-slot
 * array through mapBindings. The private one casts slots 1 to 3, passes them on, tags the root
 * with this binding and schedules a rebind. No variables are bound, so each rebind just clears the
 * dirty flag.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.dialog.databinding.LibcommonFragmentLotteryRedPacketBinding;
import com.vellafen.vest.blue47wifi.R;

public class LotteryRedPacketBinder extends LibcommonFragmentLotteryRedPacketBinding {
    private static final SparseIntArray VIEW_IDS;

    static {
        // The slot numbers 1 to 3 decide which constructor argument each view becomes.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.claim_button, 1);
        VIEW_IDS.put(R.id.close_button, 2);
        VIEW_IDS.put(R.id.content_text, 3);
    }

    private long dirtyFlags = -1L;

    public LotteryRedPacketBinder(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private LotteryRedPacketBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an ImageView and slots 2 and 3 TextViews, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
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
        // Returns false for every variable id, since none are defined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, leaving hasPendingBindings false until the next
            // invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
