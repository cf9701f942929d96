/*
 * Copies four drawable ids used by the phrase items into constants of this package, as selected
 * and normal pairs.
 */
package app.game.phrase.module;

import com.vellafen.vest.blue47wifi.R;

public final class DrawableRes {
    public static final int phrase_icon_text_sel = R.drawable.phrase_icon_text_sel;
    public static final int phrase_icon_text_nor = R.drawable.phrase_icon_text_nor;
    public static final int phrase_icon_answer_sel = R.drawable.phrase_icon_answer_sel;
    public static final int phrase_icon_answer_nor = R.drawable.phrase_icon_answer_nor;
}
