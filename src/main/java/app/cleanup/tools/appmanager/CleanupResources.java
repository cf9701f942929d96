/*
 * Exposes the app manager install-time row layout id from R as a constant.
 */
package app.cleanup.tools.appmanager;

import com.vellafen.vest.blue47wifi.R;

public final class CleanupResources {
    public static final int cleanup_item_app_manager_page_install_time = R.layout.cleanup_item_app_manager_page_install_time;
}
