/*
 * Binds a loading layout: a constraint layout root holding a frame container and a progress bar,
 * handed as typed views to the FeedPresenter superclass. Nothing is observed, so the only state is
 * a dirty flag. A rebind just resets it to zero, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.news.ui.host.R;

public class LoadingBinding extends FeedPresenter{

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the three-slot array is the root layout, and container_layout and loading_pb
        // land in slots 1 and 2 through viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[1]
              , (ProgressBar) bindings[2]
              , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        // The binding is stored under the data-binding key on the root view, separate from the
        // plain tag cleared above, so it can later be looked up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer setting dirtyFlags to -1 has already run at this point, so the 1
        // written by invalidateAll stands.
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
            // Clearing the flag under the same lock that hasPendingBindings uses makes it report
            // false once this rebind has run.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container_layout, 1);
        viewIdMap.put(R.id.loading_pb, 2);
    }
    // dirty flag
    public  long dirtyFlags = -1L;
}
