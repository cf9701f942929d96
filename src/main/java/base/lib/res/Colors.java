/*
 * Exposes the black colour resource id from R to this package.
 */
package base.lib.res;

import com.vellafen.vest.blue47wifi.R;

public final class Colors {
    public static final int black = R.color.black;
}
