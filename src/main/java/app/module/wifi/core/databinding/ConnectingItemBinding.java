/*
 * Binds one connecting-list row: a ResourceEntry drives the title text, a progress bar and a state
 * icon, all found through an id table. setItem sets bit 1 and invalidateAll sets bit 2, and both
 * request a rebind. executeBindings copies and clears the bits under the lock, then reads the item
 * outside it and updates the three views when either bit is set.
 */
package app.module.wifi.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.feature.wifi.databinding.ConnectingBinding;
import app.data.model.ResourceEntry;
import com.vellafen.vest.blue47wifi.R;

public class ConnectingItemBinding extends ConnectingBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.connecting_item_progress, 1);
        VIEW_IDS.put(R.id.connecting_item_state, 2);
        VIEW_IDS.put(R.id.connecting_item_title, 3);
    }

    private long dirtyFlags = -1L;

    public ConnectingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ConnectingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the progress bar from slot 1, the state icon from
        // slot 2 and the title from slot 3.
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setItem(ResourceEntry item) {
        this.mItem = item;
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
        ResourceEntry item = mItem;
        String label = null;
        int state = 0;
        // A null item leaves the label null and the state 0, so the title is cleared, the progress
        // bar is gone and the state icon is invisible.
        if ((flags & 3L) != 0 && item != null) {
            label = item.getLabel();
            state = item.getPriority();
        }
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
            // State 2 shows the progress bar and hides the icon, and state 3 hides the bar and
            // shows the icon. Any other value, such as 1, hides both: the bar as GONE and the icon
            // as INVISIBLE, so the icon still takes its space.
            this.progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            this.stateIcon.setVisibility(state == 3 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
