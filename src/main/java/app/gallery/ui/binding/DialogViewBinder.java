/*
 * Binds the preview screen layout: back, delete and share controls, two page-counter texts and a
 * ViewPager2. The public constructor finds these six views by id, passes them in slot order to the
 * superclass and then tags the root. Its rebind cycle is a single dirty flag that invalidateAll
 * sets and executeBindings clears, with no variables to push into the views.
 */
package app.gallery.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import app.cleanup.gallery.databinding.CleanupxActivityPreviewBinding;
import com.vellafen.vest.blue47wifi.R;

public class DialogViewBinder extends CleanupxActivityPreviewBinding {
    /**
     * These slot numbers decide which bindings index each view is read from, so adding a view
     * needs a new slot and a larger array size.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back_button, 1);
        VIEW_IDS.put(R.id.delete_button, 2);
        VIEW_IDS.put(R.id.page_index_view, 3);
        VIEW_IDS.put(R.id.page_size_view, 4);
        VIEW_IDS.put(R.id.share_button, 5);
        VIEW_IDS.put(R.id.view_pager, 6);
    }

    private long dirtyFlags = -1L;

    public DialogViewBinder(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private DialogViewBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ViewPager2) bindings[6]);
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
                // True from construction until the first executeBindings pass runs.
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
