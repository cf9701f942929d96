/*
 * Binding for the document clean fragment. It maps four view ids (clean button, select-all button,
 * tab layout and view pager) into a 5-slot array, passes them to FragmentCleanBinding, and tags
 * the root with itself. Its only state is a dirty flag: set by invalidateAll and cleared by
 * executeBindings.
 */
package app.module.clean.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import app.module.cleanup.databinding.FragmentCleanBinding;
import com.google.android.material.tabs.TabLayout;
import com.vellafen.vest.blue47wifi.R;

public class CleanupFragmentDocumentCleanBinding extends FragmentCleanBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.clean_button, 1);
        VIEW_IDS.put(R.id.select_all_button, 2);
        VIEW_IDS.put(R.id.tab_layout, 3);
        VIEW_IDS.put(R.id.view_pager, 4);
    }

    /**
     * -1 is nonzero, so the binding is dirty until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public CleanupFragmentDocumentCleanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CleanupFragmentDocumentCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes six views but only four are mapped. Slot 1 (clean_button) fills the
        // first two parameters and slot 2 (select_all_button) fills the next two, so each pair
        // shares a view.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[2],
                (TabLayout) bindings[3],
                (ViewPager) bindings[4]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Invalidates on creation so that a first binding pass is scheduled.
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
        // Only this binding's own flag counts, because it has no child bindings to ask.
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
            // Executing writes no views. It only clears the flag, so hasPendingBindings returns
            // false afterwards.
            dirtyFlags = 0L;
        }
    }
}
