/*
 * Hand-written binding for the mine detail menu item. It finds the avatar and name views once and
 * keeps a SyncKey. setItem and invalidateAll raise mDirty and ask for a rebind. When the pending
 * bindings run, executeBindings clears the flag and writes the key's name into nameView.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.mine.R;
import app.sync.model.SyncKey;

public class FeedPresenter extends ViewDataBinding {
    public final View container;
    public final ImageView avatar;
    public final TextView nameView;
    private SyncKey mItem;
    /**
     * Starts as true so that the first binding pass fills the views even if no item has been set.
     */
    private boolean mDirty = true;

    public FeedPresenter(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root;
        this.avatar = root.findViewById(R.id.avatar);
        this.nameView = root.findViewById(R.id.nameView);
    }

    public SyncKey getItem() {
        return mItem;
    }

    public void setItem(SyncKey item) {
        mItem = item;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so setItem is the only way to pass data in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        SyncKey item = mItem;
        // A null item clears the name text. The avatar view is never written by this class.
        nameView.setText(item == null ? null : item.getName());
    }
}
