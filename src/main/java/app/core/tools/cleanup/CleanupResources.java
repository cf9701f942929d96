/*
 * Republishes the cleanup loading dialog and point fragment layout ids from the app's resource
 * class for this package.
 */
package app.core.tools.cleanup;

import com.vellafen.vest.blue47wifi.R;

public final class CleanupResources {
    public static final int cleanup_app_manager_dialog_loading = R.layout.cleanup_app_manager_dialog_loading;
    public static final int cleanup_fragment_point = R.layout.cleanup_fragment_point;
}
