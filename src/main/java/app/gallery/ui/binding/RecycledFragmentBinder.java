/*
 * Binds the recycled-files fragment layout: a checkbox view, a container text, a RecyclerView, and
 * title and subtitle texts. The public constructor maps these five views by id and passes them in
 * slot order to CleanupxFragmentRecycledBinding, then tags the root and schedules a rebind. The
 * only state is a dirty flag, since the layout binds no data.
 */
package app.gallery.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery.ui.databinding.CleanupxFragmentRecycledBinding;
import com.vellafen.vest.blue47wifi.R;

public class RecycledFragmentBinder extends CleanupxFragmentRecycledBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each value is a slot. The private constructor casts slot 1 as View, slot 2 as TextView
        // and so on, so those types must match the layout.
        VIEW_IDS.put(R.id.checkbox, 1);
        VIEW_IDS.put(R.id.container, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
        VIEW_IDS.put(R.id.tv_subtitle, 4);
        VIEW_IDS.put(R.id.tv_title, 5);
    }

    private long dirtyFlags = -1L;

    public RecycledFragmentBinder(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private RecycledFragmentBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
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
            // Clearing the flag is the whole rebind.
            dirtyFlags = 0L;
        }
    }
}
