/*
 * Binding for the common toolbar layout, holding its container, its right-hand image button and
 * its wallet view, each kept as a final field.
 */
package app.lib.common.core.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView rightButton;
    public final CommonUserWalletView wallet;

    /**
     * The binding component, root and local field count go to the base class unchanged, and the
     * three views are stored as given, with no null check.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView rightButton, CommonUserWalletView wallet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rightButton = rightButton;
        this.wallet = wallet;
    }
}
