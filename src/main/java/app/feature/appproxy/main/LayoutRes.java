/*
 * Republishes four layout resource ids from the app's R class as constants, so code in this
 * package can name them here.
 */
package app.feature.appproxy.main;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutRes {
    public static final int nqdt_layout_console = R.layout.nqdt_layout_console;
    public static final int ppp_item_console = R.layout.ppp_item_console;
    public static final int ppp_layout_console = R.layout.ppp_layout_console;
    public static final int ppp_layout_console_list = R.layout.ppp_layout_console_list;
}
