/*
 * Exposes the connected and unconnect wifi icon drawable ids as constants.
 */
package app.module.feature.wifi;

import com.vellafen.vest.blue47wifi.R;

public final class Drawables {
    public static final int wifi_icon_connected = R.drawable.wifi_icon_connected;
    public static final int wifi_icon_unconnect = R.drawable.wifi_icon_unconnect;
}
