/*
 * Binds a battery scene layout with a confirm button, a content layout, an extra button, an icon,
 * a message and a title, all found by id. The constructor passes the six views to the superclass
 * in declared order and tags the root. It then marks the binding dirty. Rebinding only clears the
 * flag, because no variables are bound.
 */
package app.di.factories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.vellafen.vest.blue47wifi.R;

public class ItemAdapter extends app.main.core.sdk.base.databinding.NfFragmentScenesBatrryPreBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Values 1 to 6 are indexes into the mapBindings array and must match the casts below.
        VIEW_IDS.put(R.id.confirm_button, 1);
        VIEW_IDS.put(R.id.content_layout, 2);
        VIEW_IDS.put(R.id.extra_button, 3);
        VIEW_IDS.put(R.id.icon_image, 4);
        VIEW_IDS.put(R.id.message_text, 5);
        VIEW_IDS.put(R.id.title_text, 6);
    }

    private long dirtyFlags = -1L;

    public ItemAdapter(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold indexes 0 to 6; slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ItemAdapter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three TextViews appear at indexes 1, 3 and 5, so a swapped index compiles and silently
        // assigns the wrong button or text.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (FrameLayout) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        root.setTag(null);
        // Makes the binding retrievable from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout.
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
        // No variables are declared, so false for any id.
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
