/*
 * Binding for the lottery footer layout with one ImageView and no variables; a flag word set by
 * invalidateAll and cleared by executeBindings is all that hasPendingBindings reports.
 */
package common.game.modules.lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class LotteryFootBinding extends ViewDataBinding {
    public final ImageView image;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.image, 1);
    }

    private long dirtyFlags = -1L;

    public LotteryFootBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped and the image is read from slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private LotteryFootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        root.setTag(null);
        // Stores this binding under the data-binding tag so the root view can be mapped back to
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 1 rather than adding a bit.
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
            // Only the flag is cleared; no value is written to the image.
            dirtyFlags = 0L;
        }
    }
}
