/*
 * Republishes the loading dialog theme style id from the app's resources.
 */
package app.core.tools.cleanup;

import com.vellafen.vest.blue47wifi.R;

public final class Styles {
    public static final int LoadingDialogTheme = R.style.LoadingDialogTheme;
}
