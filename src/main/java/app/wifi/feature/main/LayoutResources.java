/*
 * Exposes the wifi_item_dialog_menu layout id from R to this package.
 */
package app.wifi.feature.main;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutResources {
    public static final int wifi_item_dialog_menu = R.layout.wifi_item_dialog_menu;
}
