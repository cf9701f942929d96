/*
 * Repeats one layout ID from the app's R class and two of the platform's spinner layouts as
 * constants of one class, for spinner code to read.
 */
package core.resources.cleanup.generated;

import com.vellafen.vest.blue47wifi.R;

public final class CleanupResources {
    public static final int cleanup_app_manager_spiner = R.layout.cleanup_app_manager_spiner;
    public static final int simple_spinner_dropdown_item = android.R.layout.simple_spinner_dropdown_item;
    public static final int simple_spinner_item = android.R.layout.simple_spinner_item;
}
