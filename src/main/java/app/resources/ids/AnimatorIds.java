/*
 * Maps each named entry to a fixed int, with values rising in declaration order and no two alike.
 * Fields set in their declarations are constant expressions that Java copies into every class
 * compiled against them, so a changed value reaches those classes only after recompiling; the rest
 * are blank finals set in the static block, read from this class at run time and unusable as
 * switch case labels.
 */
package app.resources.ids;

public final class AnimatorIds {
    /**
     * Lowest value in the class; design_fab_hide_motion_spec, set in the static block, is
     * 2130837505, so both kinds of field share one ascending sequence.
     */
    public static final int design_appbar_state_list_animator = 2130837504;

    public static final int design_fab_hide_motion_spec;

    public static final int design_fab_show_motion_spec;

    /**
     * Takes 2130837516, ten above design_fab_show_motion_spec at 2130837506, so neighbouring
     * fields need not differ by one.
     */
    public static final int linear_indeterminate_line1_head_interpolator;

    public static final int linear_indeterminate_line1_tail_interpolator;

    public static final int linear_indeterminate_line2_head_interpolator;

    public static final int linear_indeterminate_line2_tail_interpolator;

    public static final int mtrl_btn_state_list_anim = 2130837520;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837521;

    public static final int mtrl_card_state_list_anim = 2130837522;

    public static final int mtrl_chip_state_list_anim = 2130837523;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec;

    public static final int mtrl_extended_fab_hide_motion_spec;

    public static final int mtrl_extended_fab_show_motion_spec;

    public static final int mtrl_extended_fab_state_list_animator = 2130837528;

    public static final int mtrl_fab_hide_motion_spec = 2130837529;

    public static final int mtrl_fab_show_motion_spec = 2130837530;

    public static final int mtrl_fab_transformation_sheet_collapse_spec;

    public static final int mtrl_fab_transformation_sheet_expand_spec;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Each blank final must be assigned exactly once here, or the class does not compile.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        linear_indeterminate_line1_head_interpolator = 2130837516;
        linear_indeterminate_line1_tail_interpolator = 2130837517;
        linear_indeterminate_line2_head_interpolator = 2130837518;
        linear_indeterminate_line2_tail_interpolator = 2130837519;
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837524;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837525;
        mtrl_extended_fab_hide_motion_spec = 2130837526;
        mtrl_extended_fab_show_motion_spec = 2130837527;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837531;
        mtrl_fab_transformation_sheet_expand_spec = 2130837532;
    }
}
