/*
 * Exposes the two recovery box drawables, cleanup_box_recovery_nor and cleanup_box_recovery_selet,
 * from R as constants.
 */
package app.cleanup.res;

import com.vellafen.vest.blue47wifi.R;

public final class CleanDrawableIds {
    public static final int cleanup_box_recovery_nor = R.drawable.cleanup_box_recovery_nor;
    public static final int cleanup_box_recovery_selet = R.drawable.cleanup_box_recovery_selet;
}
