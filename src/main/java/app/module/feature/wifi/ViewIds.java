/*
 * Constants for eleven view ids from the app's R class. Each field holds the same int as its R.id
 * namesake, so it can be passed to findViewById or compared in place of the R reference.
 */
package app.module.feature.wifi;

import com.vellafen.vest.blue47wifi.R;

public final class ViewIds {
    public static final int common_content_tv = R.id.common_content_tv;
    public static final int common_title_tv = R.id.common_title_tv;
    public static final int connecting_lottie = R.id.connecting_lottie;
    public static final int connecting_progress = R.id.connecting_progress;
    public static final int connecting_recycler = R.id.connecting_recycler;
    public static final int detail_btn = R.id.detail_btn;
    public static final int detail_recycler = R.id.detail_recycler;
    public static final int divider = R.id.divider;
    public static final int menu_cancel_tv = R.id.menu_cancel_tv;
    public static final int menu_recycler = R.id.menu_recycler;
    public static final int menu_title_layout = R.id.menu_title_layout;
}
