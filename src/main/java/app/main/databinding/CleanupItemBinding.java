/*
 * Abstract holder for a row's four views: an action TextView, an ImageView named container and two
 * label TextViews. A concrete subclass supplies them, and the constructor stores them in the order
 * given.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupItemBinding extends ViewDataBinding {
    public final TextView actionView;
    public final ImageView container;
    public final TextView labelText;
    public final TextView sizeText;

    protected CleanupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionView, ImageView container, TextView labelText, TextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.container = container;
        this.labelText = labelText;
        this.sizeText = sizeText;
    }
}
