/*
 * Holds five view ids from R as same-named constants for code in this package.
 */
package app.cleanup;

import com.vellafen.vest.blue47wifi.R;

public final class Ids {
    public static final int occupy = R.id.occupy;
    public static final int rv_appList = R.id.rv_appList;
    public static final int search = R.id.search;
    public static final int soft_number = R.id.soft_number;
    public static final int unInstall_btn_size = R.id.unInstall_btn_size;
}
