/*
 * Collects three drawable resource ids from the app's R class as same-named constants for code in
 * this package.
 */
package app.cache.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic__mobilacceleration_function = R.drawable.ic__mobilacceleration_function;
    public static final int ic_hortvideo_function = R.drawable.ic_hortvideo_function;
    public static final int ic_slowoptimization_function = R.drawable.ic_slowoptimization_function;
}
