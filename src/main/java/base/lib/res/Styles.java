/*
 * Exposes the BaseLoadingDialog style id from R to this package.
 */
package base.lib.res;

import com.vellafen.vest.blue47wifi.R;

public final class Styles {
    public static final int BaseLoadingDialog = R.style.BaseLoadingDialog;
}
