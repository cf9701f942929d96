/*
 * Holds 27 constants, each copied from the R.layout field of the same name, so code can reach
 * these layouts through this class. Entries run in alphabetical order, so a new entry belongs at
 * its sorted place. Its name should match its R.layout field exactly, as every existing entry
 * does.
 */
package core.module.common.ui;

import com.vellafen.vest.blue47wifi.R;

public final class LayoutRes {
    public static final int libcommon_ad_render_banner_native = R.layout.libcommon_ad_render_banner_native;
    public static final int libcommon_dialog_award = R.layout.libcommon_dialog_award;
    /**
     * award_double_red_packet comes before award_red_packet because 'd' sorts before 'r' at the
     * first letter where they differ.
     */
    public static final int libcommon_dialog_award_double_red_packet = R.layout.libcommon_dialog_award_double_red_packet;
    public static final int libcommon_dialog_award_red_packet = R.layout.libcommon_dialog_award_red_packet;
    public static final int libcommon_dialog_card_reissue = R.layout.libcommon_dialog_card_reissue;
    public static final int libcommon_dialog_money_task = R.layout.libcommon_dialog_money_task;
    public static final int libcommon_dialog_more_gold = R.layout.libcommon_dialog_more_gold;
    public static final int libcommon_dialog_red_packet = R.layout.libcommon_dialog_red_packet;
    public static final int libcommon_dialog_un_red_packet = R.layout.libcommon_dialog_un_red_packet;
    public static final int libcommon_dialog_withdraw_cash = R.layout.libcommon_dialog_withdraw_cash;
    public static final int libcommon_fragment_cornucopia_rule_dialog = R.layout.libcommon_fragment_cornucopia_rule_dialog;
    public static final int libcommon_fragment_dial_suc_dialog = R.layout.libcommon_fragment_dial_suc_dialog;
    public static final int libcommon_fragment_game_guide_dialog = R.layout.libcommon_fragment_game_guide_dialog;
    public static final int libcommon_fragment_gift_big_dialog = R.layout.libcommon_fragment_gift_big_dialog;
    public static final int libcommon_fragment_header = R.layout.libcommon_fragment_header;
    public static final int libcommon_fragment_loading_dialog = R.layout.libcommon_fragment_loading_dialog;
    public static final int libcommon_fragment_lottery_red_packet = R.layout.libcommon_fragment_lottery_red_packet;
    /**
     * The _suc name follows lottery_red_packet because a name sorts after any prefix of itself.
     */
    public static final int libcommon_fragment_lottery_red_packet_suc = R.layout.libcommon_fragment_lottery_red_packet_suc;
    public static final int libcommon_fragment_open_red_packet = R.layout.libcommon_fragment_open_red_packet;
    public static final int libcommon_fragment_phrase_wrong_tips_dialog = R.layout.libcommon_fragment_phrase_wrong_tips_dialog;
    /**
     * This name matches its R.layout field letter for letter, spelling included, like every entry
     * here.
     */
    public static final int libcommon_fragment_stage_dialolg = R.layout.libcommon_fragment_stage_dialolg;
    /**
     * intro_guide_dialog sorts after every fragment entry because 'i' follows 'f'.
     */
    public static final int libcommon_intro_guide_dialog = R.layout.libcommon_intro_guide_dialog;
    public static final int libcommon_layout_cash_progress = R.layout.libcommon_layout_cash_progress;
    public static final int libcommon_render_inner_native = R.layout.libcommon_render_inner_native;
    public static final int libcommon_view_dialog_page_template = R.layout.libcommon_view_dialog_page_template;
    public static final int libcommon_view_toolbar = R.layout.libcommon_view_toolbar;
    public static final int libcommon_view_user_wallet = R.layout.libcommon_view_user_wallet;
}
