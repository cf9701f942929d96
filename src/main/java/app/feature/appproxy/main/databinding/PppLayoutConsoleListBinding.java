/*
 * Binds a console list layout. mapBindings finds the recycler and title views by id; the recycler
 * goes to the ConsoleListBinding parent, and the title text lives in the inherited mTitle.
 * setTitle and invalidateAll set dirty bits and request a rebind. executeBindings takes and clears
 * the bits under the lock, then writes the title.
 */
package app.feature.appproxy.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class PppLayoutConsoleListBinding extends app.console.databinding.ConsoleListBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Indexes into the three-entry array from mapBindings: 1 is the recycler view, 2 the
        // title, and slot 0 is not read here.
        VIEW_IDS.put(R.id.recycler_view, 1);
        VIEW_IDS.put(R.id.title, 2);
    }

    private final TextView titleView;

    // 0x1 bindings, 0x2 title
    private long dirtyFlags = -1L;

    public PppLayoutConsoleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private PppLayoutConsoleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.titleView = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x3L;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // mTitle is read after the lock is released, so a setTitle that races with this pass still
        // sets its bit and requests another pass.
        String title = mTitle;
        // Either bit rewrites the text: after setTitle the flags are 0x2, and 0x2 & 0x3 is
        // nonzero; after invalidateAll they are 0x3.
        if ((flags & 0x3L) != 0) {
            titleView.setText(title);
        }
    }
}
