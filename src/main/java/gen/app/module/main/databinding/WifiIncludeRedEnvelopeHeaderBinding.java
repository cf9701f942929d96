/*
 * Binds a layout that has no mapped child views and no variables. It can be inflated fresh or
 * bound to an existing view through the layout id. It keeps only a dirty flag, which invalidateAll
 * sets and executeBindings clears. Because setVariable and onFieldChange reject everything, a
 * binding pass writes nothing to the views.
 */
package gen.app.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class WifiIncludeRedEnvelopeHeaderBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;

    public WifiIncludeRedEnvelopeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the local field count, which is zero because nothing is observed.
        super(bindingComponent, root, 0);
        // Clears any plain tag on the root first, then stores this binding under the data binding
        // key for later lookups.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static WifiIncludeRedEnvelopeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_include_red_envelope_header, root, attachToRoot);
    }

    public static WifiIncludeRedEnvelopeHeaderBinding bind(View view) {
        // Uses the default component, so a DataBindingComponent set on DataBindingUtil is passed
        // through to the new binding.
        return (WifiIncludeRedEnvelopeHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wifi_include_red_envelope_header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later instead of running it immediately.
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
