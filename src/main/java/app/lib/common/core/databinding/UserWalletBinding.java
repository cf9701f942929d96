/*
 * Binding for the user wallet layout that keeps its container and the two text views for the
 * balance and the gold.
 */
package app.lib.common.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class UserWalletBinding extends ViewDataBinding {
    public final TextView balanceText;
    public final LinearLayout container;
    public final TextView goldText;

    /**
     * A concrete subclass supplies the views, and the final fields keep the same views for the
     * binding's whole life.
     */
    protected UserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceText, LinearLayout container, TextView goldText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.container = container;
        this.goldText = goldText;
    }
}
