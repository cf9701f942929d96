/*
 * Connects the web layout's back button and web view to the inherited web binding, and tracks
 * pending rebinds in a dirty bit mask. The public constructor lets mapBindings collect views into
 * an array by the id table. The private constructor casts them into the parent's fields and tags
 * the root. setVm and invalidateAll raise bits that executeBindings clears without touching any
 * view.
 */
package app.module.feature.navigation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModel;
import com.vellafen.vest.blue47wifi.R;

public class PipeLayoutWebBinding extends com.module.web.core.databinding.WebBinding {
    /**
     * Slot index for each view id: mapBindings puts the back button at 1 and the web view at 2.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back_button, 1);
        VIEW_IDS.put(R.id.web_view, 2);
    }

    // 0x1 bindings, 0x2 vm
    private long dirtyFlags = -1L;

    public PipeLayoutWebBinding(DataBindingComponent bindingComponent, View root) {
        // Length 3 holds slots 0 to 2, of which only 1 and 2 are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private PipeLayoutWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (WebView) bindings[2]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setVm(ViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 sets the bindings bit and the vm bit together, so hasPendingBindings stays true
            // until the next executeBindings.
            dirtyFlags = 0x3L;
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
