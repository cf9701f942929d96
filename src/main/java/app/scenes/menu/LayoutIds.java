/*
 * Re-exports one layout id from the app's R class under the same name.
 */
package app.scenes.menu;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutIds {
    public static final int wifi_item_menu_home = R.layout.wifi_item_menu_home;
}
