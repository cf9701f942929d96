/*
 * Holds two layout resource ids from R as constants under this class.
 */
package app.config.model;

import com.vellafen.vest.blue47wifi.R;

public final class ResourceIds {
    public static final int scenes_item_security_check = R.layout.scenes_item_security_check;
    public static final int scenes_item_wifi_device_detail = R.layout.scenes_item_wifi_device_detail;
}
