/*
 * Converts dp to pixels, rounding to the nearest pixel. For example, 12 dp at density 2.625 gives
 * 31.5, plus 0.5, which casts to 32.
 */
package lib.city.picker.core.kit.util;

import android.content.Context;

public final class DisplayUtils {
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
