/*
 * Puts the two wifi list item layout ids, connecting and network info, under this package.
 */
package app.core.feature.wifi;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutResources {
    public static final int wifi_item_connecting = R.layout.wifi_item_connecting;
    public static final int wifi_item_wifi_info = R.layout.wifi_item_wifi_info;
}
