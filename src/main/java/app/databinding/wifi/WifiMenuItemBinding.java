/*
 * Abstract binding base for a menu entry made of one icon and one title, both kept in public final
 * fields.
 */
package app.databinding.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WifiMenuItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;

    protected WifiMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
