/*
 * Copies the layout ids of the common toolbar and the user wallet view into constants.
 */
package app.lib.common.core;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutRes {
    public static final int libcommon_view_toolbar = R.layout.libcommon_view_toolbar;
    public static final int libcommon_view_user_wallet = R.layout.libcommon_view_user_wallet;
}
