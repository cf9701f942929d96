/*
 * Exposes a toolbar header layout's status bar view and Toolbar as public final fields. They are
 * found by id in the inflated views when the binding is built. The static inflate and bind helpers
 * create the binding through the layout id. The constructor then tags the root with the binding
 * and schedules one pass, which only resets the dirty flag because the layout has no variables or
 * observed fields.
 */
package gen.app.module.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class WifiToolbarHeaderBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so any view placed under the status_bar id satisfies the cast.
     */
    public final View statusBar;
    /**
     * Must be an androidx Toolbar in the layout, or construction fails on the cast.
     */
    public final Toolbar toolbar;

    /**
     * The status bar goes to slot 1 and the toolbar to slot 2 of the array that mapBindings fills.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.status_bar, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    private long dirtyFlags = -1L;

    public WifiToolbarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 3 covers slots 0 to 2. A third view would need slot 3 and a count of 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private WifiToolbarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusBar = (View) bindings[1];
        // An id missing from the layout leaves this field null instead of failing.
        this.toolbar = (Toolbar) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after both fields are set, so the scheduled pass sees a finished binding.
        invalidateAll();
    }

    public static WifiToolbarHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_toolbar_header, root, attachToRoot);
    }

    public static WifiToolbarHeaderBinding bind(View view) {
        // Passes the default component, which stays null unless one was set on DataBindingUtil.
        return (WifiToolbarHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wifi_toolbar_header);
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
            dirtyFlags = 0L;
        }
    }
}
