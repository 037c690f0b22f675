/*
 * Maps animator and interpolator names to int identifiers, one public static final field each, all
 * with upper bits 0x7f02 and rising in declaration order. Fields valued in their declaration are
 * compile-time constants that are copied into callers' bytecode. The rest get their values in the
 * static block at class initialization and are read from this class at run time.
 */
package app.res;

public final class AnimatorRes {
    public static final int design_appbar_state_list_animator = 0x7f020001;
    /**
     * This field is not a constant expression, so unlike design_appbar_state_list_animator it
     * cannot be used as a switch case label.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator;
    public static final int linear_indeterminate_line1_tail_interpolator;
    public static final int linear_indeterminate_line2_head_interpolator;
    public static final int linear_indeterminate_line2_tail_interpolator;
    public static final int mtrl_btn_state_list_anim = 0x7f02000f;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020010;
    public static final int mtrl_card_state_list_anim = 0x7f020011;
    public static final int mtrl_chip_state_list_anim = 0x7f020012;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020017;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020018;
    public static final int mtrl_fab_show_motion_spec = 0x7f020019;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Each blank final must be assigned exactly once here or compilation fails; these values
        // fill the gaps between the inline ones, such as 0x7f020002 just after 0x7f020001.
        design_fab_hide_motion_spec = 0x7f020002;
        design_fab_show_motion_spec = 0x7f020003;
        linear_indeterminate_line1_head_interpolator = 0x7f02000b;
        linear_indeterminate_line1_tail_interpolator = 0x7f02000c;
        linear_indeterminate_line2_head_interpolator = 0x7f02000d;
        linear_indeterminate_line2_tail_interpolator = 0x7f02000e;
        mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020013;
        mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020014;
        mtrl_extended_fab_hide_motion_spec = 0x7f020015;
        mtrl_extended_fab_show_motion_spec = 0x7f020016;
        mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001a;
        mtrl_fab_transformation_sheet_expand_spec = 0x7f02001b;
    }
}
