/*
 * Binds a layout whose root is a ConstraintLayout and whose only id-mapped view, the rv_appList
 * RecyclerView, is handed to the FeedPresenter superclass from slot 1. No variables or observed
 * fields feed it, so the dirty flag only records whether a rebind is still owed. The constructor
 * calls invalidateAll, which sets bit 0x1 and requests a rebind, and executeBindings just clears
 * the flag.
 */
package app.databinding.applist;

import android.util.SparseIntArray;
import android.view.View;

import app.module.feature.applist.ViewIds;

public class AppListBinding extends FeedPresenter {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rv_appList, 1);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AppListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 2-slot array: the root plus the one id listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private AppListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view, so data binding lookups on that view return
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
