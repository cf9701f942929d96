/*
 * Copies five drawable ids from R under their own names, so code in the scenes package can read
 * them without importing R.
 */
package com.app.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic_cooling_function = R.drawable.ic_cooling_function;
    public static final int ic_hotspot_function = R.drawable.ic_hotspot_function;
    public static final int ic_wechat_function = R.drawable.ic_wechat_function;
    public static final int scenes_app_manager_icon = R.drawable.scenes_app_manager_icon;
    public static final int scenes_icon_guide_warnning = R.drawable.scenes_icon_guide_warnning;
}
