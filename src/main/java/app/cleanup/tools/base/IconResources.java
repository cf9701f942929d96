/*
 * Exposes the app manager pop down and pop up drawable ids from R as constants.
 */
package app.cleanup.tools.base;

import com.vellafen.vest.blue47wifi.R;

public final class IconResources {
    public static final int app_manager_pop_down = R.drawable.app_manager_pop_down;
    public static final int app_manager_pop_up = R.drawable.app_manager_pop_up;
}
