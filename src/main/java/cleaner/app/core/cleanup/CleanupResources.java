/*
 * Exposes the cleanup_item_app_manager_page_use_frequency layout id from R to this package.
 */
package cleaner.app.core.cleanup;

import com.vellafen.vest.blue47wifi.R;

public final class CleanupResources {
    public static final int cleanup_item_app_manager_page_use_frequency = R.layout.cleanup_item_app_manager_page_use_frequency;
}
