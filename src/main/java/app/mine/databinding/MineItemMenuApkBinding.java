/*
 * Binding for the APK entry of the mine menu. It finds the icon and arrow views and stores a
 * SyncNone. setItem only keeps the value and requests no rebind, and executeBindings leaves the
 * views as they were inflated.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import app.mine.R;
import app.sync.model.SyncNone;

public class MineItemMenuApkBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView arrowView;
    private SyncNone mItem;

    public MineItemMenuApkBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.iconView = root.findViewById(R.id.iconView);
        this.arrowView = root.findViewById(R.id.arrowView);
    }

    public SyncNone getItem() {
        return mItem;
    }

    public void setItem(SyncNone item) {
        mItem = item;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because this binding keeps no dirty state.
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
    }
}
