/*
 * Base binding for the menu header item layout. A subclass constructor hands in the icon and the
 * two text views. inflate builds a new view tree from that layout through DataBindingUtil, and
 * bind attaches a binding to a view already inflated from it.
 */
package app.core.scenes.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView summary;
    public final TextView title;

    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView summary, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.summary = summary;
        this.title = title;
    }

    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout here is the same wifi_item_menu_header resource that LayoutIds republishes.
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.wifi_item_menu_header, root, attachToRoot);
    }

    public static MenuItemBinding bind(View view) {
        // bind is given the menu header layout id, so the view passed in is expected to come from
        // that layout for the cast to hold.
        return (MenuItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.wifi_item_menu_header);
    }
}
