/*
 * Resolves a colour resource id, such as Colors.black, to its ARGB value through ContextCompat.
 */
package lib.res.support.core.values.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorLoader {
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
