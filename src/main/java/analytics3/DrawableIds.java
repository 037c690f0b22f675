/*
 * Gives fixed int ids to names, one public static final field for each name, with no methods and
 * no instance state. Callers read a field by name to get its number. Every value shares the high
 * bits 0x7f08, and the values strictly increase in declaration order with no duplicates, although
 * many numbers in between are skipped. Most fields are compile-time constants that the Java
 * compiler copies into each class that reads them. Two fields, ic_edit_primary and ic_phone_call,
 * get their values in the static initializer at the end, so they are read at runtime from this
 * class instead.
 */
package analytics3;

/**
 * Declared final and holding only static fields, so the class is used only through its field names
 * and is never extended. Because most fields are constant variables, their values are inlined into
 * every class that reads them. If you edit a number here, those classes keep the old value until
 * they are recompiled too.
 */
public final class DrawableIds {
    /**
     * The abc_ run is fully contiguous. It starts at 0x7f080007 and ends at 0x7f080055 with
     * abc_vector_test, which is 0x55 - 0x07 + 1 = 79 values for the 79 fields in the run.
     * Inserting a field inside the run would need a number that another field already holds.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The two switch entries take the consecutive values 0x7f080014 and 0x7f080015, exactly like
     * the check and radio pairs above them. No numeric step between suffixes such as 00001 and
     * 00012 affects the ids.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * The run jumps here from 0x7f080055 to 0x7f080059, so no field in this class holds 0x7f080056
     * through 0x7f080058. A reverse lookup from an int to a name over these fields would find
     * nothing for those three values.
     */
    public static final int artwork_car_arrived_light_off = 0x7f080059;
    public static final int artwork_car_arrived_light_on = 0x7f08005a;
    public static final int artwork_car_normal = 0x7f08005b;
    public static final int artwork_showup_banner_big = 0x7f08005c;
    public static final int artwork_showup_banner_small = 0x7f08005d;
    public static final int avd_hide_password = 0x7f08005e;
    public static final int avd_show_password = 0x7f08005f;
    /**
     * The background_ group is not contiguous. For example, background_confirmtrip_button at
     * 0x7f08006c is followed by background_input_send at 0x7f080071, which skips four values. The
     * group stays in ascending order all the way to background_toolbar_gradient at 0x7f080098.
     */
    public static final int background_bottomsheet = 0x7f080067;
    public static final int background_confirmcode_edittext = 0x7f080068;
    public static final int background_confirmcode_edittext_empty = 0x7f080069;
    public static final int background_confirmcode_edittext_error = 0x7f08006a;
    public static final int background_confirmcode_edittext_fill = 0x7f08006b;
    public static final int background_confirmtrip_button = 0x7f08006c;
    public static final int background_input_send = 0x7f080071;
    public static final int background_line_price = 0x7f080072;
    public static final int background_percentage = 0x7f080076;
    public static final int background_radius_mellowhite = 0x7f08007a;
    public static final int background_ratetrip_title = 0x7f08007c;
    public static final int background_retry = 0x7f080081;
    public static final int background_timer = 0x7f080097;
    public static final int background_toolbar_gradient = 0x7f080098;
    public static final int badge_blue = 0x7f08009e;
    public static final int balance_insufficient_status_background_shape = 0x7f08009f;
    public static final int bg_anonymous_call = 0x7f0800a2;
    public static final int bg_driver_verification = 0x7f0800a5;
    public static final int bg_route_deviation = 0x7f0800ad;
    public static final int bg_safety_tips = 0x7f0800b0;
    public static final int bg_share_ride = 0x7f0800b2;
    public static final int bg_sos = 0x7f0800b3;
    public static final int bnpl_block = 0x7f0800b8;
    public static final int bottom_sheet_background_radius = 0x7f0800bb;
    public static final int bottom_sheet_error = 0x7f0800bc;
    public static final int bottom_sheet_error_red = 0x7f0800bd;
    public static final int bottom_sheet_shadow = 0x7f0800c0;
    /**
     * The btn_ checkbox and radio fields fill 0x7f0800c3 through 0x7f0800ca with no gap, eight
     * values for eight fields. bullet_back then follows directly at 0x7f0800cb.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800c3;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c4;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c5;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c6;
    public static final int btn_radio_off_mtrl = 0x7f0800c7;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c8;
    public static final int btn_radio_on_mtrl = 0x7f0800c9;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ca;
    public static final int bullet_back = 0x7f0800cb;
    public static final int cancel_ride_button_solid_black = 0x7f0800d0;
    public static final int cancel_ride_button_with_border = 0x7f0800d1;
    public static final int carousel_v1_drop_shadow = 0x7f0800d4;
    public static final int circle_shape_tutorial = 0x7f0800dd;
    public static final int circle_tutorial = 0x7f0800e0;
    public static final int circle_unread_count = 0x7f0800e1;
    public static final int circle_unread_count_blue = 0x7f0800e2;
    public static final int common_full_open_on_phone = 0x7f0800e3;
    /**
     * The common_google_signin_btn_ fields form one contiguous block from 0x7f0800e4 to
     * 0x7f0800f5, which is 18 values for 18 fields. The icon variants come before the text
     * variants, and within each the dark entries come before the light ones.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0800e4;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800e5;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800e6;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800e7;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800e8;
    public static final int common_google_signin_btn_icon_light = 0x7f0800e9;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800ea;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800eb;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800ec;
    public static final int common_google_signin_btn_text_dark = 0x7f0800ed;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ee;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800ef;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800f0;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800f1;
    public static final int common_google_signin_btn_text_light = 0x7f0800f2;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800f3;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800f4;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800f5;
    /**
     * The three crop_image_menu_ fields take 0x7f0800f6 to 0x7f0800f8, and custom_toast continues
     * directly at 0x7f0800f9. After that, values skip to 0x7f0800fc for the design_ fields.
     */
    public static final int crop_image_menu_flip = 0x7f0800f6;
    public static final int crop_image_menu_rotate_left = 0x7f0800f7;
    public static final int crop_image_menu_rotate_right = 0x7f0800f8;
    public static final int custom_toast = 0x7f0800f9;
    /**
     * The design_ fields run contiguously from 0x7f0800fc to 0x7f080100. This is where the values
     * first pass 0xff in their low byte, and the ascending order still holds across that boundary.
     */
    public static final int design_fab_background = 0x7f0800fc;
    public static final int design_ic_visibility = 0x7f0800fd;
    public static final int design_ic_visibility_off = 0x7f0800fe;
    public static final int design_password_eye = 0x7f0800ff;
    public static final int design_snackbar_background = 0x7f080100;
    /**
     * The next value after design_snackbar_background at 0x7f080100 is 0x7f080126, so 37 numbers
     * in between belong to no field in this class.
     */
    public static final int googleg_disabled_color_18 = 0x7f080126;
    public static final int googleg_standard_color_18 = 0x7f080127;
    public static final int gradient_white_transparent = 0x7f08012a;
    public static final int gradient_white_transparent_top_bottom = 0x7f08012b;
    /**
     * The ic_ fields span 0x7f08013a to 0x7f080371 with many gaps. They are declared in numeric
     * order, which is mostly but not fully alphabetical.
     */
    public static final int ic_account_circle_black = 0x7f08013a;
    public static final int ic_arrow_backward = 0x7f080153;
    public static final int ic_arrow_backward_2 = 0x7f080154;
    public static final int ic_arrow_backward_small = 0x7f080155;
    public static final int ic_arrow_down = 0x7f080159;
    public static final int ic_arrow_forward = 0x7f08015c;
    public static final int ic_arrow_forward_2 = 0x7f08015d;
    public static final int ic_arrow_forward_small = 0x7f08015f;
    public static final int ic_arrow_left = 0x7f080161;
    public static final int ic_arrow_left_fat = 0x7f080162;
    public static final int ic_arrow_orange = 0x7f080164;
    public static final int ic_arrow_right = 0x7f080165;
    public static final int ic_avatar = 0x7f08016d;
    public static final int ic_avatar_grey = 0x7f08016f;
    public static final int ic_back = 0x7f080170;
    public static final int ic_back_primary = 0x7f080171;
    public static final int ic_back_primary_white = 0x7f080172;
    public static final int ic_backspace_primary_24dp = 0x7f080173;
    public static final int ic_calendar = 0x7f08017c;
    public static final int ic_call_fill_new = 0x7f08017f;
    public static final int ic_call_new = 0x7f080180;
    public static final int ic_cancel_fill_new = 0x7f080184;
    public static final int ic_cancel_inride = 0x7f080185;
    public static final int ic_caution_fill = 0x7f080191;
    public static final int ic_cellphone = 0x7f080192;
    public static final int ic_chat_retry = 0x7f08019a;
    public static final int ic_chat_send = 0x7f08019b;
    public static final int ic_chat_unsent = 0x7f08019c;
    public static final int ic_check_white = 0x7f0801a0;
    public static final int ic_checked = 0x7f0801a1;
    public static final int ic_checked_circle = 0x7f0801a2;
    public static final int ic_checkmark_fill = 0x7f0801a3;
    public static final int ic_chevron_end = 0x7f0801a6;
    public static final int ic_chevron_start = 0x7f0801ac;
    public static final int ic_circle_white = 0x7f0801b0;
    public static final int ic_clock_black_24dp = 0x7f0801b1;
    public static final int ic_close = 0x7f0801b2;
    public static final int ic_close_tooltip = 0x7f0801b6;
    public static final int ic_control_checkbox_off_active = 0x7f0801ba;
    public static final int ic_control_checkbox_on_active = 0x7f0801bb;
    public static final int ic_credit_primary = 0x7f0801be;
    public static final int ic_cross = 0x7f0801bf;
    public static final int ic_cross_new = 0x7f0801c0;
    public static final int ic_current_location_new = 0x7f0801c2;
    public static final int ic_deactivate = 0x7f0801c3;
    public static final int ic_delete = 0x7f0801c7;
    public static final int ic_destination_gray = 0x7f0801c9;
    public static final int ic_destination_light = 0x7f0801ca;
    public static final int ic_destination_point = 0x7f0801cf;
    public static final int ic_disabled = 0x7f0801d8;
    public static final int ic_discount = 0x7f0801da;
    public static final int ic_driver = 0x7f0801e2;
    public static final int ic_edit = 0x7f0801e5;
    public static final int ic_edit_dot = 0x7f0801e6;
    public static final int ic_edit_number = 0x7f0801e8;
    public static final int ic_edit_pen = 0x7f0801e9;
    /**
     * A blank final, not a constant variable. Its value 0x7f0801ea is assigned in the static block
     * below and fits between ic_edit_pen at 0x7f0801e9 and ic_error_circle_fill_new at 0x7f0801f1,
     * so numeric order is kept. Because it is not a compile-time constant, it cannot serve as a
     * switch case label or as an annotation element value. Each read from another class fetches
     * the field at runtime, and the first such read starts this class's initialization.
     */
    public static final int ic_edit_primary;
    public static final int ic_error_circle_fill_new = 0x7f0801f1;
    public static final int ic_error_custom = 0x7f0801f2;
    public static final int ic_error_tonal = 0x7f0801f3;
    public static final int ic_forward = 0x7f08020c;
    public static final int ic_forward_original = 0x7f08020d;
    public static final int ic_group_arrow_up = 0x7f08021b;
    public static final int ic_guide = 0x7f08021c;
    public static final int ic_guide_fill = 0x7f08021d;
    public static final int ic_handle_bottom_sheet = 0x7f080220;
    public static final int ic_info = 0x7f08023b;
    public static final int ic_info_circle_new = 0x7f08023c;
    public static final int ic_info_fill = 0x7f08023d;
    public static final int ic_info_outline = 0x7f08023e;
    public static final int ic_info_transparent = 0x7f08023f;
    public static final int ic_info_white = 0x7f080241;
    public static final int ic_keyboard_black_24dp = 0x7f080247;
    public static final int ic_loading = 0x7f080250;
    public static final int ic_loyalty_star_white = 0x7f080258;
    public static final int ic_map_origin_circle = 0x7f08025d;
    public static final int ic_menu = 0x7f080260;
    public static final int ic_minus_grey = 0x7f080286;
    public static final int ic_minus_primary = 0x7f080288;
    public static final int ic_minus_simple = 0x7f080289;
    /**
     * Numeric order wins over alphabetical order here. ic_minus_simple at 0x7f080289 comes before
     * ic_midera at 0x7f08028a even though "mid" sorts before "min". Keep value order when placing
     * new fields.
     */
    public static final int ic_midera = 0x7f08028a;
    public static final int ic_midera_notification = 0x7f08028b;
    public static final int ic_mtrl_checked_circle = 0x7f08028c;
    public static final int ic_mtrl_chip_checked_black = 0x7f08028d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08028e;
    public static final int ic_mtrl_chip_close_circle = 0x7f08028f;
    public static final int ic_notification = 0x7f080296;
    public static final int ic_notification_reply = 0x7f080299;
    public static final int ic_notification_title_divider = 0x7f08029a;
    public static final int ic_options = 0x7f0802a6;
    public static final int ic_options_disabled = 0x7f0802a7;
    public static final int ic_origin = 0x7f0802a9;
    public static final int ic_origin_gray = 0x7f0802ab;
    public static final int ic_origin_light = 0x7f0802ac;
    public static final int ic_origin_point = 0x7f0802b1;
    public static final int ic_origin_suggestion_mine_tooltip = 0x7f0802b8;
    public static final int ic_passenger = 0x7f0802c2;
    public static final int ic_person_picture_preview = 0x7f0802c4;
    /**
     * A blank final like ic_edit_primary, with the same runtime-read and no-case-label limits. Its
     * value 0x7f0802c7, assigned below, lies between ic_person_picture_preview at 0x7f0802c4 and
     * ic_pin_bottom at 0x7f0802ce.
     */
    public static final int ic_phone_call;
    public static final int ic_pin_bottom = 0x7f0802ce;
    public static final int ic_pin_top = 0x7f0802d8;
    public static final int ic_plus = 0x7f0802da;
    public static final int ic_plus_bold = 0x7f0802dc;
    public static final int ic_plus_fat = 0x7f0802dd;
    public static final int ic_plus_gray = 0x7f0802de;
    public static final int ic_plus_simple = 0x7f0802e3;
    public static final int ic_profile = 0x7f0802e7;
    public static final int ic_rectangle_with_white_hole = 0x7f0802f1;
    public static final int ic_ring = 0x7f080304;
    public static final int ic_round_trip_black_color = 0x7f080307;
    public static final int ic_search = 0x7f080316;
    public static final int ic_seen = 0x7f08031f;
    public static final int ic_send = 0x7f080320;
    public static final int ic_settings_fill = 0x7f080322;
    public static final int ic_shape_tutorial = 0x7f080324;
    public static final int ic_successful_tonal = 0x7f08033e;
    public static final int ic_surge_black = 0x7f080343;
    public static final int ic_terms_conditions = 0x7f08034d;
    public static final int ic_tick_bold = 0x7f080350;
    public static final int ic_tick_switch = 0x7f080351;
    public static final int ic_time = 0x7f080353;
    public static final int ic_timer = 0x7f080356;
    public static final int ic_triangle = 0x7f08035e;
    public static final int ic_triangle_white = 0x7f080360;
    public static final int ic_un_checked_circle = 0x7f080363;
    public static final int ic_vsearch = 0x7f08036d;
    public static final int ic_warn = 0x7f08036f;
    public static final int ic_warn_fill = 0x7f080370;
    public static final int ic_warn_preview = 0x7f080371;
    public static final int img_credit_activate_direct_debit = 0x7f080387;
    public static final int in_ride_status_message_background = 0x7f08038b;
    public static final int inverse_button_background = 0x7f08038c;
    /**
     * Despite the short name, this is an ordinary constant at 0x7f08038e. Its counterpart right is
     * declared much later at 0x7f080431, because placement follows value and not pairing.
     */
    public static final int left = 0x7f08038e;
    public static final int loadablebutton_background = 0x7f080396;
    public static final int loadablebutton_disable = 0x7f080397;
    public static final int loadablebutton_enable = 0x7f080398;
    /**
     * The mapbox_ fields are contiguous from 0x7f0803b3 to 0x7f0803c5, which is 19 values for 19
     * fields. The run ends with mapbox_user_stroke_icon, and the next field skips 0x7f0803c6 and
     * 0x7f0803c7.
     */
    public static final int mapbox_compass_icon = 0x7f0803b3;
    public static final int mapbox_info_bg_selector = 0x7f0803b4;
    public static final int mapbox_info_icon_default = 0x7f0803b5;
    public static final int mapbox_info_icon_selected = 0x7f0803b6;
    public static final int mapbox_logo_helmet = 0x7f0803b7;
    public static final int mapbox_logo_icon = 0x7f0803b8;
    public static final int mapbox_marker_icon_default = 0x7f0803b9;
    public static final int mapbox_markerview_icon_default = 0x7f0803ba;
    public static final int mapbox_mylocation_bg_shape = 0x7f0803bb;
    public static final int mapbox_mylocation_icon_bearing = 0x7f0803bc;
    public static final int mapbox_mylocation_icon_default = 0x7f0803bd;
    public static final int mapbox_popup_window_transparent = 0x7f0803be;
    public static final int mapbox_rounded_corner = 0x7f0803bf;
    public static final int mapbox_user_bearing_icon = 0x7f0803c0;
    public static final int mapbox_user_icon = 0x7f0803c1;
    public static final int mapbox_user_icon_shadow = 0x7f0803c2;
    public static final int mapbox_user_icon_stale = 0x7f0803c3;
    public static final int mapbox_user_puck_icon = 0x7f0803c4;
    public static final int mapbox_user_stroke_icon = 0x7f0803c5;
    /**
     * The material_ fields fill 0x7f0803c8 through 0x7f0803d1, ten values for ten fields with no
     * gap.
     */
    public static final int material_cursor_drawable = 0x7f0803c8;
    public static final int material_ic_calendar_black_24dp = 0x7f0803c9;
    public static final int material_ic_clear_black_24dp = 0x7f0803ca;
    public static final int material_ic_edit_black_24dp = 0x7f0803cb;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803cc;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803cd;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803ce;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803cf;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803d0;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803d1;
    /**
     * The mtrl_ fields likewise fill 0x7f0803dc through 0x7f0803e5, ten values for ten fields.
     * mylocation_loading_bg continues directly at 0x7f0803e6.
     */
    public static final int mtrl_dialog_background = 0x7f0803dc;
    public static final int mtrl_dropdown_arrow = 0x7f0803dd;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0803de;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0803df;
    public static final int mtrl_ic_cancel = 0x7f0803e0;
    public static final int mtrl_ic_error = 0x7f0803e1;
    public static final int mtrl_navigation_bar_item_background = 0x7f0803e2;
    public static final int mtrl_popupmenu_background = 0x7f0803e3;
    public static final int mtrl_popupmenu_background_dark = 0x7f0803e4;
    public static final int mtrl_tabs_default_indicator = 0x7f0803e5;
    public static final int mylocation_loading_bg = 0x7f0803e6;
    public static final int navigation_empty_icon = 0x7f0803e8;
    public static final int negative_button_border = 0x7f0803e9;
    /**
     * The notification_ fields run contiguously from 0x7f0803ec to 0x7f0803f3. The value
     * 0x7f0803f4 is then skipped before notification_template_icon_bg at 0x7f0803f5.
     */
    public static final int notification_action_background = 0x7f0803ec;
    public static final int notification_bg = 0x7f0803ed;
    public static final int notification_bg_low = 0x7f0803ee;
    public static final int notification_bg_low_normal = 0x7f0803ef;
    public static final int notification_bg_low_pressed = 0x7f0803f0;
    public static final int notification_bg_normal = 0x7f0803f1;
    public static final int notification_bg_normal_pressed = 0x7f0803f2;
    public static final int notification_icon_background = 0x7f0803f3;
    public static final int notification_template_icon_bg = 0x7f0803f5;
    public static final int notification_template_icon_low_bg = 0x7f0803f6;
    public static final int notification_tile_bg = 0x7f0803f7;
    public static final int notify_panel_notification_icon_bg = 0x7f0803f8;
    public static final int origin_active_my_location = 0x7f0803fd;
    public static final int origin_disable_my_location = 0x7f0803fe;
    public static final int person_count_button_background = 0x7f080407;
    public static final int pin = 0x7f08040e;
    public static final int plate_border_grey = 0x7f080419;
    public static final int primary_button_background = 0x7f08041d;
    public static final int radius_black_background = 0x7f080420;
    public static final int radius_white_background = 0x7f080423;
    public static final int radius_white_background_border = 0x7f080424;
    /**
     * This field sits outside alphabetical order, between the radius_ fields and right. Its value
     * 0x7f080430 falls between 0x7f080424 and 0x7f080431, so the declaration still follows the
     * numeric sequence.
     */
    public static final int torvavex_nextdestinationshadow = 0x7f080430;
    public static final int right = 0x7f080431;
    public static final int round_bottom_sheet = 0x7f080432;
    public static final int round_phone_number_edit_text = 0x7f080433;
    public static final int rounded_gray_border_background = 0x7f080439;
    public static final int secondary_button_background = 0x7f080441;
    /**
     * star_selected and star_unselected hold the consecutive values 0x7f08044f and 0x7f080450. No
     * field here relates the two values beyond their names.
     */
    public static final int star_selected = 0x7f08044f;
    public static final int star_unselected = 0x7f080450;
    public static final int test_custom_background = 0x7f08045c;
    public static final int textview_offmode_border = 0x7f08045d;
    public static final int textview_onmode_border = 0x7f08045e;
    public static final int toast_green_rounded_background = 0x7f080462;
    public static final int tooltip_bg = 0x7f080463;
    public static final int tooltip_frame_dark = 0x7f080464;
    public static final int tooltip_frame_light = 0x7f080465;
    public static final int top_bar_shadow = 0x7f080466;
    public static final int tutorial_triangle = 0x7f08046c;
    public static final int ui_smart_button_loading_bg = 0x7f08046d;
    public static final int white_button_ripple = 0x7f080474;
    public static final int white_close = 0x7f080475;
    /**
     * The last field and the largest value in the class, 0x7f080479. A new field with a larger
     * number belongs after it to keep the ascending order.
     */
    public static final int white_two_corner_5dp = 0x7f080479;

    static {
        // Runs once, during class initialization, and gives each blank final its only assignment.
        // The compiler rejects the class if either field is left unassigned or is assigned twice.
        // The values are fixed literals, so the ids match the pattern of the other fields. The
        // only difference is that these two are read at runtime instead of being inlined.
        ic_edit_primary = 0x7f0801ea;
        // The same initializer step for ic_phone_call, following the rule on the line above. Its
        // literal must stay distinct from every other field in the class to keep the values free
        // of duplicates.
        ic_phone_call = 0x7f0802c7;
    }
}
