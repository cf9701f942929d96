/*
 * An abstract data-binding base for the home menu item layout that holds its icon, title and
 * summary views. DataBindingUtil chooses the concrete subclass from the layout id. Both inflate
 * and bind name the same layout, so both give this binding type.
 */
package app.scenes.menu.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemViews extends ViewDataBinding {
    public final ImageView icon;
    public final TextView summary;
    public final TextView title;

    protected MenuItemViews(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView summary, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.summary = summary;
        this.title = title;
    }

    /**
     * With attachToRoot false, root supplies layout params, but the new item view is not added to
     * it.
     */
    public static MenuItemViews inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.wifi_item_menu_home, root, attachToRoot);
    }

    public static MenuItemViews bind(View view) {
        // Binds a view that is already inflated, using the default binding component.
        return (MenuItemViews) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.wifi_item_menu_home);
    }
}
