/*
 * Binds a media ad template with a caption, container, image and title found by id under the root.
 * The four views are passed to the ViewUtils superclass in a fixed order, and the root is tagged
 * with this binding. One dirty bit marks a pending rebind, which only clears the bit.
 */
package app.di.factories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.vellafen.vest.blue47wifi.R;

public class NfAdTmplMediaPBinding extends app.di.factories.databinding.ViewUtils {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Indexes 1 to 4 must match the casts in the private constructor.
        VIEW_IDS.put(R.id.caption, 1);
        VIEW_IDS.put(R.id.container, 2);
        VIEW_IDS.put(R.id.image, 3);
        VIEW_IDS.put(R.id.title, 4);
    }

    private long dirtyFlags = -1L;

    public NfAdTmplMediaPBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes up to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private NfAdTmplMediaPBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: caption TextView, container FrameLayout, image ImageView, title TextView.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (FrameLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4]);
        root.setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises the only dirty bit and schedules a rebind.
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
        // Every id is rejected, since the layout has no variables.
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
