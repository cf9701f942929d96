/*
 * Binds a layout whose root is a constraint layout holding an image and a text view, and tracks
 * nothing but a dirty flag. Construction marks everything dirty and requests a rebind, and
 * executing bindings only clears the flag without touching any view. The static id map tells the
 * binding mapper which array slot each child view fills.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.news.ui.host.R;

public class ImageTextBinding extends BaseBinding{

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped. Slot 0 is the root, and the ids in viewIdMap fill slots 1 and 2,
        // which the private constructor casts to the image and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[2]
        );
        this.emptyView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The dirtyFlags initializer runs after super() returns and before this body, so its -1 is
        // replaced here with 1 and does not overwrite the invalidation.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind, which fits the
        // zero local fields passed to the base class.
        return false;
    }

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img, 1);
        viewIdMap.put(R.id.text, 2);
    }
    // dirty flag
    public  long dirtyFlags = -1L;
}
