/*
 * Binding for the award success dialog that keeps a reference to its gold view, supplied by a
 * concrete subclass at construction and fixed afterwards.
 */
package app.lib.common.core.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

public abstract class DialogAwardSuccessBinding extends ViewDataBinding {
    public final MySelfGoldView goldNumView;

    protected DialogAwardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, MySelfGoldView goldNumView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goldNumView = goldNumView;
    }
}
