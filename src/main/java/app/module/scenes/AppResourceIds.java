/*
 * Exposes the ic_wechat_function drawable id as a constant.
 */
package app.module.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class AppResourceIds {
    public static final int ic_wechat_function = R.drawable.ic_wechat_function;
}
