/*
 * Re-exports three lottery layout resource ids from the app's R class as constants for code in
 * this package.
 */
package common.game.modules.lottery;

import com.vellafen.vest.blue47wifi.R;

public final class LotteryLayoutIds {
    public static final int game_lottery_fragment_dial = R.layout.game_lottery_fragment_dial;
    public static final int game_lottery_layout_lottery = R.layout.game_lottery_layout_lottery;
    public static final int lottery_layout_lottery_foot = R.layout.lottery_layout_lottery_foot;
}
