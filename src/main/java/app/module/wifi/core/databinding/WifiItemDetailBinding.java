/*
 * Shows a NamedResourceEntry as a label and a value in two TextViews found by mapBindings.
 * setEntry stores the entry and sets dirty bit 1, and invalidateAll sets bit 2; both then request
 * a rebind. executeBindings copies and clears the bits under the lock, then writes both texts
 * whenever either bit was set.
 */
package app.module.wifi.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.NamedResourceEntry;
import app.databinding.wifi.WifiItemPresenter;
import com.vellafen.vest.blue47wifi.R;

public class WifiItemDetailBinding extends WifiItemPresenter {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.detail_item_label, 1);
        VIEW_IDS.put(R.id.detail_item_value, 2);
    }

    private long dirtyFlags = -1L;

    public WifiItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private WifiItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2; a pending entry bit is still covered because
            // executeBindings checks mask 3.
            dirtyFlags = 2L;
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
    public void setEntry(NamedResourceEntry entry) {
        // The field is written before the flag and the rebind request, so the rebind this call
        // triggers reads the new entry.
        this.mEntry = entry;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once into a local, so both getters work on the same entry even if setEntry runs in
        // between.
        NamedResourceEntry entry = mEntry;
        String label = null;
        String value = null;
        // Example: with a null entry and flags 3, label and value stay null and both TextViews are
        // set to null, so they show no text. With flags 0, nothing is touched.
        if ((flags & 3L) != 0 && entry != null) {
            label = entry.getLabel();
            value = entry.getValue();
        }
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, label);
            TextViewBindingAdapter.setText(this.valueText, value);
        }
    }
}
