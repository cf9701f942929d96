/*
 * Holds a fixed table of named int identifiers that other code reads as static fields; no methods
 * or instance state exist, so the only behaviour is class initialization. Every value shares the
 * upper 16 bits 0x7F08 and differs only in the lower half, and no two fields share a value. Most
 * fields get their value in the declaration and are compile-time constants, while three get theirs
 * in the static block, which changes how callers see them.
 */
package app.res.drawable;

/**
 * Declared final so it cannot be subclassed; callers use the fields only through the class name,
 * for example DrawableIds.loading.
 */
public final class DrawableIds {

    /**
     * Blank final, assigned only in the static block at the end of the class, so it is not a
     * constant variable: javac cannot inline it into callers, so each read goes through the field
     * and first triggers initialization of this class. It also cannot appear as a switch case
     * label, unlike the fields that are initialized in their declaration.
     */
    public static final int limit_eight;

    public static final int limit_sixteen;

    public static final int limit_twelve;

    /**
     * From here on, each field is initialized with a literal in its declaration, which makes it a
     * compile-time constant. javac copies the value into every class that reads it, so changing a
     * number here does not reach callers already compiled against the old value until those
     * callers are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080007;

    public static final int abc_action_bar_item_background_material = 0x7F080008;

    public static final int abc_btn_borderless_material = 0x7F080009;

    public static final int abc_btn_check_material = 0x7F08000A;

    public static final int abc_btn_check_material_anim = 0x7F08000B;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000C;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000D;

    public static final int abc_btn_colored_material = 0x7F08000E;

    public static final int abc_btn_default_mtrl_shape = 0x7F08000F;

    public static final int abc_btn_radio_material = 0x7F080010;

    public static final int abc_btn_radio_material_anim = 0x7F080011;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080012;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080013;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080014;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080015;

    public static final int abc_cab_background_internal_bg = 0x7F080016;

    public static final int abc_cab_background_top_material = 0x7F080017;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080018;

    public static final int abc_control_background_material = 0x7F080019;

    public static final int abc_dialog_material_background = 0x7F08001A;

    public static final int abc_edit_text_material = 0x7F08001B;

    public static final int abc_ic_ab_back_material = 0x7F08001C;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001D;

    public static final int abc_ic_clear_material = 0x7F08001E;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001F;

    public static final int abc_ic_go_search_api_material = 0x7F080020;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080021;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080022;

    public static final int abc_ic_menu_overflow_material = 0x7F080023;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080024;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080025;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080026;

    public static final int abc_ic_search_api_material = 0x7F080027;

    public static final int abc_ic_voice_search_api_material = 0x7F080028;

    public static final int abc_item_background_holo_dark = 0x7F080029;

    public static final int abc_item_background_holo_light = 0x7F08002A;

    public static final int abc_list_divider_material = 0x7F08002B;

    public static final int abc_list_divider_mtrl_alpha = 0x7F08002C;

    public static final int abc_list_focused_holo = 0x7F08002D;

    public static final int abc_list_longpressed_holo = 0x7F08002E;

    public static final int abc_list_pressed_holo_dark = 0x7F08002F;

    public static final int abc_list_pressed_holo_light = 0x7F080030;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7F080031;

    public static final int abc_list_selector_background_transition_holo_light = 0x7F080032;

    public static final int abc_list_selector_disabled_holo_dark = 0x7F080033;

    public static final int abc_list_selector_disabled_holo_light = 0x7F080034;

    public static final int abc_list_selector_holo_dark = 0x7F080035;

    public static final int abc_list_selector_holo_light = 0x7F080036;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080037;

    public static final int abc_popup_background_mtrl_mult = 0x7F080038;

    public static final int abc_ratingbar_indicator_material = 0x7F080039;

    public static final int abc_ratingbar_material = 0x7F08003A;

    public static final int abc_ratingbar_small_material = 0x7F08003B;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003C;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003D;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08003E;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08003F;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7F080040;

    public static final int abc_seekbar_thumb_material = 0x7F080041;

    public static final int abc_seekbar_tick_mark_material = 0x7F080042;

    public static final int abc_seekbar_track_material = 0x7F080043;

    public static final int abc_spinner_mtrl_am_alpha = 0x7F080044;

    public static final int abc_spinner_textfield_background_material = 0x7F080045;

    /**
     * Values are not contiguous: this one follows 0x7F080045 on the previous field, leaving
     * 0x7F080046 and 0x7F080047 unused in this class. Code must therefore look identifiers up by
     * field name and never derive one by adding an offset to another.
     */
    public static final int abc_switch_thumb_material = 0x7F080048;

    public static final int abc_switch_track_mtrl_alpha = 0x7F080049;

    public static final int abc_tab_indicator_material = 0x7F08004A;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004B;

    public static final int abc_text_cursor_material = 0x7F08004C;

    /**
     * Another gap: 0x7F08004D through 0x7F08004F are skipped after the previous field's
     * 0x7F08004C.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F080050;

    public static final int abc_textfield_default_mtrl_alpha = 0x7F080051;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080052;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080053;

    public static final int abc_textfield_search_material = 0x7F080054;

    public static final int abc_vector_test = 0x7F080055;

    /**
     * Declaration order does not follow numeric order here: this field's 0x7F080061 is greater
     * than the 0x7F08005D of the next field, so code must not assume the fields run in ascending
     * value when read in source order.
     */
    public static final int app_icon = 0x7F080061;

    public static final int ap_vigame_close = 0x7F08005D;

    /**
     * Jumps back up to 0x7F08006C after the lower value just above, which again breaks ascending
     * order.
     */
    public static final int app_ratingbar_small_layer = 0x7F08006C;

    public static final int bg_splash_vigame = 0x7F080093;

    public static final int btn_checkbox_checked_mtrl = 0x7F08009F;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F0800A0;

    public static final int btn_checkbox_unchecked_mtrl = 0x7F0800A1;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F0800A2;

    public static final int btn_radio_off_mtrl = 0x7F0800A4;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F0800A5;

    public static final int btn_radio_on_mtrl = 0x7F0800A6;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F0800A7;

    /**
     * The values jump far ahead from here (0x7F0800A7 on the previous field to 0x7F08015E), so the
     * lower halves range widely rather than forming one dense run.
     */
    public static final int dialog_shape = 0x7F08015E;

    public static final int gdt_bnclose = 0x7F080163;

    public static final int kuang_d = 0x7F08047E;

    /**
     * Sits two above the range 0x7F0804D3 to 0x7F0804D5 assigned in the static block; 0x7F0804D6
     * is used by no field in this class, so these four values do not clash.
     */
    public static final int loading = 0x7F0804D7;

    public static final int mianf = 0x7F080511;

    public static final int notification_action_background = 0x7F0805A1;

    public static final int notification_bg = 0x7F0805A2;

    public static final int notification_bg_low = 0x7F0805A3;

    public static final int notification_bg_low_normal = 0x7F0805A4;

    public static final int notification_bg_low_pressed = 0x7F0805A5;

    public static final int notification_bg_normal = 0x7F0805A6;

    public static final int notification_bg_normal_pressed = 0x7F0805A7;

    public static final int notification_icon_background = 0x7F0805A8;

    public static final int notification_template_icon_bg = 0x7F0805A9;

    public static final int notification_template_icon_low_bg = 0x7F0805AA;

    public static final int notification_tile_bg = 0x7F0805AB;

    public static final int notify_panel_notification_icon_bg = 0x7F0805AC;

    public static final int notify_style_bg = 0x7F0805AD;

    public static final int permissions_des_bg = 0x7F0805C8;

    public static final int progress_bar = 0x7F0805E3;

    public static final int progress_bar_bg = 0x7F0805E4;

    public static final int progress_bar_download = 0x7F0805E5;

    public static final int progressbar_color = 0x7F0805E6;

    public static final int rate_star_small_half = 0x7F0805E8;

    public static final int rate_star_small_off = 0x7F0805E9;

    public static final int rate_star_small_on = 0x7F0805EA;

    public static final int resource_progress_medium = 0x7F0805EB;

    public static final int reward_toast_background_circle = 0x7F0805EC;

    /**
     * Like the other declaration-initialized fields, this one can be used directly as a switch
     * case label or in an annotation element, because its value is a constant expression.
     */
    public static final int tooltip_frame_dark = 0x7F080684;

    public static final int tooltip_frame_light = 0x7F080685;

    public static final int update_bg = 0x7F080715;

    public static final int update_left_btn_bg = 0x7F080716;

    /**
     * Highest value in the class at 0x7F080717; any new field placed above it keeps every value
     * distinct only if its lower half is not already used by an existing field.
     */
    public static final int update_right_btn_bg = 0x7F080717;

    static {
        // The three blank finals must each be assigned exactly once before the block ends, or
        // compilation fails. The values rise in the order written, from 0x7F0804D3 to 0x7F0804D5,
        // and are fixed from the moment the class finishes initializing.
        limit_eight = 0x7F0804D3;
        limit_sixteen = 0x7F0804D4;
        limit_twelve = 0x7F0804D5;
    }
}
