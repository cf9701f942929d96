/*
 * Republishes the menu header layout id from the app's resource class.
 */
package app.core.scenes.menu;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutIds {
    public static final int wifi_item_menu_header = R.layout.wifi_item_menu_header;
}
