/*
 * Declares a fixed table of named int ids and sets every one of them in a single static
 * initializer. Every field gets an int literal except field_must_not_be_blank, which copies its
 * value from an R.string constant in another package. Callers only read the static fields, and the
 * first such read runs the initializer, so all fields are set together before any value is seen.
 * Because the values are assigned in the static block rather than in the declarations, none of
 * these fields is a compile-time constant. Readers in other classes therefore fetch them at run
 * time instead of having the numbers inlined.
 */
package app.home;

/**
 * The class is final and every member is static, so it is used only through reads such as
 * StringResourceIds.cancel and never extended with more ids under this name.
 */
public final class StringResourceIds {
    /**
     * Each of these is a blank final, so Java requires exactly one assignment to it in the static
     * block below. Adding a field here without an assignment there, or assigning one twice, fails
     * to compile.
     */
    public static final int aban;
    /**
     * abc_action_bar_home_description through abc_toolbar_collapse_description are 27 fields whose
     * literals run without gaps from 2131951627 to 2131951653. Each is one higher than the field
     * above it: 2131951653 - 2131951627 = 26 steps for 27 names.
     */
    public static final int abc_action_bar_home_description;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description;
    public static final int abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint;
    public static final int abc_searchview_description_clear;
    public static final int abc_searchview_description_query;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit;
    public static final int abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description;
    public static final int appbar_scrolling_view_behavior;
    public static final int azar;
    /**
     * back is declared in name order between azar and bahman, and its literal 2131951733 falls
     * between theirs (2131951732 and 2131951735), even though it is assigned at the very end of
     * the block.
     */
    public static final int back;
    public static final int bahman;
    public static final int bottom_sheet_behavior;
    public static final int call;
    public static final int cancel;
    public static final int cancel_mission;
    public static final int canceled_mission_period;
    /**
     * The three character_counter_* fields take consecutive literals, 2131951820, 2131951821 and
     * 2131951822.
     */
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    public static final int chip_text;
    public static final int clear_text_end_icon_content_description;
    public static final int close_drawer;
    public static final int close_sheet;
    /**
     * The common_google_play_services_* fields and the three common_* fields after them form one
     * unbroken run of 18 values, from 2131951848 through 2131951865.
     */
    public static final int common_google_play_services_enable_button;
    public static final int common_google_play_services_enable_text;
    public static final int common_google_play_services_enable_title;
    public static final int common_google_play_services_install_button;
    public static final int common_google_play_services_install_text;
    public static final int common_google_play_services_install_title;
    public static final int common_google_play_services_notification_channel_name;
    public static final int common_google_play_services_notification_ticker;
    public static final int common_google_play_services_unknown_issue;
    public static final int common_google_play_services_unsupported_text;
    public static final int common_google_play_services_update_button;
    public static final int common_google_play_services_update_text;
    public static final int common_google_play_services_update_title;
    public static final int common_google_play_services_updating_text;
    public static final int common_google_play_services_wear_update_text;
    public static final int common_open_on_phone;
    public static final int common_signin_button_text;
    public static final int common_signin_button_text_long;
    public static final int confirm;
    public static final int confirm_attendance;
    public static final int default_error_message;
    public static final int default_popup_window_title;
    public static final int dey;
    public static final int dropdown_menu;
    public static final int edit;
    public static final int edit_profile;
    public static final int enter_your_lastname;
    public static final int enter_your_name;
    public static final int error_icon_content_description;
    public static final int error_parser_internet_connection_error;
    public static final int error_parser_server_on_known_error;
    public static final int esfand;
    public static final int exposed_dropdown_menu_content_description;
    public static final int fab_transformation_scrim_behavior;
    public static final int fab_transformation_sheet_behavior;
    public static final int family_name;
    public static final int farvardin;
    /**
     * This is the one field whose value is not written as a literal in this class; it is copied
     * from another class at the end of the static block.
     */
    public static final int field_must_not_be_blank;
    public static final int first_name;
    public static final int friday;
    public static final int go_to_income_to_find_penalty;
    public static final int got_it;
    public static final int hide_bottom_view_on_scroll_behavior;
    public static final int icon_content_description;
    public static final int in_progress;
    public static final int indeterminate;
    public static final int item_view_role_description;
    public static final int khordad;
    public static final int last_name;
    public static final int material_slider_range_end;
    public static final int material_slider_range_start;
    public static final int mehr;
    public static final int monday;
    public static final int mordad;
    /**
     * mtrl_badge_numberless_content_description through mtrl_picker_toggle_to_year_selection are
     * 35 fields on consecutive literals 2131952568 to 2131952602. The mtrl_picker_* sub-run starts
     * at 2131952572.
     */
    public static final int mtrl_badge_numberless_content_description;
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_content_description;
    public static final int mtrl_exceed_max_badge_number_suffix;
    public static final int mtrl_picker_a11y_next_month;
    public static final int mtrl_picker_a11y_prev_month;
    public static final int mtrl_picker_announce_current_selection;
    public static final int mtrl_picker_cancel;
    public static final int mtrl_picker_confirm;
    public static final int mtrl_picker_date_header_selected;
    public static final int mtrl_picker_date_header_title;
    public static final int mtrl_picker_date_header_unselected;
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_invalid_format;
    public static final int mtrl_picker_invalid_format_example;
    public static final int mtrl_picker_invalid_format_use;
    public static final int mtrl_picker_invalid_range;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int mtrl_picker_out_of_range;
    public static final int mtrl_picker_range_header_only_end_selected;
    public static final int mtrl_picker_range_header_only_start_selected;
    public static final int mtrl_picker_range_header_selected;
    public static final int mtrl_picker_range_header_title;
    public static final int mtrl_picker_range_header_unselected;
    public static final int mtrl_picker_save;
    public static final int mtrl_picker_text_input_date_hint;
    public static final int mtrl_picker_text_input_date_range_end_hint;
    public static final int mtrl_picker_text_input_date_range_start_hint;
    public static final int mtrl_picker_text_input_day_abbr;
    public static final int mtrl_picker_text_input_month_abbr;
    public static final int mtrl_picker_text_input_year_abbr;
    public static final int mtrl_picker_toggle_to_calendar_input_mode;
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_picker_toggle_to_text_input_mode;
    public static final int mtrl_picker_toggle_to_year_selection;
    /**
     * name sits between mtrl_picker_toggle_to_year_selection and
     * nav_app_bar_navigate_up_description, and its literal 2131952605 fits between theirs
     * (2131952602 and 2131952606), although it is set late in the block.
     */
    public static final int name;
    public static final int nav_app_bar_navigate_up_description;
    public static final int nav_app_bar_open_drawer_description;
    public static final int navigate_back_content_description;
    public static final int navigation_menu;
    public static final int network_problem_error;
    public static final int next_shipment_time_period;
    public static final int no;
    /**
     * not_confirm and not_confirm_attendance are consecutive (2131952625 and 2131952626), while
     * confirm and confirm_attendance are two apart (2131951868 and 2131951870). So a paired name
     * does not imply a fixed offset.
     */
    public static final int not_confirm;
    public static final int not_confirm_attendance;
    public static final int not_selected;
    public static final int off;
    public static final int on;
    public static final int ordibehesht;
    /**
     * password_toggle_content_description and the four path_password_* fields below take five
     * consecutive literals, 2131952697 to 2131952701.
     */
    public static final int password_toggle_content_description;
    public static final int path_password_eye;
    public static final int path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible;
    public static final int path_password_strike_through;
    public static final int personal_information;
    public static final int phone;
    public static final int profile;
    public static final int range_end;
    /**
     * range_end and range_start are consecutive, 2131952809 and 2131952810, just as
     * material_slider_range_end and material_slider_range_start are at 2131952511 and 2131952512.
     */
    public static final int range_start;
    public static final int register_changes;
    public static final int rejected_timeSlot_period;
    public static final int renew_navigation;
    public static final int saturday;
    public static final int search_menu_title;
    public static final int selected;
    public static final int shahrivar;
    public static final int shipment_path_changed;
    /**
     * next_shipment_time_period (2131952615), shipment_time_period (2131953176) and time_period
     * (2131953316) are separate fields with unrelated literals, so none can be derived from
     * another.
     */
    public static final int shipment_time_period;
    public static final int status_bar_notification_info_overflow;
    public static final int sunday;
    public static final int tab;
    public static final int template_percent;
    public static final int thursday;
    public static final int time_period;
    public static final int tir;
    public static final int tuesday;
    public static final int update;
    public static final int wednesday;
    /**
     * yes carries the largest literal, 2131953481, and aban the smallest, 2131951626. Both lie
     * below Integer.MAX_VALUE (2147483647), so every literal fits a plain int.
     */
    public static final int yes;

    static {
        // family_name and phone are assigned first, out of declaration order. The placement has no
        // effect, because each assignment is independent and nothing in the block reads another
        // field.
        family_name = 2131952193;
        phone = 2131952737;
        aban = 2131951626;
        abc_action_bar_home_description = 2131951627;
        abc_action_bar_up_description = 2131951628;
        abc_action_menu_overflow_description = 2131951629;
        abc_action_mode_done = 2131951630;
        abc_activity_chooser_view_see_all = 2131951631;
        abc_activitychooserview_choose_application = 2131951632;
        abc_capital_off = 2131951633;
        abc_capital_on = 2131951634;
        abc_menu_alt_shortcut_label = 2131951635;
        abc_menu_ctrl_shortcut_label = 2131951636;
        abc_menu_delete_shortcut_label = 2131951637;
        abc_menu_enter_shortcut_label = 2131951638;
        abc_menu_function_shortcut_label = 2131951639;
        abc_menu_meta_shortcut_label = 2131951640;
        abc_menu_shift_shortcut_label = 2131951641;
        abc_menu_space_shortcut_label = 2131951642;
        abc_menu_sym_shortcut_label = 2131951643;
        abc_prepend_shortcut_label = 2131951644;
        abc_search_hint = 2131951645;
        abc_searchview_description_clear = 2131951646;
        abc_searchview_description_query = 2131951647;
        abc_searchview_description_search = 2131951648;
        abc_searchview_description_submit = 2131951649;
        abc_searchview_description_voice = 2131951650;
        abc_shareactionprovider_share_with = 2131951651;
        abc_shareactionprovider_share_with_application = 2131951652;
        abc_toolbar_collapse_description = 2131951653;
        // Across groups the literals keep rising in declaration order but with gaps. For example,
        // abc_toolbar_collapse_description is 2131951653 and appbar_scrolling_view_behavior is
        // 2131951718, which is 65 higher, so an id cannot be worked out from a neighbour's value.
        appbar_scrolling_view_behavior = 2131951718;
        azar = 2131951732;
        bahman = 2131951735;
        bottom_sheet_behavior = 2131951755;
        call = 2131951768;
        cancel = 2131951774;
        cancel_mission = 2131951776;
        canceled_mission_period = 2131951787;
        character_counter_content_description = 2131951820;
        character_counter_overflowed_content_description = 2131951821;
        character_counter_pattern = 2131951822;
        chip_text = 2131951833;
        clear_text_end_icon_content_description = 2131951840;
        close_drawer = 2131951843;
        close_sheet = 2131951844;
        common_google_play_services_enable_button = 2131951848;
        common_google_play_services_enable_text = 2131951849;
        common_google_play_services_enable_title = 2131951850;
        common_google_play_services_install_button = 2131951851;
        common_google_play_services_install_text = 2131951852;
        common_google_play_services_install_title = 2131951853;
        common_google_play_services_notification_channel_name = 2131951854;
        common_google_play_services_notification_ticker = 2131951855;
        common_google_play_services_unknown_issue = 2131951856;
        common_google_play_services_unsupported_text = 2131951857;
        common_google_play_services_update_button = 2131951858;
        common_google_play_services_update_text = 2131951859;
        common_google_play_services_update_title = 2131951860;
        common_google_play_services_updating_text = 2131951861;
        common_google_play_services_wear_update_text = 2131951862;
        common_open_on_phone = 2131951863;
        common_signin_button_text = 2131951864;
        common_signin_button_text_long = 2131951865;
        confirm = 2131951868;
        confirm_attendance = 2131951870;
        default_error_message = 2131951957;
        default_popup_window_title = 2131951959;
        dey = 2131951989;
        dropdown_menu = 2131952108;
        error_icon_content_description = 2131952169;
        error_parser_internet_connection_error = 2131952173;
        error_parser_server_on_known_error = 2131952174;
        esfand = 2131952179;
        exposed_dropdown_menu_content_description = 2131952186;
        fab_transformation_scrim_behavior = 2131952187;
        fab_transformation_sheet_behavior = 2131952188;
        farvardin = 2131952196;
        friday = 2131952275;
        go_to_income_to_find_penalty = 2131952287;
        got_it = 2131952296;
        hide_bottom_view_on_scroll_behavior = 2131952306;
        icon_content_description = 2131952327;
        in_progress = 2131952328;
        indeterminate = 2131952341;
        item_view_role_description = 2131952368;
        khordad = 2131952369;
        material_slider_range_end = 2131952511;
        material_slider_range_start = 2131952512;
        mehr = 2131952520;
        monday = 2131952555;
        mordad = 2131952559;
        mtrl_badge_numberless_content_description = 2131952568;
        mtrl_chip_close_icon_content_description = 2131952569;
        mtrl_exceed_max_badge_number_content_description = 2131952570;
        mtrl_exceed_max_badge_number_suffix = 2131952571;
        mtrl_picker_a11y_next_month = 2131952572;
        mtrl_picker_a11y_prev_month = 2131952573;
        mtrl_picker_announce_current_selection = 2131952574;
        mtrl_picker_cancel = 2131952575;
        mtrl_picker_confirm = 2131952576;
        mtrl_picker_date_header_selected = 2131952577;
        mtrl_picker_date_header_title = 2131952578;
        mtrl_picker_date_header_unselected = 2131952579;
        mtrl_picker_day_of_week_column_header = 2131952580;
        mtrl_picker_invalid_format = 2131952581;
        mtrl_picker_invalid_format_example = 2131952582;
        mtrl_picker_invalid_format_use = 2131952583;
        mtrl_picker_invalid_range = 2131952584;
        mtrl_picker_navigate_to_year_description = 2131952585;
        mtrl_picker_out_of_range = 2131952586;
        mtrl_picker_range_header_only_end_selected = 2131952587;
        mtrl_picker_range_header_only_start_selected = 2131952588;
        mtrl_picker_range_header_selected = 2131952589;
        mtrl_picker_range_header_title = 2131952590;
        mtrl_picker_range_header_unselected = 2131952591;
        mtrl_picker_save = 2131952592;
        mtrl_picker_text_input_date_hint = 2131952593;
        mtrl_picker_text_input_date_range_end_hint = 2131952594;
        mtrl_picker_text_input_date_range_start_hint = 2131952595;
        mtrl_picker_text_input_day_abbr = 2131952596;
        mtrl_picker_text_input_month_abbr = 2131952597;
        mtrl_picker_text_input_year_abbr = 2131952598;
        mtrl_picker_toggle_to_calendar_input_mode = 2131952599;
        mtrl_picker_toggle_to_day_selection = 2131952600;
        mtrl_picker_toggle_to_text_input_mode = 2131952601;
        mtrl_picker_toggle_to_year_selection = 2131952602;
        nav_app_bar_navigate_up_description = 2131952606;
        nav_app_bar_open_drawer_description = 2131952607;
        navigation_menu = 2131952610;
        network_problem_error = 2131952611;
        next_shipment_time_period = 2131952615;
        no = 2131952617;
        not_confirm = 2131952625;
        not_confirm_attendance = 2131952626;
        not_selected = 2131952628;
        off = 2131952638;
        on = 2131952640;
        ordibehesht = 2131952673;
        password_toggle_content_description = 2131952697;
        path_password_eye = 2131952698;
        path_password_eye_mask_strike_through = 2131952699;
        path_password_eye_mask_visible = 2131952700;
        path_password_strike_through = 2131952701;
        range_end = 2131952809;
        range_start = 2131952810;
        rejected_timeSlot_period = 2131952864;
        renew_navigation = 2131952874;
        saturday = 2131953031;
        search_menu_title = 2131953051;
        selected = 2131953087;
        shahrivar = 2131953146;
        shipment_path_changed = 2131953175;
        shipment_time_period = 2131953176;
        status_bar_notification_info_overflow = 2131953214;
        sunday = 2131953242;
        tab = 2131953258;
        template_percent = 2131953291;
        thursday = 2131953302;
        time_period = 2131953316;
        tir = 2131953331;
        tuesday = 2131953380;
        wednesday = 2131953448;
        yes = 2131953481;
        // register_changes through edit, and the group after the existing comment, are assigned
        // after the main run and again out of order. Only the single assignment per field matters:
        // edit still ends up at 2131952121, below edit_profile's 2131952129.
        register_changes = 2131952860;
        edit_profile = 2131952129;
        profile = 2131952793;
        navigate_back_content_description = 2131952608;
        name = 2131952605;
        personal_information = 2131952727;
        enter_your_lastname = 2131952165;
        enter_your_name = 2131952166;
        edit = 2131952121;
        // The edit-profile page's labels, button and blank-field error.
        back = 2131951733;
        first_name = 2131952263;
        last_name = 2131952370;
        update = 2131953405;
        // Unlike every other field, this value is not a literal here; it equals whatever the
        // referenced R.string constant holds. If that constant is a compile-time constant, Java
        // copies its value into this class; otherwise it is read when this static block runs.
        field_must_not_be_blank = taxi.tapsi.passengers.R.string.field_must_not_be_blank;
    }
}
