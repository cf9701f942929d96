/*
 * Exposes R.layout.game_phrase_fragment_phrase through a same-named constant of this class.
 */
package common.game.modules.phrase;

import com.vellafen.vest.blue47wifi.R;

public final class PhraseLayoutIds {
    public static final int game_phrase_fragment_phrase = R.layout.game_phrase_fragment_phrase;
}
