/*
 * Binding for the mine menu item layout. It looks up the Lottie, icon, name and value views once
 * and shows a SyncRecord's name and value. setRecord and invalidateAll set mDirty and request a
 * rebind. executeBindings clears the flag before it copies the texts, so a record set during that
 * pass marks the binding dirty again.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.mine.R;
import app.sync.model.SyncRecord;
import com.airbnb.lottie.LottieAnimationView;

public class MineMenuBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView valueView;
    private SyncRecord mRecord;
    /**
     * True at construction, so the first binding pass runs even when no record has been set.
     */
    private boolean mDirty = true;

    public MineMenuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.lottieView = root.findViewById(R.id.lottieView);
        this.iconView = root.findViewById(R.id.iconView);
        this.nameView = root.findViewById(R.id.nameView);
        this.valueView = root.findViewById(R.id.valueView);
    }

    public SyncRecord getRecord() {
        return mRecord;
    }

    public void setRecord(SyncRecord record) {
        mRecord = record;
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
        // Returns false for every variable id, so data can only arrive through setRecord.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        SyncRecord record = mRecord;
        nameView.setText(record == null ? null : record.getName());
        // With no record, both texts are cleared. lottieView and iconView are never written here.
        valueView.setText(record == null ? null : record.getValue());
    }
}
