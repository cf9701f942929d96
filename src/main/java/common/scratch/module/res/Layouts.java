/*
 * Holds two constants copied from R.layout under identical names, for code that imports this
 * class.
 */
package common.scratch.module.res;

import com.vellafen.vest.blue47wifi.R;

public final class Layouts {
    public static final int game_scratch_fragment_mirorio = R.layout.game_scratch_fragment_mirorio;
    public static final int scratch_layout_mirorio = R.layout.scratch_layout_mirorio;
}
