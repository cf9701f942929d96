/*
 * Exposes three layout resource ids, scenes_item_task, scenes_item_home_footer and
 * scenes_item_wifi_device, as public constants from R.
 */
package app;

import com.vellafen.vest.blue47wifi.R;

public final class ResourceIds {
    public static final int scenes_item_task = R.layout.scenes_item_task;
    public static final int scenes_item_home_footer = R.layout.scenes_item_home_footer;
    public static final int scenes_item_wifi_device = R.layout.scenes_item_wifi_device;
}
