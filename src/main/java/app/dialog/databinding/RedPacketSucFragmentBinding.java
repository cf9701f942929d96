/*
 * Abstract binding base with one field, a close TextView, which a subclass constructor supplies
 * along with the arguments forwarded to ViewDataBinding.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class RedPacketSucFragmentBinding extends ViewDataBinding {
    public final TextView closeButton;

    protected RedPacketSucFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
}
