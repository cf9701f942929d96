/*
 * Copies six drawable ids from the app's R class into public constants with the same names. They
 * are the nor and sel(et) forms of the recovery box and the round box, plus black arrows pointing
 * down and up.
 */
package app.cleanup;

import com.vellafen.vest.blue47wifi.R;

public final class CleanDrawableIds {
    public static final int cleanup_box_recovery_nor = R.drawable.cleanup_box_recovery_nor;
    public static final int cleanup_box_recovery_selet = R.drawable.cleanup_box_recovery_selet;
    public static final int cleanup_box_round_nor = R.drawable.cleanup_box_round_nor;
    public static final int cleanup_box_round_sel = R.drawable.cleanup_box_round_sel;
    public static final int cleanup_icon_arrow_down_black = R.drawable.cleanup_icon_arrow_down_black;
    public static final int cleanup_icon_arrow_up_black = R.drawable.cleanup_icon_arrow_up_black;
}
