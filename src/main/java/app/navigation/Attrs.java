/*
 * Re-exports the app's R.attr.loadingStateStyle id under this package.
 */
package app.navigation;

import com.vellafen.vest.blue47wifi.R;

public final class Attrs {
    public static final int loadingStateStyle = R.attr.loadingStateStyle;
}
