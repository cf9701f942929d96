/*
 * Binds an included header layout with no mapped views and no variables. It is built either by
 * inflate, which creates new views, or by bind, which wraps an existing view of this layout. The
 * only state is the dirty flag: invalidateAll raises it and schedules a pass, and the pass lowers
 * it to zero.
 */
package gen.app.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class WifiOpenIncludeHeaderBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;

    public WifiOpenIncludeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        // The plain tag is cleared first, and then this binding is stored under its own key so
        // lookups from the root succeed.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static WifiOpenIncludeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.wifi_open_include_header, root, attachToRoot);
    }

    public static WifiOpenIncludeHeaderBinding bind(View view) {
        // The cast assumes the mapper returns this class for this layout id.
        return (WifiOpenIncludeHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wifi_open_include_header);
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
            // Clearing the flag is the whole pass, because there is nothing to write to the views.
            dirtyFlags = 0L;
        }
    }
}
