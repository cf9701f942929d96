/*
 * Binds a preview screen with two RecyclerViews, a back button, a delete button and a label. It
 * extends ViewDataBinding directly and keeps the views in its own public final fields, which the
 * private constructor assigns from the mapped array. Rebinding carries no data and only clears the
 * dirty flag.
 */
package app.gallery.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class ObserverAdapter extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView deleteButton;
    public final TextView label;
    public final RecyclerView previewRecycler;
    public final RecyclerView thumbRecycler;

    /**
     * The slot order here differs from the field declaration order; the constructor reads each
     * view by these slot numbers.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.preview_recycler, 1);
        VIEW_IDS.put(R.id.thumb_recycler, 2);
        VIEW_IDS.put(R.id.back_button, 3);
        VIEW_IDS.put(R.id.delete_button, 4);
        VIEW_IDS.put(R.id.label, 5);
    }

    private long dirtyFlags = -1L;

    public ObserverAdapter(DataBindingComponent bindingComponent, View root) {
        // Six slots cover index 0 and the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ObserverAdapter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every final field is assigned before the root is tagged and invalidateAll runs.
        this.previewRecycler = (RecyclerView) bindings[1];
        this.thumbRecycler = (RecyclerView) bindings[2];
        this.backButton = (ImageView) bindings[3];
        this.deleteButton = (TextView) bindings[4];
        this.label = (TextView) bindings[5];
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
        // False only after executeBindings has reset the flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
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
