/*
 * Holds a fixed table of named int values that other code reads as static fields; nothing here
 * computes or changes a value after the class is initialized. Most fields carry their value in the
 * declaration, which makes them constant variables that referencing classes take in as literals
 * when those classes are compiled. The rest are blank finals that get their values only when the
 * static block at the end runs, so they are read from this class at run time. Across both kinds,
 * values rise strictly in declaration order from 2131230727 to 2131231865, and the static block
 * assigns its fields in that same order.
 */
package app.di;

/**
 * Final, so no subclass can add to or shadow these fields. With no declared constructor, Java
 * supplies a public no-argument one, but an instance holds no state because every member is
 * static, so callers use the class name, as in DrawableRes.ic_close. Changing the value of a field
 * that has an initializer reaches other classes only once they are compiled again. Changing a
 * value in the static block reaches them on their next run.
 */
public final class DrawableRes {

    /**
     * Opens a run in which each field is exactly one more than the field above it: 2131230727 here
     * through 2131230805 at abc_vector_test, which is 79 values with no gap. After that run the
     * steps become irregular, so a field's value cannot be worked out from its neighbour's.
     */
    static public final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    static public final int abc_action_bar_item_background_material = 2131230728;
    static public final int abc_btn_borderless_material = 2131230729;
    static public final int abc_btn_check_material = 2131230730;
    static public final int abc_btn_check_material_anim = 2131230731;
    static public final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    static public final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    static public final int abc_btn_colored_material = 2131230734;
    static public final int abc_btn_default_mtrl_shape = 2131230735;
    static public final int abc_btn_radio_material = 2131230736;
    static public final int abc_btn_radio_material_anim = 2131230737;
    static public final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    static public final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    static public final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    static public final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    static public final int abc_cab_background_internal_bg = 2131230742;
    static public final int abc_cab_background_top_material = 2131230743;
    static public final int abc_cab_background_top_mtrl_alpha = 2131230744;
    static public final int abc_control_background_material = 2131230745;
    static public final int abc_dialog_material_background = 2131230746;
    static public final int abc_edit_text_material = 2131230747;
    static public final int abc_ic_ab_back_material = 2131230748;
    static public final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    static public final int abc_ic_clear_material = 2131230750;
    static public final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    static public final int abc_ic_go_search_api_material = 2131230752;
    static public final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    static public final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    static public final int abc_ic_menu_overflow_material = 2131230755;
    static public final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    static public final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    static public final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    static public final int abc_ic_search_api_material = 2131230759;
    static public final int abc_ic_voice_search_api_material = 2131230760;
    static public final int abc_item_background_holo_dark = 2131230761;
    static public final int abc_item_background_holo_light = 2131230762;
    static public final int abc_list_divider_material = 2131230763;
    static public final int abc_list_divider_mtrl_alpha = 2131230764;
    static public final int abc_list_focused_holo = 2131230765;
    static public final int abc_list_longpressed_holo = 2131230766;
    static public final int abc_list_pressed_holo_dark = 2131230767;
    static public final int abc_list_pressed_holo_light = 2131230768;
    static public final int abc_list_selector_background_transition_holo_dark = 2131230769;
    static public final int abc_list_selector_background_transition_holo_light = 2131230770;
    static public final int abc_list_selector_disabled_holo_dark = 2131230771;
    static public final int abc_list_selector_disabled_holo_light = 2131230772;
    static public final int abc_list_selector_holo_dark = 2131230773;
    static public final int abc_list_selector_holo_light = 2131230774;
    static public final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    static public final int abc_popup_background_mtrl_mult = 2131230776;
    static public final int abc_ratingbar_indicator_material = 2131230777;
    static public final int abc_ratingbar_material = 2131230778;
    static public final int abc_ratingbar_small_material = 2131230779;
    static public final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    static public final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    static public final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    static public final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    static public final int abc_scrubber_track_mtrl_alpha = 2131230784;
    static public final int abc_seekbar_thumb_material = 2131230785;
    static public final int abc_seekbar_tick_mark_material = 2131230786;
    static public final int abc_seekbar_track_material = 2131230787;
    static public final int abc_spinner_mtrl_am_alpha = 2131230788;
    static public final int abc_spinner_textfield_background_material = 2131230789;
    static public final int abc_star_black_48dp = 2131230790;
    static public final int abc_star_half_black_48dp = 2131230791;
    static public final int abc_switch_thumb_material = 2131230792;
    static public final int abc_switch_track_mtrl_alpha = 2131230793;
    static public final int abc_tab_indicator_material = 2131230794;
    static public final int abc_tab_indicator_mtrl_alpha = 2131230795;
    static public final int abc_text_cursor_material = 2131230796;
    static public final int abc_text_select_handle_left_mtrl = 2131230797;
    static public final int abc_text_select_handle_middle_mtrl = 2131230798;
    static public final int abc_text_select_handle_right_mtrl = 2131230799;
    static public final int abc_textfield_activated_mtrl_alpha = 2131230800;
    static public final int abc_textfield_default_mtrl_alpha = 2131230801;
    static public final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    static public final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    static public final int abc_textfield_search_material = 2131230804;
    /**
     * Last value of the unbroken run, 2131230805. No field in this class holds 2131230806 to
     * 2131230808. The next three numbers, 2131230809 to 2131230811, belong to the blank finals
     * declared just below.
     */
    static public final int abc_vector_test = 2131230805;
    /**
     * Declared without a value, so this is a blank final that the static block sets to 2131230809.
     * Because it is not a constant variable, it cannot be a case label in a switch or an
     * annotation element value, and reading it from another class first triggers initialization of
     * this class.
     */
    static public final int artwork_car_arrived_light_off;
    /**
     * Set to 2131230810 in the static block. With artwork_car_normal at 2131230811 and
     * artwork_showup_banner_big at 2131230812, these four fields form a consecutive stretch, even
     * though only the last of them is a constant variable.
     */
    static public final int artwork_car_arrived_light_on;
    static public final int artwork_car_normal;
    static public final int artwork_showup_banner_big = 2131230812;
    static public final int artwork_showup_banner_small = 2131230813;
    static public final int avd_hide_password = 2131230814;
    static public final int avd_show_password = 2131230815;
    /**
     * The value jumps by six, from avd_show_password at 2131230815 to 2131230821. From here to the
     * end of the class, gaps like this are common, and the skipped numbers match no field in this
     * class.
     */
    static public final int background_blue_rounded = 2131230821;
    static public final int background_bottomsheet = 2131230823;
    static public final int background_confirmtrip_button = 2131230828;
    static public final int background_input_send = 2131230833;
    static public final int background_line_price = 2131230834;
    static public final int background_loyalty_purchase_radius_available = 2131230835;
    static public final int background_news_item = 2131230836;
    static public final int background_percentage = 2131230838;
    static public final int background_radius_gray = 2131230841;
    static public final int background_radius_mellowhite = 2131230842;
    static public final int background_ratetrip_title = 2131230844;
    static public final int background_retry = 2131230849;
    /**
     * At 2131230867 this sits 18 above background_retry at 2131230849, one of the widest steps in
     * this stretch. Nothing here holds 2131230850 through 2131230866.
     */
    static public final int background_safety_abuse_warning_text = 2131230867;
    static public final int background_timer = 2131230871;
    static public final int background_toolbar_gradient = 2131230872;
    static public final int background_top_rounded_white = 2131230874;
    static public final int badge_blue = 2131230878;
    static public final int balance_insufficient_status_background_shape = 2131230879;
    static public final int bg_anonymous_call = 2131230882;
    static public final int bg_driver_verification = 2131230885;
    static public final int bg_loyalty_stars = 2131230887;
    static public final int bg_plate = 2131230889;
    static public final int bg_plate_iran = 2131230890;
    static public final int bg_route_deviation = 2131230893;
    static public final int bg_safety_red = 2131230894;
    static public final int bg_safety_share = 2131230895;
    static public final int bg_safety_tips = 2131230896;
    static public final int bg_search_empty = 2131230897;
    static public final int bg_share_ride = 2131230898;
    static public final int bg_sos = 2131230899;
    /**
     * Blank final set to 2131230903 in the static block. That falls between bg_sos at 2131230899
     * and bnpl_block at 2131230904, so sorted order holds even though the value is not written
     * here.
     */
    static public final int bnpl;
    static public final int bnpl_block = 2131230904;
    static public final int bottom_sheet_background_radius = 2131230907;
    static public final int bottom_sheet_error = 2131230908;
    static public final int bottom_sheet_error_red = 2131230909;
    static public final int bottom_sheet_shadow = 2131230912;
    static public final int btn_checkbox_checked_mtrl = 2131230915;
    static public final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230916;
    static public final int btn_checkbox_unchecked_mtrl = 2131230917;
    static public final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230918;
    static public final int btn_radio_off_mtrl = 2131230919;
    static public final int btn_radio_off_to_on_mtrl_animation = 2131230920;
    static public final int btn_radio_on_mtrl = 2131230921;
    static public final int btn_radio_on_to_off_mtrl_animation = 2131230922;
    static public final int bullet_back = 2131230923;
    static public final int cancel_ride_button_solid_black = 2131230928;
    static public final int cancel_ride_button_with_border = 2131230929;
    static public final int carousel_v1_drop_shadow = 2131230932;
    /**
     * Gets 2131230933 from the static block, one above carousel_v1_drop_shadow at 2131230932 and
     * two below circle_background at 2131230935.
     */
    static public final int cash;
    static public final int circle_background = 2131230935;
    static public final int circle_shape_tutorial = 2131230941;
    /**
     * Starts a gapless run from 2131230944 here to custom_toast at 2131230969, 26 fields in a row
     * each one above the last. It takes in the whole common_google_signin group and the three
     * crop_image_menu fields.
     */
    static public final int circle_tutorial = 2131230944;
    static public final int circle_unread_count = 2131230945;
    static public final int circle_unread_count_blue = 2131230946;
    static public final int common_full_open_on_phone = 2131230947;
    static public final int common_google_signin_btn_icon_dark = 2131230948;
    static public final int common_google_signin_btn_icon_dark_focused = 2131230949;
    static public final int common_google_signin_btn_icon_dark_normal = 2131230950;
    static public final int common_google_signin_btn_icon_dark_normal_background = 2131230951;
    static public final int common_google_signin_btn_icon_disabled = 2131230952;
    static public final int common_google_signin_btn_icon_light = 2131230953;
    static public final int common_google_signin_btn_icon_light_focused = 2131230954;
    static public final int common_google_signin_btn_icon_light_normal = 2131230955;
    static public final int common_google_signin_btn_icon_light_normal_background = 2131230956;
    static public final int common_google_signin_btn_text_dark = 2131230957;
    static public final int common_google_signin_btn_text_dark_focused = 2131230958;
    static public final int common_google_signin_btn_text_dark_normal = 2131230959;
    static public final int common_google_signin_btn_text_dark_normal_background = 2131230960;
    static public final int common_google_signin_btn_text_disabled = 2131230961;
    static public final int common_google_signin_btn_text_light = 2131230962;
    static public final int common_google_signin_btn_text_light_focused = 2131230963;
    static public final int common_google_signin_btn_text_light_normal = 2131230964;
    static public final int common_google_signin_btn_text_light_normal_background = 2131230965;
    static public final int crop_image_menu_flip = 2131230966;
    static public final int crop_image_menu_rotate_left = 2131230967;
    static public final int crop_image_menu_rotate_right = 2131230968;
    static public final int custom_toast = 2131230969;
    static public final int design_fab_background = 2131230972;
    static public final int design_ic_visibility = 2131230973;
    static public final int design_ic_visibility_off = 2131230974;
    static public final int design_password_eye = 2131230975;
    static public final int design_snackbar_background = 2131230976;
    static public final int driver_info_plate_border = 2131230987;
    static public final int earth = 2131230988;
    static public final int earth_background = 2131230989;
    static public final int earth_level = 2131230990;
    static public final int earth_select = 2131230991;
    /**
     * Blank final set to 2131231006, with forward_driver_is_getting_off right after at 2131231007.
     * No field holds 2131231008, and galaxy resumes at 2131231009.
     */
    static public final int forward_driver_is_coming_for_you;
    static public final int forward_driver_is_getting_off;
    static public final int galaxy = 2131231009;
    static public final int galaxy_background = 2131231010;
    static public final int galaxy_level = 2131231011;
    static public final int galaxy_select = 2131231012;
    static public final int googleg_disabled_color_18 = 2131231014;
    static public final int googleg_standard_color_18 = 2131231015;
    static public final int gradient_white_transparent = 2131231018;
    static public final int gradient_white_transparent_top_bottom = 2131231019;
    static public final int gray_handle_recipt_background = 2131231020;
    static public final int hearing_impaired_banner = 2131231025;
    /**
     * Both this field and ic_add are filled in by the static block, with 2131231034 and
     * 2131231036. They sit between hearing_impaired_banner at 2131231025 and ic_ads_placeholder at
     * 2131231044.
     */
    static public final int ic_account_circle_black;
    static public final int ic_add;
    static public final int ic_ads_placeholder = 2131231044;
    static public final int ic_arrow_backward = 2131231059;
    static public final int ic_arrow_backward_2 = 2131231060;
    static public final int ic_arrow_backward_small = 2131231061;
    static public final int ic_arrow_down;
    static public final int ic_arrow_downward_red_24dp = 2131231067;
    static public final int ic_arrow_forward = 2131231068;
    static public final int ic_arrow_forward_2 = 2131231069;
    static public final int ic_arrow_forward_small = 2131231071;
    static public final int ic_arrow_left = 2131231073;
    static public final int ic_arrow_left_fat = 2131231074;
    static public final int ic_arrow_orange;
    static public final int ic_arrow_right = 2131231077;
    static public final int ic_arrow_tip = 2131231078;
    static public final int ic_arrow_upward_green_24dp = 2131231080;
    static public final int ic_avatar = 2131231085;
    static public final int ic_avatar_grey = 2131231087;
    /**
     * Five fields from here hold 2131231088 through 2131231092 without a break. ic_back,
     * ic_back_primary and ic_banknote get theirs from the static block, while the two between them
     * are constant variables. Java decides each field's kind by whether its own declaration has an
     * initializer, so neighbours can differ.
     */
    static public final int ic_back;
    static public final int ic_back_primary;
    static public final int ic_back_primary_white = 2131231090;
    static public final int ic_backspace_primary_24dp = 2131231091;
    static public final int ic_banknote;
    static public final int ic_calendar = 2131231100;
    static public final int ic_call_fill_new = 2131231103;
    static public final int ic_call_new = 2131231104;
    static public final int ic_cancel_fill_new = 2131231108;
    static public final int ic_cancel_inride = 2131231109;
    static public final int ic_cash;
    static public final int ic_caution_fill = 2131231121;
    static public final int ic_chat_call;
    static public final int ic_chat_message_new = 2131231126;
    static public final int ic_chat_message_small;
    static public final int ic_chat_notification;
    static public final int ic_chat_retry = 2131231130;
    static public final int ic_chat_send = 2131231131;
    static public final int ic_chat_unsent = 2131231132;
    /**
     * Set to 2131231134 in the static block. Through ic_checkmark_fill at 2131231139, the only
     * number skipped is 2131231135, and ic_checked_circle at 2131231138 is another blank final
     * inside this short run.
     */
    static public final int ic_check_circle_fill;
    static public final int ic_check_white = 2131231136;
    static public final int ic_checked = 2131231137;
    static public final int ic_checked_circle;
    static public final int ic_checkmark_fill = 2131231139;
    static public final int ic_chevron_down = 2131231141;
    static public final int ic_chevron_end = 2131231142;
    static public final int ic_chevron_start = 2131231148;
    static public final int ic_chevron_up;
    static public final int ic_choose_on_map = 2131231151;
    static public final int ic_circle_white = 2131231152;
    static public final int ic_clock_black_24dp = 2131231153;
    /**
     * Read at run time with the value 2131231154. Code that must branch on it needs an if
     * comparison rather than a switch case label, unlike ic_close_tooltip just below at
     * 2131231158, which is a constant variable.
     */
    static public final int ic_close;
    static public final int ic_close_tooltip = 2131231158;
    static public final int ic_contact_new;
    static public final int ic_control_checkbox_off_active = 2131231162;
    static public final int ic_control_checkbox_on_active = 2131231163;
    static public final int ic_credit_card;
    static public final int ic_credit_primary = 2131231166;
    static public final int ic_cross = 2131231167;
    static public final int ic_cross_new;
    static public final int ic_current_location = 2131231169;
    static public final int ic_current_location_new = 2131231170;
    static public final int ic_deactivate;
    static public final int ic_delete;
    static public final int ic_destination_gray;
    static public final int ic_destination_light = 2131231178;
    static public final int ic_destination_marker = 2131231179;
    static public final int ic_destination_point = 2131231183;
    static public final int ic_destination_selector = 2131231186;
    static public final int ic_direct_debit;
    static public final int ic_disabled = 2131231192;
    static public final int ic_discount = 2131231194;
    static public final int ic_driver = 2131231202;
    static public final int ic_driver_placeholder_grey;
    static public final int ic_edit = 2131231205;
    static public final int ic_edit_dot;
    static public final int ic_edit_pen;
    static public final int ic_edit_primary = 2131231210;
    static public final int ic_edit_tip = 2131231211;
    static public final int ic_error_circle_fill_new;
    static public final int ic_error_custom = 2131231218;
    static public final int ic_error_tonal = 2131231219;
    static public final int ic_fav = 2131231223;
    static public final int ic_fav_border = 2131231224;
    static public final int ic_feature_chat = 2131231239;
    static public final int ic_forward = 2131231244;
    static public final int ic_forward_original = 2131231245;
    static public final int ic_gps_off = 2131231257;
    static public final int ic_group_arrow_up = 2131231259;
    static public final int ic_guide = 2131231260;
    static public final int ic_guide_fill = 2131231261;
    static public final int ic_handle_bottom_sheet;
    static public final int ic_headphone = 2131231267;
    static public final int ic_hearing_impaired = 2131231268;
    static public final int ic_hearing_impaired_banner = 2131231269;
    /**
     * Starts a run from 2131231291 to 2131231295 at ic_info_transparent. The run then skips
     * 2131231296 and continues with ic_info_white at 2131231297 and ic_infoline_default_copy_2 at
     * 2131231298.
     */
    static public final int ic_info = 2131231291;
    static public final int ic_info_circle_new = 2131231292;
    static public final int ic_info_fill = 2131231293;
    static public final int ic_info_outline = 2131231294;
    static public final int ic_info_transparent = 2131231295;
    static public final int ic_info_white = 2131231297;
    static public final int ic_infoline_default_copy_2 = 2131231298;
    static public final int ic_keyboard_black_24dp = 2131231303;
    static public final int ic_line_destination_marker = 2131231309;
    static public final int ic_line_my_destination_marker = 2131231310;
    static public final int ic_loading = 2131231312;
    static public final int ic_loyalty_border = 2131231317;
    static public final int ic_loyalty_star_disable = 2131231319;
    static public final int ic_loyalty_star_white = 2131231320;
    static public final int ic_map_origin_circle = 2131231325;
    static public final int ic_menu = 2131231328;
    /**
     * The step here is 38, from ic_menu at 2131231328 to 2131231366, the widest between two
     * neighbouring fields in this class. No field holds any number in between.
     */
    static public final int ic_minus_grey = 2131231366;
    static public final int ic_minus_primary = 2131231368;
    /**
     * From 2131231369 here to ic_multiple_passengers at 2131231376, eight fields follow one
     * another by steps of one. The order of values holds even where the names do not follow
     * alphabetical order.
     */
    static public final int ic_minus_simple = 2131231369;
    static public final int ic_midera = 2131231370;
    static public final int ic_midera_notification = 2131231371;
    static public final int ic_mtrl_checked_circle = 2131231372;
    static public final int ic_mtrl_chip_checked_black = 2131231373;
    static public final int ic_mtrl_chip_checked_circle = 2131231374;
    static public final int ic_mtrl_chip_close_circle = 2131231375;
    static public final int ic_multiple_passengers = 2131231376;
    static public final int ic_no_location = 2131231380;
    static public final int ic_notification = 2131231382;
    static public final int ic_notification_big = 2131231383;
    static public final int ic_notification_reply = 2131231385;
    static public final int ic_notification_title_divider = 2131231386;
    /**
     * Blank final set to 2131231395. The similar name below, ic_options, is a separate constant
     * variable at 2131231398, and the two share no value.
     */
    static public final int ic_option;
    static public final int ic_options = 2131231398;
    static public final int ic_options_disabled = 2131231399;
    static public final int ic_origin = 2131231401;
    static public final int ic_origin_gray;
    static public final int ic_origin_light = 2131231404;
    static public final int ic_origin_point = 2131231409;
    static public final int ic_origin_selector = 2131231413;
    static public final int ic_origin_suggestion_mine_tooltip = 2131231416;
    static public final int ic_passenger = 2131231426;
    static public final int ic_person_picture_preview = 2131231428;
    static public final int ic_phone_number_disabled;
    static public final int ic_pin_bottom = 2131231438;
    static public final int ic_pin_top = 2131231448;
    static public final int ic_plus = 2131231450;
    static public final int ic_plus_bold = 2131231452;
    static public final int ic_plus_fat;
    static public final int ic_plus_gray = 2131231454;
    static public final int ic_plus_simple = 2131231459;
    static public final int ic_profile = 2131231463;
    static public final int ic_reason_selected;
    static public final int ic_recent = 2131231467;
    static public final int ic_rectangle_with_white_hole = 2131231473;
    static public final int ic_remove = 2131231478;
    static public final int ic_retry_white = 2131231483;
    static public final int ic_ride_destination_marker;
    static public final int ic_ride_origin_marker;
    static public final int ic_ring = 2131231492;
    static public final int ic_round_trip_black_color;
    /**
     * Starts five consecutive values, 2131231497 through 2131231501. The run then skips two
     * numbers to reach ic_safety_v3_red at 2131231504.
     */
    static public final int ic_safety = 2131231497;
    static public final int ic_safety_banner = 2131231498;
    static public final int ic_safety_black = 2131231499;
    static public final int ic_safety_fill = 2131231500;
    static public final int ic_safety_new = 2131231501;
    static public final int ic_safety_v3_red = 2131231504;
    static public final int ic_search = 2131231510;
    static public final int ic_search_no_result = 2131231513;
    static public final int ic_search_widget = 2131231518;
    static public final int ic_seen = 2131231519;
    static public final int ic_send = 2131231520;
    static public final int ic_settings_fill = 2131231522;
    static public final int ic_shake_phone = 2131231523;
    static public final int ic_shape_tutorial = 2131231524;
    static public final int ic_share_gray = 2131231528;
    static public final int ic_share_new = 2131231531;
    static public final int ic_single_passenger = 2131231535;
    static public final int ic_small_notification;
    static public final int ic_small_notification3 = 2131231537;
    static public final int ic_star_new = 2131231542;
    static public final int ic_successful_tonal = 2131231550;
    static public final int ic_surge_black = 2131231555;
    static public final int ic_tapsi_notif_small = 2131231562;
    static public final int ic_terms_conditions;
    static public final int ic_tick_bold = 2131231568;
    static public final int ic_tick_switch = 2131231569;
    static public final int ic_time = 2131231571;
    static public final int ic_timer = 2131231574;
    static public final int ic_tip = 2131231576;
    static public final int ic_tip_title = 2131231577;
    static public final int ic_trash_new = 2131231581;
    static public final int ic_triangle = 2131231582;
    static public final int ic_triangle_white = 2131231584;
    static public final int ic_un_checked_circle;
    static public final int ic_vsearch = 2131231597;
    static public final int ic_warn = 2131231599;
    static public final int ic_warn_fill = 2131231600;
    static public final int ic_warn_preview = 2131231601;
    /**
     * Blank final set to 2131231622, 21 above ic_warn_preview at 2131231601. The blank final below
     * takes the next number, 2131231623.
     */
    static public final int icon_tara;
    static public final int img_credit_activate_direct_debit;
    static public final int in_ride_status_message_background = 2131231627;
    static public final int inverse_button_background = 2131231628;
    static public final int left = 2131231630;
    static public final int loadablebutton_background = 2131231638;
    static public final int loadablebutton_disable = 2131231639;
    static public final int loadablebutton_enable = 2131231640;
    /**
     * Opens a gapless run of 19 fields, 2131231644 here through
     * loyalty_store_special_item_background at 2131231662.
     */
    static public final int loyalty_background_radius = 2131231644;
    static public final int loyalty_collapsible_state_background = 2131231645;
    static public final int loyalty_home_complete_progressbar_background = 2131231646;
    static public final int loyalty_home_expandable_background = 2131231647;
    static public final int loyalty_home_help_background = 2131231648;
    static public final int loyalty_home_inprogress_progressbar_background = 2131231649;
    static public final int loyalty_home_toolbar_background = 2131231650;
    static public final int loyalty_intro = 2131231651;
    static public final int loyalty_purchase_history_score_background = 2131231652;
    static public final int loyalty_purchased_code_background = 2131231653;
    static public final int loyalty_score_dark_background = 2131231654;
    static public final int loyalty_star_available_background = 2131231655;
    static public final int loyalty_star_background_gray = 2131231656;
    static public final int loyalty_star_background_green = 2131231657;
    static public final int loyalty_star_background_light = 2131231658;
    static public final int loyalty_star_unavailable_background = 2131231659;
    static public final int loyalty_store_divider = 2131231660;
    static public final int loyalty_store_item_background = 2131231661;
    static public final int loyalty_store_special_item_background = 2131231662;
    /**
     * Blank final set to 2131231667. The constant variables after it run from 2131231668 to
     * mapbox_user_stroke_icon at 2131231685, so the 19 fields with this prefix fill one unbroken
     * range.
     */
    static public final int mapbox_compass_icon;
    static public final int mapbox_info_bg_selector = 2131231668;
    static public final int mapbox_info_icon_default = 2131231669;
    static public final int mapbox_info_icon_selected = 2131231670;
    static public final int mapbox_logo_helmet = 2131231671;
    static public final int mapbox_logo_icon = 2131231672;
    static public final int mapbox_marker_icon_default = 2131231673;
    static public final int mapbox_markerview_icon_default = 2131231674;
    static public final int mapbox_mylocation_bg_shape = 2131231675;
    static public final int mapbox_mylocation_icon_bearing = 2131231676;
    static public final int mapbox_mylocation_icon_default = 2131231677;
    static public final int mapbox_popup_window_transparent = 2131231678;
    static public final int mapbox_rounded_corner = 2131231679;
    static public final int mapbox_user_bearing_icon = 2131231680;
    static public final int mapbox_user_icon = 2131231681;
    static public final int mapbox_user_icon_shadow = 2131231682;
    static public final int mapbox_user_icon_stale = 2131231683;
    static public final int mapbox_user_puck_icon = 2131231684;
    static public final int mapbox_user_stroke_icon = 2131231685;
    /**
     * Begins ten consecutive values, 2131231688 to material_ic_menu_arrow_up_black_24dp at
     * 2131231697. After that, moon resumes at 2131231703.
     */
    static public final int material_cursor_drawable = 2131231688;
    static public final int material_ic_calendar_black_24dp = 2131231689;
    static public final int material_ic_clear_black_24dp = 2131231690;
    static public final int material_ic_edit_black_24dp = 2131231691;
    static public final int material_ic_keyboard_arrow_left_black_24dp = 2131231692;
    static public final int material_ic_keyboard_arrow_next_black_24dp = 2131231693;
    static public final int material_ic_keyboard_arrow_previous_black_24dp = 2131231694;
    static public final int material_ic_keyboard_arrow_right_black_24dp = 2131231695;
    static public final int material_ic_menu_arrow_down_black_24dp = 2131231696;
    static public final int material_ic_menu_arrow_up_black_24dp = 2131231697;
    static public final int moon = 2131231703;
    static public final int moon_background = 2131231704;
    static public final int moon_level = 2131231705;
    static public final int moon_select = 2131231706;
    /**
     * Eleven fields with steps of one follow from here, 2131231708 through mylocation_loading_bg
     * at 2131231718.
     */
    static public final int mtrl_dialog_background = 2131231708;
    static public final int mtrl_dropdown_arrow = 2131231709;
    static public final int mtrl_ic_arrow_drop_down = 2131231710;
    static public final int mtrl_ic_arrow_drop_up = 2131231711;
    static public final int mtrl_ic_cancel = 2131231712;
    static public final int mtrl_ic_error = 2131231713;
    static public final int mtrl_navigation_bar_item_background = 2131231714;
    static public final int mtrl_popupmenu_background = 2131231715;
    static public final int mtrl_popupmenu_background_dark = 2131231716;
    static public final int mtrl_tabs_default_indicator = 2131231717;
    static public final int mylocation_loading_bg = 2131231718;
    static public final int navigation_empty_icon = 2131231720;
    static public final int negative_button_border = 2131231721;
    /**
     * Seven consecutive values start here, 2131231724 to notification_bg_normal_pressed at
     * 2131231730. The entries that follow skip only 2131231732.
     */
    static public final int notification_action_background = 2131231724;
    static public final int notification_bg = 2131231725;
    static public final int notification_bg_low = 2131231726;
    static public final int notification_bg_low_normal = 2131231727;
    static public final int notification_bg_low_pressed = 2131231728;
    static public final int notification_bg_normal = 2131231729;
    static public final int notification_bg_normal_pressed = 2131231730;
    static public final int notification_icon_background = 2131231731;
    static public final int notification_template_icon_bg = 2131231733;
    static public final int notification_template_icon_low_bg = 2131231734;
    static public final int notification_tile_bg = 2131231735;
    static public final int notify_panel_notification_icon_bg = 2131231736;
    static public final int origin_active_my_location = 2131231741;
    static public final int origin_disable_my_location = 2131231742;
    static public final int person_count_button_background = 2131231751;
    static public final int pin = 2131231758;
    static public final int plate_border_grey = 2131231769;
    static public final int primary_button_background = 2131231773;
    static public final int radius_black_background = 2131231776;
    static public final int radius_lightgray_background = 2131231777;
    static public final int radius_white_background = 2131231779;
    static public final int radius_white_background_border = 2131231780;
    /**
     * Blank final set to 2131231781. It fills the slot between radius_white_background_border at
     * 2131231780 and rate_ride_retry_bg at 2131231782, and with radius_white_background at
     * 2131231779 makes four values in a row.
     */
    static public final int rate_accessiblity_item;
    static public final int rate_ride_retry_bg = 2131231782;
    static public final int ride_chat_unread_message_bullet = 2131231787;
    static public final int torvavex_nextdestinationshadow = 2131231792;
    static public final int right = 2131231793;
    static public final int round_bottom_sheet = 2131231794;
    static public final int rounded_gray_border_background = 2131231801;
    /**
     * Gets 2131231804 from the static block, between rounded_gray_border_background at 2131231801
     * and search_full_screen_focus_text_color_selector at 2131231807.
     */
    static public final int safety_red_dot_gray_border;
    static public final int search_full_screen_focus_text_color_selector = 2131231807;
    static public final int search_pin = 2131231808;
    static public final int secondary_button_background = 2131231809;
    static public final int show_up_description_border = 2131231818;
    static public final int show_up_plate_border = 2131231819;
    static public final int star_selected = 2131231823;
    static public final int star_unselected = 2131231824;
    /**
     * Six consecutive values, 2131231827 to swiperatetripview_swipe_icon_backround at 2131231832.
     * Then tapsi_wallet, a blank final, is set to 2131231834.
     */
    static public final int sun = 2131231827;
    static public final int sun_background = 2131231828;
    static public final int sun_level = 2131231829;
    static public final int sun_select = 2131231830;
    static public final int swiperatetripview_swipe_icon = 2131231831;
    static public final int swiperatetripview_swipe_icon_backround = 2131231832;
    static public final int tapsi_wallet;
    static public final int test_custom_background = 2131231836;
    static public final int textview_offmode_border = 2131231837;
    static public final int textview_onmode_border = 2131231838;
    /**
     * Blank final set to 2131231840, between textview_onmode_border at 2131231838 and
     * toast_green_rounded_background at 2131231842.
     */
    static public final int tip;
    static public final int toast_green_rounded_background = 2131231842;
    static public final int tooltip_bg = 2131231843;
    static public final int tooltip_frame_dark = 2131231844;
    static public final int tooltip_frame_light = 2131231845;
    static public final int top_bar_shadow = 2131231846;
    static public final int top_left_round_radius = 2131231847;
    /**
     * Set to 2131231849 in the static block and followed by four constant variables at 2131231850
     * to 2131231853. Together they form five values in a row.
     */
    static public final int top_up;
    static public final int turn_on_gps_title = 2131231850;
    static public final int turnongps_background = 2131231851;
    static public final int tutorial_triangle = 2131231852;
    static public final int ui_smart_button_loading_bg = 2131231853;
    static public final int view_holder_gray_rounded = 2131231857;
    static public final int white_button_ripple = 2131231860;
    static public final int white_close = 2131231861;
    /**
     * Highest value in the class, 2131231865. It is 16251782 below Integer.MAX_VALUE, so every
     * value here fits in an int without overflow.
     */
    static public final int white_two_corner_5dp = 2131231865;

    static {
        // Runs once, while this class is being initialized and after the constant variables
        // already hold their values. It gives each of the 53 blank finals its only value, since
        // Java requires exactly one assignment for every blank static final. Until this block
        // finishes, those fields read as 0, which matters only to code that reaches them during a
        // cycle of class initialization.
        artwork_car_arrived_light_off = 2131230809;
        artwork_car_arrived_light_on = 2131230810;
        artwork_car_normal = 2131230811;
        bnpl = 2131230903;
        cash = 2131230933;
        forward_driver_is_coming_for_you = 2131231006;
        forward_driver_is_getting_off = 2131231007;
        ic_account_circle_black = 2131231034;
        ic_add = 2131231036;
        // Assignments follow the declaration order of the fields above, so values here also rise.
        // For example, ic_add at 2131231036 comes before ic_arrow_down at 2131231065, which comes
        // before ic_arrow_orange at 2131231076.
        ic_arrow_down = 2131231065;
        ic_arrow_orange = 2131231076;
        ic_back = 2131231088;
        ic_back_primary = 2131231089;
        ic_banknote = 2131231092;
        ic_cash = 2131231120;
        ic_chat_call = 2131231125;
        ic_chat_message_small = 2131231128;
        ic_chat_notification = 2131231129;
        ic_check_circle_fill = 2131231134;
        ic_checked_circle = 2131231138;
        ic_chevron_up = 2131231150;
        ic_close = 2131231154;
        ic_contact_new = 2131231161;
        ic_credit_card = 2131231165;
        ic_cross_new = 2131231168;
        ic_deactivate = 2131231171;
        ic_delete = 2131231175;
        ic_destination_gray = 2131231177;
        ic_direct_debit = 2131231188;
        ic_driver_placeholder_grey = 2131231203;
        ic_edit_dot = 2131231206;
        ic_edit_pen = 2131231209;
        ic_error_circle_fill_new = 2131231217;
        // Each statement stores a literal and reads no other field, so moving lines within this
        // block changes no value. This one places ic_handle_bottom_sheet at 2131231264, between
        // ic_guide_fill at 2131231261 and ic_headphone at 2131231267.
        ic_handle_bottom_sheet = 2131231264;
        ic_option = 2131231395;
        ic_origin_gray = 2131231403;
        ic_phone_number_disabled = 2131231432;
        ic_plus_fat = 2131231453;
        ic_reason_selected = 2131231466;
        ic_ride_destination_marker = 2131231486;
        ic_ride_origin_marker = 2131231487;
        ic_round_trip_black_color = 2131231495;
        ic_small_notification = 2131231536;
        ic_terms_conditions = 2131231565;
        ic_un_checked_circle = 2131231587;
        icon_tara = 2131231622;
        img_credit_activate_direct_debit = 2131231623;
        // Gives mapbox_compass_icon 2131231667, one below mapbox_info_bg_selector at 2131231668. A
        // duplicate assignment to this or any other blank final in this block would be a compile
        // error.
        mapbox_compass_icon = 2131231667;
        rate_accessiblity_item = 2131231781;
        safety_red_dot_gray_border = 2131231804;
        tapsi_wallet = 2131231834;
        tip = 2131231840;
        // Last assignment. Once it runs, the class is initialized, and every field, blank or not,
        // keeps its value for as long as the class stays loaded.
        top_up = 2131231849;
    }
}
