/*
 * Supplies a header layout's views to a header binding base class. The constructor finds eight
 * child views by id, hands them to the parent constructor, tags the root with this binding and
 * schedules a first binding pass. The layout declares no variables or observed fields. So
 * setVariable and onFieldChange always return false, and executeBindings only clears the dirty
 * flag.
 */
package gen.app.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class WifiFragmentWifiHeaderBinding extends app.scenes.databinding.WifiHeaderBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not given to
     * any id here.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.action_button, 1);
        VIEW_IDS.put(R.id.action_view, 2);
        VIEW_IDS.put(R.id.detail_view, 3);
        VIEW_IDS.put(R.id.frame_container, 4);
        VIEW_IDS.put(R.id.recycler_view, 5);
        VIEW_IDS.put(R.id.status_view, 6);
        VIEW_IDS.put(R.id.title_view, 7);
        VIEW_IDS.put(R.id.wifi_icon, 8);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll turns it to 1, and
     * executeBindings turns it to 0.
     */
    private long dirtyFlags = -1L;

    public WifiFragmentWifiHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 is the array length, so slots 0 to 8 exist. A new id given slot 9 would need
        // a count of 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private WifiFragmentWifiHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. An id that is missing from the layout leaves its slot null.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (FrameLayout) bindings[4],
                (RecyclerView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[8]);
        root.setTag(null);
        // Stored under the data binding key, so the binding can be found again from the root view.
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
            // Any nonzero value counts as a pending pass, including the initial -1.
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
