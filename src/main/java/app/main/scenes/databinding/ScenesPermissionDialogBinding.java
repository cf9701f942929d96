/*
 * A hand-written binding for the scenes_permission_dialog layout. inflate builds the view tree,
 * and the constructor then finds a message TextView, a positive label and two button views by id.
 * No variables are bound, and every override does nothing or returns false.
 */
package app.main.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ScenesPermissionDialogBinding extends ViewDataBinding {
    public final TextView tvPositive;
    public final TextView tvMessage;
    /**
     * The buttons are held as plain Views, so only View methods such as setOnClickListener are
     * available without a cast.
     */
    public final View btnConfirm;
    public final View btnCancel;

    public ScenesPermissionDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvPositive = root.findViewById(R.id.tv_positive);
        this.tvMessage = root.findViewById(R.id.tv_message);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
    }

    public static ScenesPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the plain LayoutInflater and no binding component, so DataBindingUtil
        // plays no part. When attachToRoot is true, inflate returns root instead of the dialog
        // view, and the ids are then searched from that parent.
        return new ScenesPermissionDialogBinding(null, inflater.inflate(R.layout.scenes_permission_dialog, root, attachToRoot));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
