/*
 * Copies the attribute arrays of the toolbar and wallet views, and the index of each attribute
 * within them, into constants.
 */
package app.lib.common.core;

import com.vellafen.vest.blue47wifi.R;

public final class Styleable {
    /**
     * The int array is what obtainStyledAttributes takes, and each int constant is a position in
     * the typed array it returns.
     */
    public static final int[] CommonHeaderToolbar = R.styleable.CommonHeaderToolbar;
    public static final int CommonHeaderToolbar_common_toolbar_bg = R.styleable.CommonHeaderToolbar_common_toolbar_bg;
    public static final int CommonHeaderToolbar_common_toolbar_theme = R.styleable.CommonHeaderToolbar_common_toolbar_theme;
    public static final int[] CommonUserWalletView = R.styleable.CommonUserWalletView;
    public static final int CommonUserWalletView_common_wallet_color = R.styleable.CommonUserWalletView_common_wallet_color;
}
