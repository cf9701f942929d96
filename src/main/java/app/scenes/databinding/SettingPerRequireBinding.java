/*
 * Binding for a confirm-or-cancel layout: inflate builds the view from
 * R.layout.setting_per_require and wraps it, and setTitle and setSubTitle write the two labels
 * directly. The buttons are exposed for callers to attach listeners.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class SettingPerRequireBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subTitle;
    /**
     * Typed as View, so the layout may use any kind of clickable view for the buttons.
     */
    public final View btnConfirm;
    public final View btnCancel;

    public SettingPerRequireBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.subTitle = root.findViewById(R.id.sub_title);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
    }

    public static SettingPerRequireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the plain LayoutInflater, so no binding component is set; with attachToRoot true
        // and a non-null root, inflate returns root itself, and the views are then searched across
        // the whole parent.
        return new SettingPerRequireBinding(null, inflater.inflate(R.layout.setting_per_require, root, attachToRoot));
    }

    public void setTitle(CharSequence text) {
        // Written straight to the TextView; there are no bound variables to update.
        title.setText(text);
    }

    public void setSubTitle(CharSequence text) {
        subTitle.setText(text);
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
