/*
 * Fills two stacked progress bars and a text view from three observable fields on a
 * CashProgressLayout host. bindHost stores the host and marks it dirty. onFieldChange sets one
 * dirty bit per changed field. Each rebind runs executeBindings, which re-registers listeners on
 * the host's current fields and rewrites only the views whose bits are set. Progress is split
 * across the bars: the first fills up to its own max, and the overflow goes to the second.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import com.mc.cpyr.lib_common.RedPacketHolder;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import com.vellafen.vest.blue47wifi.R;

public class ClickedItem extends RedPacketHolder.ProgressViews {
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.first_bar, 1);
        VIEW_IDS.put(R.id.second_bar, 2);
        VIEW_IDS.put(R.id.value_text, 3);
    }

    private static final int FIELD_ALL = 0;

    // flag 0 (hostMProgress), flag 1 (hostSMAX), flag 2 (hostMMaxProgress), flag 3 (host), flag 4 (invalidate all)
    private long dirtyFlags = -1L;

    public ClickedItem(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ClickedItem(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
                (ProgressBar) bindings[1],
                (ProgressBar) bindings[2],
                (TextView) bindings[3]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 (0x10) stands for a full rebind. Every mask tested in executeBindings includes
            // it, so all three views are rewritten.
            dirtyFlags = 0x10L;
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

    /**
     * ORs in bit 3 instead of overwriting the flags, so field changes already pending are kept.
     * The new host's fields are registered on the next pass.
     */
    @Override
    public void bindHost(CashProgressLayout host) {
        this.mHost = host;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications from local fields 0 to 2 are accepted; anything else
        // returns false. For example, localFieldId 2 sets bit 0x4.
        if (fieldId != FIELD_ALL || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CashProgressLayout host = mHost;
        ObservableField<Integer> progressField = null;
        ObservableField<String> maxTextField = null;
        ObservableField<Integer> maxProgressField = null;
        if (host != null) {
            progressField = host.getMProgress();
            maxTextField = host.getSMAX();
            maxProgressField = host.getMMaxProgress();
        }
        // Registration runs before the early return, so listeners always follow the host's current
        // fields. Passing null clears the listener in that slot.
        updateRegistration(0, progressField);
        updateRegistration(1, maxTextField);
        updateRegistration(2, maxProgressField);
        if (flags == 0L || host == null) {
            return;
        }
        Integer progressValue = progressField != null ? progressField.get() : null;
        Integer maxProgressValue = maxProgressField != null ? maxProgressField.get() : null;
        int progress = progressValue != null ? progressValue : 0;
        int firstMax = firstBar.getMax();
        // The mask 0x1c covers the max-progress field, the host and a full rebind. A missing or
        // negative max becomes 0.
        if ((flags & 0x1cL) != 0) {
            secondBar.setMax(Math.max(maxProgressValue != null ? maxProgressValue : 0, 0));
        }
        if ((flags & 0x1dL) != 0) {
            // The mask 0x1d adds the progress field. For example, with firstMax 100 and progress
            // 130 the first bar shows 100 and the second shows 30. With progress -5, both bars
            // show 0.
            firstBar.setProgress(Math.max(Math.min(progress, firstMax), 0));
            secondBar.setProgress(Math.max(progress - firstMax, 0));
        }
        if ((flags & 0x1aL) != 0) {
            // The mask 0x1a covers the max-text field, the host and a full rebind. A null field
            // leaves the view with no text.
            valueText.setText(maxTextField != null ? maxTextField.get() : null);
        }
    }
}
