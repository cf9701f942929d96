/*
 * Re-exports the wifi_dialog_input_password layout id from the app's R class.
 */
package app.network;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutResources {
    public static final int wifi_dialog_input_password = R.layout.wifi_dialog_input_password;
}
