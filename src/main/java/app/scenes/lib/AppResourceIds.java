/*
 * Re-exports two drawable ids from the app's R class as constants in this package.
 */
package app.scenes.lib;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic__signaloptimization_function = R.drawable.ic__signaloptimization_function;
    public static final int ic_qq_function = R.drawable.ic_qq_function;
}
