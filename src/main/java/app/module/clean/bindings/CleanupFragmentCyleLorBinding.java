/*
 * Binding for the media clean fragment layout. It maps ten view ids into an 11-slot array, hands
 * the views to MediaCleanBinding's constructor, and tags the root with itself. It binds no
 * variables. The dirty flag only records whether invalidateAll has run since the last
 * executeBindings.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.main.cleanup.databinding.MediaCleanBinding;
import com.vellafen.vest.blue47wifi.R;

public class CleanupFragmentCyleLorBinding extends MediaCleanBinding {
    /**
     * Each id's value is its index in the bindings array, which the private constructor reads by
     * position.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.action_button, 1);
        VIEW_IDS.put(R.id.content_view, 2);
        VIEW_IDS.put(R.id.selct_count, 3);
        VIEW_IDS.put(R.id.empty_view, 4);
        VIEW_IDS.put(R.id.footer_view, 5);
        VIEW_IDS.put(R.id.icon_view, 6);
        VIEW_IDS.put(R.id.media_switch, 7);
        VIEW_IDS.put(R.id.recycler_view, 8);
        VIEW_IDS.put(R.id.tips_text, 9);
        VIEW_IDS.put(R.id.title_view, 10);
    }

    private long dirtyFlags = -1L;

    public CleanupFragmentCyleLorBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots, one more than the highest index, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private CleanupFragmentCyleLorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve superclass parameters are filled from ten views. Slot 1 (action_button) and slot
        // 3 (selct_count) are each passed twice, so two superclass fields refer to the same view.
        // Every cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (FrameLayout) bindings[4],
                (LinearLayout) bindings[5],
                (ImageView) bindings[6],
                (RadioGroup) bindings[7],
                (RecyclerView) bindings[8],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[10]);
        root.setTag(null);
        // The root tag is reset before this binding is stored under the data-binding id, so
        // lookups from the root find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first pass right after construction.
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
            // Nothing is written to the views. Executing only marks the binding clean.
            dirtyFlags = 0L;
        }
    }
}
