/*
 * Copies the layout ids of the two phrase item types, plain and answer, into constants.
 */
package app.game.phrase.module;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutRes {
    public static final int game_phrase_item_phrase = R.layout.game_phrase_item_phrase;
    public static final int game_phrase_item_phrase_answer = R.layout.game_phrase_item_phrase_answer;
}
