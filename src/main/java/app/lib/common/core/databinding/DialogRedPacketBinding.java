/*
 * Binding for the red packet dialog that holds its amount text view, given once through the
 * constructor.
 */
package app.lib.common.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRedPacketBinding extends ViewDataBinding {
    public final TextView amountText;

    protected DialogRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
    }
}
