/*
 * Exposes the ic__safe_function drawable's resource id as a public constant.
 */
package app;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic__safe_function = R.drawable.ic__safe_function;
}
