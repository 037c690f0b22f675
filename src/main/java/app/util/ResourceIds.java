/*
 * Declares int constants, one per name, with no methods or state, split into a block of
 * abc-prefixed names followed by a single alphabetical block of all the others. Every field is
 * static final and set from a literal, so Java treats each as a compile-time constant and copies
 * its value into any class that reads it, and a changed value only reaches those classes once they
 * are recompiled. All values shown are distinct, so each field can be told apart from every other
 * by value alone.
 */
package app.util;

/**
 * String resource IDs.
 */
public final class ResourceIds {
    /**
     * The 27 abc-prefixed values form one unbroken run, 2131951627 through 2131951653, each
     * exactly one more than the previous, so a new entry placed here needs a value outside that
     * run.
     */
    public static final int abc_action_bar_home_description = 2131951627;
    public static final int abc_action_bar_up_description = 2131951628;
    public static final int abc_action_menu_overflow_description = 2131951629;
    public static final int abc_action_mode_done = 2131951630;
    public static final int abc_activity_chooser_view_see_all = 2131951631;
    public static final int abc_activitychooserview_choose_application = 2131951632;
    public static final int abc_capital_off = 2131951633;
    public static final int abc_capital_on = 2131951634;
    public static final int abc_menu_alt_shortcut_label = 2131951635;
    public static final int abc_menu_ctrl_shortcut_label = 2131951636;
    public static final int abc_menu_delete_shortcut_label = 2131951637;
    public static final int abc_menu_enter_shortcut_label = 2131951638;
    public static final int abc_menu_function_shortcut_label = 2131951639;
    public static final int abc_menu_meta_shortcut_label = 2131951640;
    public static final int abc_menu_shift_shortcut_label = 2131951641;
    public static final int abc_menu_space_shortcut_label = 2131951642;
    public static final int abc_menu_sym_shortcut_label = 2131951643;
    public static final int abc_prepend_shortcut_label = 2131951644;
    public static final int abc_search_hint = 2131951645;
    public static final int abc_searchview_description_clear = 2131951646;
    public static final int abc_searchview_description_query = 2131951647;
    public static final int abc_searchview_description_search = 2131951648;
    public static final int abc_searchview_description_submit = 2131951649;
    public static final int abc_searchview_description_voice = 2131951650;
    public static final int abc_shareactionprovider_share_with = 2131951651;
    public static final int abc_shareactionprovider_share_with_application = 2131951652;
    public static final int abc_toolbar_collapse_description = 2131951653;
    
    /**
     * This block starts at 2131951626, one below the first abc value, so aban sorts before
     * abc_action_bar_home_description both by name and by number. From here down, values rise with
     * the alphabetical order of the names but jump irregularly, for example from 2131951844 at
     * close_sheet to 2131951989 at dey, so neighbouring fields are not guaranteed consecutive and
     * no ID can be derived from another by adding an offset.
     */
    public static final int aban = 2131951626;
    public static final int appbar_scrolling_view_behavior = 2131951718;
    public static final int azar = 2131951732;
    public static final int bahman = 2131951735;
    public static final int bottom_sheet_behavior = 2131951755;
    /**
     * These three character_counter values are consecutive, 2131951820 to 2131951822, one of
     * several short runs along with the fab_transformation pair and the path_password group.
     */
    public static final int character_counter_content_description = 2131951820;
    public static final int character_counter_overflowed_content_description = 2131951821;
    public static final int character_counter_pattern = 2131951822;
    public static final int chip_text = 2131951833;
    public static final int clear_text_end_icon_content_description = 2131951840;
    public static final int close_drawer = 2131951843;
    public static final int close_sheet = 2131951844;
    public static final int dey = 2131951989;
    public static final int dropdown_menu = 2131952108;
    public static final int error_icon_content_description = 2131952169;
    /**
     * The two error_parser values are adjacent, 2131952173 and 2131952174, but sit four above
     * error_icon_content_description at 2131952169.
     */
    public static final int error_parser_internet_connection_error = 2131952173;
    public static final int error_parser_server_on_known_error = 2131952174;
    public static final int esfand = 2131952179;
    public static final int exposed_dropdown_menu_content_description = 2131952186;
    public static final int fab_transformation_scrim_behavior = 2131952187;
    public static final int fab_transformation_sheet_behavior = 2131952188;
    public static final int farvardin = 2131952196;
    /**
     * Weekday names are scattered through the block rather than grouped, because placement follows
     * alphabetical order; friday at 2131952275 and monday at 2131952555 share no fixed step.
     */
    public static final int friday = 2131952275;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952306;
    public static final int icon_content_description = 2131952327;
    public static final int in_progress = 2131952328;
    public static final int indeterminate = 2131952341;
    public static final int item_view_role_description = 2131952368;
    public static final int khordad = 2131952369;
    public static final int material_slider_range_end = 2131952511;
    public static final int material_slider_range_start = 2131952512;
    public static final int mehr = 2131952520;
    public static final int monday = 2131952555;
    public static final int mordad = 2131952559;
    /**
     * The mtrl block runs without gaps from 2131952568 to 2131952602, 35 entries, the longest
     * consecutive run in the table.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952568;
    public static final int mtrl_chip_close_icon_content_description = 2131952569;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952570;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952571;
    public static final int mtrl_picker_a11y_next_month = 2131952572;
    public static final int mtrl_picker_a11y_prev_month = 2131952573;
    public static final int mtrl_picker_announce_current_selection = 2131952574;
    public static final int mtrl_picker_cancel = 2131952575;
    public static final int mtrl_picker_confirm = 2131952576;
    public static final int mtrl_picker_date_header_selected = 2131952577;
    public static final int mtrl_picker_date_header_title = 2131952578;
    public static final int mtrl_picker_date_header_unselected = 2131952579;
    public static final int mtrl_picker_day_of_week_column_header = 2131952580;
    public static final int mtrl_picker_invalid_format = 2131952581;
    public static final int mtrl_picker_invalid_format_example = 2131952582;
    public static final int mtrl_picker_invalid_format_use = 2131952583;
    public static final int mtrl_picker_invalid_range = 2131952584;
    public static final int mtrl_picker_navigate_to_year_description = 2131952585;
    public static final int mtrl_picker_out_of_range = 2131952586;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952587;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952588;
    public static final int mtrl_picker_range_header_selected = 2131952589;
    public static final int mtrl_picker_range_header_title = 2131952590;
    public static final int mtrl_picker_range_header_unselected = 2131952591;
    public static final int mtrl_picker_save = 2131952592;
    public static final int mtrl_picker_text_input_date_hint = 2131952593;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952594;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952595;
    public static final int mtrl_picker_text_input_day_abbr = 2131952596;
    public static final int mtrl_picker_text_input_month_abbr = 2131952597;
    public static final int mtrl_picker_text_input_year_abbr = 2131952598;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952599;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952600;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952601;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952602;
    public static final int nav_app_bar_navigate_up_description = 2131952606;
    public static final int nav_app_bar_open_drawer_description = 2131952607;
    public static final int navigation_menu = 2131952610;
    public static final int not_selected = 2131952628;
    /**
     * off at 2131952638 and on at 2131952640 differ by two, so adjacent fields here do not imply
     * adjacent values.
     */
    public static final int off = 2131952638;
    public static final int on = 2131952640;
    public static final int ordibehesht = 2131952673;
    public static final int password_toggle_content_description = 2131952697;
    public static final int path_password_eye = 2131952698;
    public static final int path_password_eye_mask_strike_through = 2131952699;
    public static final int path_password_eye_mask_visible = 2131952700;
    public static final int path_password_strike_through = 2131952701;
    /**
     * range_end comes before range_start because the order is alphabetical, and the values follow
     * it, 2131952809 then 2131952810, just as material_slider_range_end and
     * material_slider_range_start do.
     */
    public static final int range_end = 2131952809;
    public static final int range_start = 2131952810;
    public static final int saturday = 2131953031;
    public static final int search_menu_title = 2131953051;
    public static final int selected = 2131953087;
    public static final int shahrivar = 2131953146;
    public static final int status_bar_notification_info_overflow = 2131953214;
    public static final int sunday = 2131953242;
    public static final int tab = 2131953258;
    public static final int template_percent = 2131953291;
    public static final int thursday = 2131953302;
    public static final int tir = 2131953331;
    public static final int tuesday = 2131953380;
    /**
     * wednesday holds the highest value in the table, 2131953448, still well below
     * Integer.MAX_VALUE at 2147483647, so it fits an int with room to spare.
     */
    public static final int wednesday = 2131953448;
}
