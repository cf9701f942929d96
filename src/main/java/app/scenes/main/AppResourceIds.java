/*
 * Re-exports one drawable id from the app's R class as a constant here.
 */
package app.scenes.main;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic_velocity_function = R.drawable.ic_velocity_function;
}
