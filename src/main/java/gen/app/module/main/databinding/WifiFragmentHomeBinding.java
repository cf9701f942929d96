/*
 * Binds the home fragment layout: five looked-up views go to the superclass, and the title_bar
 * view is bound with its own layout as a WifiToolbarHeaderBinding. That child is registered as a
 * contained binding, and each of invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings acts on this binding first and then on the child. No variables are taken and no
 * fields are observed.
 */
package gen.app.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class WifiFragmentHomeBinding extends app.module.wifi.lib.databinding.WifiFragmentHomeBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.action_layout, 1);
        VIEW_IDS.put(R.id.bottom_recycler, 2);
        VIEW_IDS.put(R.id.function_recycler, 3);
        VIEW_IDS.put(R.id.header_container, 4);
        VIEW_IDS.put(R.id.title_bar, 5);
        // Slots 1 to 6, which is why mapBindings gets a size of 7.
        VIEW_IDS.put(R.id.wifi_recycler, 6);
    }

    private long dirtyFlags = -1L;

    public WifiFragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private WifiFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is not cast to a view but bound with the wifi_toolbar_header layout, giving the
        // child binding that the superclass keeps as titleBar.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[3],
                (FrameLayout) bindings[4],
                (WifiToolbarHeaderBinding) bind(bindingComponent, (View) bindings[5], R.layout.wifi_toolbar_header),
                (RecyclerView) bindings[6]);
        // Has to follow the superclass constructor, which is where titleBar gets its value; being
        // contained ties the child's rebinds to this binding.
        setContainedBinding(this.titleBar);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With nothing pending here, the answer comes from the child, so a title bar with its own
        // pending changes still makes this return true.
        return titleBar.hasPendingBindings();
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
        // The child gets the same owner, so LiveData it binds follows the same lifecycle as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the child's pending bindings right after this binding's flag is cleared, so both
        // update in one pass.
        executeBindingsOn(titleBar);
    }
}
