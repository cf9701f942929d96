/*
 * Copies two drawable ids from the app's R class into constants for code in this package.
 */
package app.main.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic_garbagecleaning_function = R.drawable.ic_garbagecleaning_function;
    public static final int ic_prevent_function = R.drawable.ic_prevent_function;
}
