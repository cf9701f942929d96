/*
 * Exposes the rv_appList view ID as a constant in this package.
 */
package app.module.feature.applist;

import com.vellafen.vest.blue47wifi.R;

public final class ViewIds {
    public static final int rv_appList = R.id.rv_appList;
}
