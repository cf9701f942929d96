/*
 * Binds a bucket cell layout with a check icon, an image frame, a name text, a placeholder and a
 * thumbnail. The constructor maps those five views by id, hands them to the superclass, tags the
 * root and schedules a first rebind. That rebind only clears the dirty flag, because the layout
 * has no variables.
 */
package app.gallery.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.cleanup.gallery.databinding.BucketBinding;
import com.vellafen.vest.blue47wifi.R;

public class BucketItemBinder extends BucketBinding {
    /**
     * Each value is a view's slot in the mapped array, matching the cast order in the private
     * constructor.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.check_icon, 1);
        VIEW_IDS.put(R.id.image, 2);
        VIEW_IDS.put(R.id.name_text, 3);
        VIEW_IDS.put(R.id.placeholder, 4);
        VIEW_IDS.put(R.id.thumbnail, 5);
    }

    private long dirtyFlags = -1L;

    public BucketItemBinder(DataBindingComponent bindingComponent, View root) {
        // Six slots cover index 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private BucketItemBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (FrameLayout) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag and asks for a rebind right after construction.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
