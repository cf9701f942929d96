/*
 * Returns a resource id, not a colour; ColorLoader.getColor turns it into one.
 */
package lib.util.common.base.tools.ui;

import android.content.Context;

import com.vellafen.vest.blue47wifi.R;

public final class ColorResUtils {
    /** The app's main colour resource. */
    public static int getColorRes(Context context) {
        return R.color.colorPrimary;
    }
}
