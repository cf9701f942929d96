/*
 * Abstract binding base for an item with a connect text and a net-state text, each kept in a
 * public final field.
 */
package app.databinding.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WifiItemBinding2 extends ViewDataBinding {
    public final TextView tvConnect;
    public final TextView tvNetState;

    protected WifiItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvConnect, TextView tvNetState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConnect = tvConnect;
        this.tvNetState = tvNetState;
    }
}
