/*
 * Copies the view ids of the phrase item and phrase answer item layouts into constants, an image
 * and a text view for each.
 */
package app.game.phrase.module;

import com.vellafen.vest.blue47wifi.R;

public final class IdRes {
    public static final int item_phrase_iv = R.id.item_phrase_iv;
    public static final int item_phrase_tv = R.id.item_phrase_tv;
    public static final int item_phrase_answer_iv = R.id.item_phrase_answer_iv;
    public static final int item_phrase_answer_tv = R.id.item_phrase_answer_tv;
}
