/*
 * Copies two drawable resource ids from R into constants.
 */
package lib.res.support.core.values;

import com.vellafen.vest.blue47wifi.R;

public final class Drawables {
    public static final int header_city_bg = R.drawable.header_city_bg;
    public static final int back_normal = R.drawable.back_normal;
}
