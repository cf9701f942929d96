/*
 * Empty abstract binding for an included layout; it only forwards its constructor arguments to
 * ViewDataBinding.
 */
package app.databinding.wifi;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeButtonBinding extends ViewDataBinding {

    public IncludeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
