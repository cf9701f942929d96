/*
 * Exposes one layout resource id, wifi_include_btn, as a constant.
 */
package app.module.feature.wifi;

import com.vellafen.vest.blue47wifi.R;

public final class Layouts {
    public static final int wifi_include_btn = R.layout.wifi_include_btn;
}
