/*
 * Binds a screen layout with a tab bar, a view pager, two action texts and an included header that
 * has its own binding. The header binding is built from the header's root view and registered as
 * contained. Every lifecycle call here is forwarded to it: invalidation, pending-state checks, the
 * lifecycle owner and the rebind pass.
 */
package app.gallery.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import app.gallery.ui.databinding.RecycledBinding;
import app.module.clean.bindings.CleanupIncludeHeaderBinding;
import com.google.android.material.tabs.TabLayout;
import com.vellafen.vest.blue47wifi.R;

public class BaseAdapter extends RecycledBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header, 1);
        VIEW_IDS.put(R.id.primary_action, 2);
        VIEW_IDS.put(R.id.secondary_action, 3);
        VIEW_IDS.put(R.id.tab_layout, 4);
        VIEW_IDS.put(R.id.view_pager, 5);
    }

    private long dirtyFlags = -1L;

    public BaseAdapter(DataBindingComponent bindingComponent, View root) {
        // Size 6 holds slots 0 to 5; slot 1 is the header's root view, which is wrapped in its own
        // binding below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private BaseAdapter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                new CleanupIncludeHeaderBinding(bindingComponent, (View) bindings[1]),
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TabLayout) bindings[4],
                (ViewPager) bindings[5]);
        // Links the header as a child binding, so it rebinds together with this one.
        setContainedBinding(this.header);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone also counts, so callers wait for both bindings.
        return header.hasPendingBindings();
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
        // Without this, the header's bindings would not follow the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the header's pending bindings after this binding's own flag has been cleared.
        executeBindingsOn(header);
    }
}
