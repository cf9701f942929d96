/*
 * Republishes the loading image view id from the app's resources.
 */
package app.core.tools.cleanup;

import com.vellafen.vest.blue47wifi.R;

public final class Ids {
    public static final int iv_loading = R.id.iv_loading;
}
