/*
 * Concrete wifi list binding that fills WifiListBinding from an id table and wraps the toolbar
 * include in an IncludeHeaderBinding child. The child is registered with setContainedBinding and
 * follows the parent: invalidateAll invalidates it, hasPendingBindings falls back to it,
 * setLifecycleOwner passes the owner on, and executeBindings runs its pending work after clearing
 * the parent's bit.
 */
package app.module.wifi.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.module.common.databinding.IncludeHeaderBinding;
import app.module.feature.wifi.databinding.WifiListBinding;
import com.vellafen.vest.blue47wifi.R;

public class AdLifecycle extends WifiListBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 is the include root, which becomes a nested binding below; slots 2 to 4 hold the
        // ad container, recycler view and swipe-refresh layout.
        VIEW_IDS.put(R.id.toolbar_include, 1);
        VIEW_IDS.put(R.id.ad_container, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
        VIEW_IDS.put(R.id.swipe_refresh, 4);
    }

    private long dirtyFlags = -1L;

    public AdLifecycle(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private AdLifecycle(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[4],
                new IncludeHeaderBinding(bindingComponent, (View) bindings[1]));
        // Links the header binding to this binding as its container, after the parent constructor
        // has stored it in toolbarInclude.
        setContainedBinding(this.toolbarInclude);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, the pending state comes from the header: true if the header still
        // has bindings to run.
        return toolbarInclude.hasPendingBindings();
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbarInclude);
    }
}
