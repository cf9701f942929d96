/*
 * Holds only two layout resource ID constants and no behaviour.
 */
package app.module.feature.kits;

import com.vellafen.vest.blue47wifi.R;

public final class BaseDialogFragment {
    public static final int kits__layout_tab_home = R.layout.kits__layout_tab_home;
    public static final int kits_item_tab = R.layout.kits_item_tab;
}
