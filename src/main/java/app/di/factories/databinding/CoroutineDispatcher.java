/*
 * Binds a layout with a confirm button, a description, a RecyclerView, a root layout and a title,
 * all collected by id in one walk of the root's tree. The constructor hands them to the superclass
 * and registers this binding on the root. It then marks the binding dirty so a rebind is
 * scheduled. executeBindings only clears the flag, because nothing in the layout is bound to data.
 */
package app.di.factories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class CoroutineDispatcher extends app.di.factories.binding.ScenesPreApkBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The RecyclerView sits at index 3, so the third superclass argument is the list view.
        VIEW_IDS.put(R.id.confirm_button, 1);
        VIEW_IDS.put(R.id.desc_view, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
        VIEW_IDS.put(R.id.root_layout, 4);
        VIEW_IDS.put(R.id.title_view, 5);
    }

    private long dirtyFlags = -1L;

    public CoroutineDispatcher(DataBindingComponent bindingComponent, View root) {
        // A slot count of 6 holds indexes up to 5, the largest value in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private CoroutineDispatcher(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3],
                (FrameLayout) bindings[4],
                (TextView) bindings[5]);
        // Clearing the plain tag first leaves only the binding reference under the dataBinding
        // key.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since there is only one bit to raise.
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
        // Returns false for every variable id because none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change ever reaches this method's
        // caller as a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
