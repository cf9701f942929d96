/*
 * Abstract binding base for a title and content text plus an included button layout. includeButton
 * is the included layout's own binding, not a view, so its views are reached through that binding.
 */
package app.databinding.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWifiListBinding extends ViewDataBinding {
    public final IncludeButtonBinding includeButton;
    public final TextView contentText;
    public final TextView titleText;

    public AbstractWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeButtonBinding includeButton
        , TextView contentText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeButton = includeButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
