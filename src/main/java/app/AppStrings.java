/*
 * Exposes the app_name string resource id as a public constant.
 */
package app;

import com.vellafen.vest.blue47wifi.R;

public final class AppStrings {
    public static final int app_name = R.string.app_name;
}
