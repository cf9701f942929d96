/*
 * Re-exports five view ids of the app manager row from R as constants for this package.
 */
package app.cleanup.feature.appmanager;

import com.vellafen.vest.blue47wifi.R;

public final class Ids {
    public static final int app_select = R.id.app_select;
    public static final int iv_appIcon = R.id.iv_appIcon;
    public static final int tv_appName = R.id.tv_appName;
    public static final int tv_appNoUseTime = R.id.tv_appNoUseTime;
    public static final int tv_appSize = R.id.tv_appSize;
}
