/*
 * Re-exports six view ids from the app's R class under the same names: the container, icon,
 * button, title, description and logo of an ad view.
 */
package app.sdk.core;

import com.vellafen.vest.blue47wifi.R;

public final class ViewIds {
    public static final int container_layout = R.id.container_layout;
    public static final int ad_icon_iv = R.id.ad_icon_iv;
    public static final int ad_btn = R.id.ad_btn;
    public static final int ad_title_tv = R.id.ad_title_tv;
    public static final int ad_desc_tv = R.id.ad_desc_tv;
    public static final int ad_logo_iv = R.id.ad_logo_iv;
}
