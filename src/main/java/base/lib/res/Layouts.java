/*
 * Exposes the base_progress_loading layout id from R to this package.
 */
package base.lib.res;

import com.vellafen.vest.blue47wifi.R;

public final class Layouts {
    public static final int base_progress_loading = R.layout.base_progress_loading;
}
