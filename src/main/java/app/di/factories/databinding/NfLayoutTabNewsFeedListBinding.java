/*
 * Binds a tab layout to WrongTipsDialogBinding plus two views this class holds itself. A five-slot
 * array from mapBindings supplies the TabLayout and ViewPager2 to the superclass from slots 1 and
 * 2, and the empty and loading views from slots 3 and 4 to the fields below. Once the root is
 * tagged with this binding, a single dirty bit tracks a pending rebind, and that rebind only
 * clears the bit.
 */
package app.di.factories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.vellafen.vest.blue47wifi.R;

public class NfLayoutTabNewsFeedListBinding extends app.di.factories.binding.WrongTipsDialogBinding {
    /**
     * Set once from slot 3 and never reassigned; the superclass does not receive it.
     */
    public final FrameLayout emptyView;
    public final ProgressBar loadingView;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
        VIEW_IDS.put(R.id.empty_view, 3);
        VIEW_IDS.put(R.id.loading_view, 4);
    }

    private long dirtyFlags = -1L;

    public NfLayoutTabNewsFeedListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private NfLayoutTabNewsFeedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TabLayout) bindings[1],
                (ViewPager2) bindings[2]);
        this.emptyView = (FrameLayout) bindings[3];
        this.loadingView = (ProgressBar) bindings[4];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after both final fields are assigned, so they are set before any rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
