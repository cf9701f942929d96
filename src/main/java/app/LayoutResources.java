/*
 * Exposes the wifi_item_detail and wifi_item_wifi_state layout ids as public constants.
 */
package app;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutResources {
    public static final int wifi_item_detail = R.layout.wifi_item_detail;
    public static final int wifi_item_wifi_state = R.layout.wifi_item_wifi_state;
}
