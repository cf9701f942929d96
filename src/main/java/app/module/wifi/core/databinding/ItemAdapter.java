/*
 * Shows a WifiInfo2 item's SSID in a row that also holds two ImageViews; only the SSID text is set
 * from data. dirtyFlags keeps two bits: 1 means a new item was set, and 2 means everything is
 * invalid. setItem and invalidateAll each mark their bit and request a rebind. executeBindings
 * takes and clears the flags under the lock before it reads the item.
 */
package app.module.wifi.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.wifi.WifiInfoBinding;
import app.network.data.WifiInfo2;
import com.vellafen.vest.blue47wifi.R;

public class ItemAdapter extends WifiInfoBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.item_wifi_info_more_iv, 1);
        VIEW_IDS.put(R.id.item_wifi_info_signal_iv, 2);
        VIEW_IDS.put(R.id.item_wifi_info_ssid_tv, 3);
    }

    private long dirtyFlags = -1L;

    public ItemAdapter(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ItemAdapter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in; that is enough because executeBindings tests both
            // bits through mask 3.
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
    public void setItem(WifiInfo2 item) {
        this.mItem = item;
        synchronized (this) {
            // Example: after construction the flags are 2, and this makes them 3. The next
            // executeBindings sees 3 & 3 != 0 and writes the SSID.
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
        WifiInfo2 item = mItem;
        String ssid = null;
        // With a null item, ssid stays null and the text view is still given null, which leaves it
        // showing no text.
        if ((flags & 3L) != 0 && item != null) {
            ssid = item.getSsid();
        }
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.ssidText, ssid);
        }
    }
}
