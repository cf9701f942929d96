/*
 * Repeats ten layout IDs from the app's R class as constants of one class, so code in this package
 * can name the main screen's layouts without importing R.
 */
package gen.app.module.main;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
    public static final int wifi_fragment_home = R.layout.wifi_fragment_home;
    public static final int wifi_fragment_wifi_header = R.layout.wifi_fragment_wifi_header;
    public static final int wifi_include_red_envelope_header = R.layout.wifi_include_red_envelope_header;
    public static final int wifi_item_menu_header = R.layout.wifi_item_menu_header;
    public static final int wifi_item_menu_home = R.layout.wifi_item_menu_home;
    public static final int wifi_item_menu_home_plus = R.layout.wifi_item_menu_home_plus;
    public static final int wifi_item_menu_title = R.layout.wifi_item_menu_title;
    public static final int wifi_open_include_header = R.layout.wifi_open_include_header;
    /**
     * The same layout ID that WifiFragmentHomeBinding passes when it binds its title_bar view.
     */
    public static final int wifi_toolbar_header = R.layout.wifi_toolbar_header;
}
