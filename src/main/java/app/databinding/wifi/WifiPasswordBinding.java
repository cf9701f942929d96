/*
 * Abstract binding base for a password prompt with cancel and connect buttons, an error text, a
 * password field and a visibility icon. All five views come in through the constructor and stay in
 * public final fields for the caller to wire up.
 */
package app.databinding.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WifiPasswordBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button connectButton;
    public final TextView errorText;
    public final EditText passwordEdit;
    public final ImageView visibilityIcon;

    /**
     * Takes the five views in the same order as the fields, so any subclass must pass them in that
     * order.
     */
    protected WifiPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button connectButton, TextView errorText, EditText passwordEdit, ImageView visibilityIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.connectButton = connectButton;
        this.errorText = errorText;
        this.passwordEdit = passwordEdit;
        this.visibilityIcon = visibilityIcon;
    }
}
