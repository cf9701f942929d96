/*
 * Re-exports three function icon drawable ids from the app's R class as constants of this class.
 */
package app.feature.sceneslib;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic_camera_function = R.drawable.ic_camera_function;
    public static final int ic_networkacceleration_function = R.drawable.ic_networkacceleration_function;
    public static final int ic_saving_function = R.drawable.ic_saving_function;
}
