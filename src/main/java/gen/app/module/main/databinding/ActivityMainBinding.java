/*
 * Binds the activity_main layout, exposing its main_container FrameLayout as a field, and offers
 * static inflate and bind entry points. Both inflate overloads go through DataBindingUtil, which
 * builds the view tree and a binding for it together, while bind attaches a binding to a view
 * already inflated from that layout. The binding takes no variables and observes no fields, and
 * dirtyFlags, under the instance lock, is 1 while a rebind is owed and 0 after executeBindings.
 */
package gen.app.module.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ActivityMainBinding extends ViewDataBinding {
    public final FrameLayout mainContainer;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // main_container goes to slot 1, so mapBindings is given a size of 2.
        VIEW_IDS.put(R.id.main_container, 1);
    }

    private long dirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Assigned in the constructor so the final field holds the view found by mapBindings from
        // the first moment the binding exists.
        this.mainContainer = (FrameLayout) bindings[1];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, and layout
        // parameters that only a parent would supply are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
    }

    public static ActivityMainBinding bind(View view) {
        // Looks up the binding for activity_main through the default DataBindingComponent and
        // casts the result to this class.
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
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
