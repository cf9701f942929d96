/*
 * Binds a layout holding an icon ImageView and a FloatCountdownView, handing both to the
 * AbstractFloatCountdownBinding fields. It declares no variables, so setVariable refuses every id
 * and executeBindings only clears dirtyFlags. The public constructor finds the two views through
 * mapBindings and passes them to the private one. That constructor registers the binding on the
 * root view, then calls invalidateAll, which marks the binding dirty and asks the library to
 * schedule executeBindings.
 */
package app.module.wifi.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.databinding.wifi.AbstractFloatCountdownBinding;
import com.vellafen.module.wifi.widget.FloatCountdownView;
import com.vellafen.vest.blue47wifi.R;

public class CoroutineDispatcher extends AbstractFloatCountdownBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; the array has three slots, and
     * indices 1 and 2 are read back in the private constructor.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.float_gold_icon, 1);
        VIEW_IDS.put(R.id.float_gold_countdown, 2);
    }

    /**
     * -1 has every bit set, so hasPendingBindings reports true until the first executeBindings
     * resets it.
     */
    private long dirtyFlags = -1L;

    public CoroutineDispatcher(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CoroutineDispatcher(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (FloatCountdownView) bindings[2]);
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
