/*
 * Republishes the app's home menu item layout id under this package, copied from the app's R
 * class.
 */
package app.main.wifi.home;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutIds {
    public static final int wifi_item_menu_home_plus = R.layout.wifi_item_menu_home_plus;
}
