/*
 * Binding for the withdraw cash dialog that holds its confirm button, a text view given once
 * through the constructor.
 */
package app.lib.common.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWithdrawCashBinding extends ViewDataBinding {
    public final TextView confirmButton;

    protected DialogWithdrawCashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
    }
}
