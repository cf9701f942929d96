/*
 * Abstract data binding for the home menu item layout that holds its icon and title views. The
 * inflate and bind factories both go through DataBindingUtil, which builds whatever concrete
 * binding the registered mappers supply for this layout.
 */
package app.main.wifi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupItem extends ViewDataBinding {
    public final ImageView menuIcon;
    public final TextView menuTitle;

    protected CleanupItem(Object _bindingComponent, View _root, int _localFieldCount, ImageView menuIcon, TextView menuTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon = menuIcon;
        this.menuTitle = menuTitle;
    }

    public static CleanupItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates wifi_item_menu_home_plus and, when attachToRoot is true, adds it to root. The
        // returned binding is typed as CleanupItem, so the binding registered for that layout has
        // to be a subclass of this class.
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.wifi_item_menu_home_plus, root, attachToRoot);
    }

    public static CleanupItem bind(View view) {
        // Binds an already inflated view instead of creating one, using the default binding
        // component.
        return (CleanupItem) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.wifi_item_menu_home_plus);
    }
}
