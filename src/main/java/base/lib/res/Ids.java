/*
 * Exposes the loading_text_tv view id from R to this package.
 */
package base.lib.res;

import com.vellafen.vest.blue47wifi.R;

public final class Ids {
    public static final int loading_text_tv = R.id.loading_text_tv;
}
