/*
 * Binds the wifi password input dialog's five views, found by id through mapBindings, into
 * WifiPasswordBinding: cancel and connect buttons, an error text, the password field and an eye
 * icon. After tagging the root with this binding, the constructor calls invalidateAll, which sets
 * bit 1 and requests a rebind. executeBindings clears the bit, so nothing here sets text or
 * visibility on these views.
 */
package app.module.wifi.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.wifi.WifiPasswordBinding;
import com.vellafen.vest.blue47wifi.R;

public class BaseAdapter extends WifiPasswordBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 5 follow the constructor's argument order, so reordering entries here changes
        // which view each cast receives.
        VIEW_IDS.put(R.id.input_password_cancel_btn, 1);
        VIEW_IDS.put(R.id.input_password_connect_btn, 2);
        VIEW_IDS.put(R.id.input_password_error_tv, 3);
        VIEW_IDS.put(R.id.input_password_et, 4);
        VIEW_IDS.put(R.id.input_password_eye_iv, 5);
    }

    private long dirtyFlags = -1L;

    public BaseAdapter(DataBindingComponent bindingComponent, View root) {
        // Length 6 leaves room for slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private BaseAdapter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (Button) bindings[2],
                (TextView) bindings[3],
                (EditText) bindings[4],
                (ImageView) bindings[5]);
        root.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the binding takes no variables.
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
