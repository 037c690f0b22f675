/*
 * Holds int values named after drawable resources, one public static final field each, with no
 * methods and no mutable state. Most fields are set from literals. That makes them compile-time
 * constants, which javac copies into every class that reads them. Five blank finals get their
 * values in the static block at the end, and ic_verified copies a field of another class, so
 * callers read those from this class at run time. Outside that block the literals mostly ascend in
 * declaration order. That ordering makes gaps, runs and stray values easy to spot.
 */
package app.resources5;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one. An instance would still carry nothing, because every field is static.
 */
public final class DrawableIds {
  /**
   * The abc_ fields form one unbroken run. Each value is exactly one above the previous
   * declaration: this field is 2131230727, the next is 2131230728, and abc_vector_test is
   * 2131230805, giving 79 values with no gap. Stepping from one field to another by adding an
   * offset only lands on a declared value inside unbroken runs like this one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * The numeric suffixes in these two names do not show up in the values. The values still advance
   * by one, from 2131230740 to 2131230741, so the suffix digits give no offset to compute with.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  /**
   * Long names change nothing: each of these fields is still a plain int constant one above its
   * predecessor, for example 2131230769 here and 2131230770 for the _light twin.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  public static final int abc_star_black_48dp = 2131230790;

  public static final int abc_star_half_black_48dp = 2131230791;

  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material = 2131230796;

  public static final int abc_text_select_handle_left_mtrl = 2131230797;

  public static final int abc_text_select_handle_middle_mtrl = 2131230798;

  public static final int abc_text_select_handle_right_mtrl = 2131230799;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  /**
   * This is the last and largest value of the abc_ run. The next literal in ascending order,
   * artwork_car_arrived_light_off, is 2131230809, so 2131230806 through 2131230808 are not
   * declared in this class.
   */
  public static final int abc_vector_test = 2131230805;

  /**
   * A blank final with no initializer. The language requires the static block to assign it exactly
   * once, or compilation fails. Its value there, 2131231034, is one below ic_account_circle_white,
   * so the pair stays adjacent. Because it is not a constant variable, it cannot serve as a switch
   * case label or an annotation element value, unlike its literal neighbours.
   */
  public static final int ic_account_circle_black;

  /**
   * A literal constant, so callers compiled against an older value keep that old number until they
   * are recompiled. ic_account_circle_black, one below it, is read afresh at run time instead.
   */
  public static final int ic_account_circle_white = 2131231035;

  /**
   * Another blank final, assigned 2131231136 in the static block. That value is one below
   * ic_checked's 2131231137 and above ic_chat_unsent's 2131231132, so it collides with no literal
   * field.
   */
  public static final int ic_check_white;

  /**
   * Assigned 2131231071 in the static block. That falls between ic_arrow_forward_2 (2131231069)
   * and ic_arrow_left (2131231073) and matches neither.
   */
  public static final int ic_arrow_forward_small;

  /**
   * Assigned 2131231174 in the static block, just between ic_deaf at 2131231172 and ic_delete at
   * 2131231175, so it is distinct from both.
   */
  public static final int ic_deaf_profile;

  /**
   * Assigned 2131231193 in the static block, filling the single slot between ic_disabled
   * (2131231192) and ic_discount (2131231194).
   */
  public static final int ic_disabled_profile;

  /**
   * Copies a field of another class rather than holding a literal. It is a compile-time constant
   * only if that source field is one, and its number is not written in this class. It is the one
   * field whose value cannot be checked for uniqueness against the others here.
   */
  public static final int ic_verified = taxi.tapsi.passengers.R.drawable.ic_verified;

  /**
   * Ascending order restarts here at 2131230809. From this field to the end, every value is
   * strictly greater than the one declared before it. This ordering keeps every value below
   * unique, and it follows the numbers rather than the alphabet.
   */
  public static final int artwork_car_arrived_light_off = 2131230809;

  public static final int artwork_car_arrived_light_on = 2131230810;

  public static final int artwork_car_normal = 2131230811;

  public static final int artwork_showup_banner_big = 2131230812;

  public static final int artwork_showup_banner_small = 2131230813;

  public static final int avd_hide_password = 2131230814;

  /**
   * The two avd_ fields are adjacent, 2131230814 and 2131230815. The next field jumps to
   * 2131230823, a gap of eight, so no arithmetic links this pair to the background_ fields.
   */
  public static final int avd_show_password = 2131230815;

  /**
   * The background_ values are far from consecutive: 2131230823, 2131230828, 2131230833,
   * 2131230834 and so on. Each one has to be read by name, never derived from a neighbour.
   */
  public static final int background_bottomsheet = 2131230823;

  public static final int background_confirmtrip_button = 2131230828;

  public static final int background_input_send = 2131230833;

  public static final int background_line_price = 2131230834;

  public static final int background_percentage = 2131230838;

  public static final int background_radius_mellowhite = 2131230842;

  public static final int background_ratetrip_title = 2131230844;

  public static final int background_retry = 2131230849;

  public static final int background_timer = 2131230871;

  public static final int background_toolbar_gradient = 2131230872;

  public static final int badge_blue = 2131230878;

  public static final int balance_insufficient_status_background_shape = 2131230879;

  public static final int bg_anonymous_call = 2131230882;

  public static final int bg_driver_verification = 2131230885;

  public static final int bg_route_deviation = 2131230893;

  public static final int bg_safety_tips = 2131230896;

  public static final int bg_share_ride = 2131230898;

  public static final int bg_sos = 2131230899;

  public static final int bnpl_block = 2131230904;

  public static final int bottom_sheet_background_radius = 2131230907;

  public static final int bottom_sheet_error = 2131230908;

  public static final int bottom_sheet_error_red = 2131230909;

  public static final int bottom_sheet_shadow = 2131230912;

  /**
   * The btn_checkbox_ and btn_radio_ fields form a run of eight consecutive values, 2131230915
   * through 2131230922. bullet_back then continues at 2131230923 without a gap.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230915;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230916;

  public static final int btn_checkbox_unchecked_mtrl = 2131230917;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230918;

  public static final int btn_radio_off_mtrl = 2131230919;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230920;

  public static final int btn_radio_on_mtrl = 2131230921;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230922;

  public static final int bullet_back = 2131230923;

  public static final int cancel_ride_button_solid_black = 2131230928;

  public static final int cancel_ride_button_with_border = 2131230929;

  public static final int carousel_v1_drop_shadow = 2131230932;

  public static final int circle_shape_tutorial = 2131230941;

  public static final int circle_tutorial = 2131230944;

  public static final int circle_unread_count = 2131230945;

  public static final int circle_unread_count_blue = 2131230946;

  /**
   * common_full_open_on_phone is 2131230947. The common_google_signin_btn_ fields that follow fill
   * 2131230948 through 2131230965, eighteen values one apart.
   */
  public static final int common_full_open_on_phone = 2131230947;

  public static final int common_google_signin_btn_icon_dark = 2131230948;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230949;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230950;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230951;

  public static final int common_google_signin_btn_icon_disabled = 2131230952;

  public static final int common_google_signin_btn_icon_light = 2131230953;

  public static final int common_google_signin_btn_icon_light_focused = 2131230954;

  public static final int common_google_signin_btn_icon_light_normal = 2131230955;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230956;

  public static final int common_google_signin_btn_text_dark = 2131230957;

  public static final int common_google_signin_btn_text_dark_focused = 2131230958;

  public static final int common_google_signin_btn_text_dark_normal = 2131230959;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230960;

  public static final int common_google_signin_btn_text_disabled = 2131230961;

  public static final int common_google_signin_btn_text_light = 2131230962;

  public static final int common_google_signin_btn_text_light_focused = 2131230963;

  public static final int common_google_signin_btn_text_light_normal = 2131230964;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230965;

  /**
   * The crop_image_menu_ fields continue the signin run with no break: 2131230966, 2131230967 and
   * 2131230968 follow 2131230965 directly.
   */
  public static final int crop_image_menu_flip = 2131230966;

  public static final int crop_image_menu_rotate_left = 2131230967;

  public static final int crop_image_menu_rotate_right = 2131230968;

  public static final int custom_toast = 2131230969;

  public static final int design_fab_background = 2131230972;

  public static final int design_ic_visibility = 2131230973;

  public static final int design_ic_visibility_off = 2131230974;

  public static final int design_password_eye = 2131230975;

  public static final int design_snackbar_background = 2131230976;

  /**
   * After design_snackbar_background at 2131230976 the values jump to 2131231014. The googleg_ and
   * gradient_ pairs then sit at 2131231014/15 and 2131231018/19.
   */
  public static final int googleg_disabled_color_18 = 2131231014;

  public static final int googleg_standard_color_18 = 2131231015;

  public static final int gradient_white_transparent = 2131231018;

  public static final int gradient_white_transparent_top_bottom = 2131231019;

  /**
   * The main ic_ block starts at 2131231059, forty above gradient_white_transparent_top_bottom.
   * Only ic_account_circle_black and ic_account_circle_white sit below it, at 2131231034 and
   * 2131231035.
   */
  public static final int ic_arrow_backward = 2131231059;

  public static final int ic_arrow_backward_2 = 2131231060;

  public static final int ic_arrow_backward_small = 2131231061;

  public static final int ic_arrow_down = 2131231065;

  public static final int ic_arrow_forward = 2131231068;

  public static final int ic_arrow_forward_2 = 2131231069;

  public static final int ic_arrow_left = 2131231073;

  public static final int ic_arrow_left_fat = 2131231074;

  public static final int ic_arrow_orange = 2131231076;

  public static final int ic_arrow_right = 2131231077;

  public static final int ic_avatar = 2131231085;

  public static final int ic_avatar_grey = 2131231087;

  public static final int ic_back = 2131231088;

  public static final int ic_back_primary = 2131231089;

  public static final int ic_back_primary_white = 2131231090;

  public static final int ic_backspace_primary_24dp = 2131231091;

  public static final int ic_calendar = 2131231100;

  public static final int ic_call_fill_new = 2131231103;

  public static final int ic_call_new = 2131231104;

  public static final int ic_cancel_fill_new = 2131231108;

  public static final int ic_cancel_inride = 2131231109;

  public static final int ic_caution_fill = 2131231121;

  public static final int ic_chat_retry = 2131231130;

  public static final int ic_chat_send = 2131231131;

  public static final int ic_chat_unsent = 2131231132;

  public static final int ic_checked = 2131231137;

  public static final int ic_checked_circle = 2131231138;

  public static final int ic_checkmark_fill = 2131231139;

  public static final int ic_chevron_end = 2131231142;

  public static final int ic_chevron_start = 2131231148;

  public static final int ic_circle_white = 2131231152;

  public static final int ic_clock_black_24dp = 2131231153;

  public static final int ic_close = 2131231154;

  public static final int ic_close_tooltip = 2131231158;

  /**
   * The two checkbox icons take consecutive values, 2131231162 for the off state and 2131231163
   * for the on state.
   */
  public static final int ic_control_checkbox_off_active = 2131231162;

  public static final int ic_control_checkbox_on_active = 2131231163;

  public static final int ic_credit_primary = 2131231166;

  public static final int ic_cross = 2131231167;

  public static final int ic_cross_new = 2131231168;

  public static final int ic_current_location_new = 2131231170;

  public static final int ic_deactivate = 2131231171;

  public static final int ic_deaf = 2131231172;

  public static final int ic_delete = 2131231175;

  public static final int ic_destination_gray = 2131231177;

  public static final int ic_destination_light = 2131231178;

  public static final int ic_destination_point = 2131231183;

  public static final int ic_disabled = 2131231192;

  public static final int ic_discount = 2131231194;

  public static final int ic_driver = 2131231202;

  public static final int ic_edit = 2131231205;

  public static final int ic_edit_dot = 2131231206;

  public static final int ic_edit_pen = 2131231209;

  public static final int ic_edit_primary = 2131231210;

  public static final int ic_email = 2131231213;

  public static final int ic_error_circle_fill_new = 2131231217;

  public static final int ic_error_custom = 2131231218;

  public static final int ic_error_tonal = 2131231219;

  public static final int ic_forward = 2131231244;

  public static final int ic_forward_original = 2131231245;

  public static final int ic_gift = 2131231254;

  public static final int ic_group_arrow_up = 2131231259;

  public static final int ic_guide = 2131231260;

  public static final int ic_guide_fill = 2131231261;

  public static final int ic_handle_bottom_sheet = 2131231264;

  /**
   * ic_info through ic_info_transparent run 2131231291 to 2131231295. ic_info_white then skips to
   * 2131231297, so 2131231296 is not declared here.
   */
  public static final int ic_info = 2131231291;

  public static final int ic_info_circle_new = 2131231292;

  public static final int ic_info_fill = 2131231293;

  public static final int ic_info_outline = 2131231294;

  public static final int ic_info_transparent = 2131231295;

  public static final int ic_info_white = 2131231297;

  public static final int ic_keyboard_black_24dp = 2131231303;

  public static final int ic_loading = 2131231312;

  public static final int ic_logout = 2131231314;

  public static final int ic_loyalty_star_white = 2131231320;

  public static final int ic_map_origin_circle = 2131231325;

  public static final int ic_menu = 2131231328;

  /**
   * A jump of 38 from ic_menu's 2131231328 to 2131231366. Values that are neighbours in the file
   * can still be far apart.
   */
  public static final int ic_minus_grey = 2131231366;

  public static final int ic_minus_primary = 2131231368;

  public static final int ic_minus_simple = 2131231369;

  /**
   * ic_midera sits after ic_minus_simple even though it sorts earlier by name, because its value
   * 2131231370 is one above 2131231369. This confirms that the file is ordered by value.
   */
  public static final int ic_midera = 2131231370;

  public static final int ic_midera_notification = 2131231371;

  /**
   * The four ic_mtrl_ chip and check icons take 2131231372 to 2131231375 in a row. Next comes
   * ic_notification at 2131231382.
   */
  public static final int ic_mtrl_checked_circle = 2131231372;

  public static final int ic_mtrl_chip_checked_black = 2131231373;

  public static final int ic_mtrl_chip_checked_circle = 2131231374;

  public static final int ic_mtrl_chip_close_circle = 2131231375;

  public static final int ic_notification = 2131231382;

  public static final int ic_notification_reply = 2131231385;

  public static final int ic_notification_title_divider = 2131231386;

  public static final int ic_options = 2131231398;

  public static final int ic_options_disabled = 2131231399;

  public static final int ic_origin = 2131231401;

  public static final int ic_origin_gray = 2131231403;

  public static final int ic_origin_light = 2131231404;

  public static final int ic_origin_point = 2131231409;

  public static final int ic_origin_suggestion_mine_tooltip = 2131231416;

  public static final int ic_passenger = 2131231426;

  public static final int ic_person_picture_preview = 2131231428;

  public static final int ic_pin_bottom = 2131231438;

  public static final int ic_pin_top = 2131231448;

  public static final int ic_plus = 2131231450;

  public static final int ic_plus_bold = 2131231452;

  public static final int ic_plus_fat = 2131231453;

  public static final int ic_plus_gray = 2131231454;

  public static final int ic_plus_simple = 2131231459;

  public static final int ic_profile = 2131231463;

  public static final int ic_rectangle_with_white_hole = 2131231473;

  public static final int ic_red_warning_64 = 2131231475;

  public static final int ic_resend = 2131231481;

  public static final int ic_ring = 2131231492;

  public static final int ic_round_trip_black_color = 2131231495;

  public static final int ic_search = 2131231510;

  public static final int ic_seen = 2131231519;

  public static final int ic_send = 2131231520;

  public static final int ic_settings = 2131231521;

  public static final int ic_settings_fill = 2131231522;

  public static final int ic_shape_tutorial = 2131231524;

  public static final int ic_successful_tonal = 2131231550;

  public static final int ic_surge_black = 2131231555;

  public static final int ic_terms_conditions = 2131231565;

  public static final int ic_tick_bold = 2131231568;

  public static final int ic_tick_switch = 2131231569;

  public static final int ic_time = 2131231571;

  public static final int ic_timer = 2131231574;

  public static final int ic_triangle = 2131231582;

  public static final int ic_triangle_white = 2131231584;

  public static final int ic_un_checked_circle = 2131231587;

  public static final int ic_vsearch = 2131231597;

  public static final int ic_warn = 2131231599;

  public static final int ic_warn_fill = 2131231600;

  public static final int ic_warn_preview = 2131231601;

  public static final int ic_wheelchair = 2131231603;

  public static final int img_credit_activate_direct_debit = 2131231623;

  public static final int in_ride_status_message_background = 2131231627;

  public static final int inverse_button_background = 2131231628;

  /**
   * left (2131231630) and right (2131231793) are far apart by value, so they are declared far
   * apart in the file.
   */
  public static final int left = 2131231630;

  public static final int loadablebutton_background = 2131231638;

  public static final int loadablebutton_disable = 2131231639;

  public static final int loadablebutton_enable = 2131231640;

  /**
   * The mapbox_ fields form a run of nineteen values, 2131231667 through 2131231685, each one
   * above the last.
   */
  public static final int mapbox_compass_icon = 2131231667;

  public static final int mapbox_info_bg_selector = 2131231668;

  public static final int mapbox_info_icon_default = 2131231669;

  public static final int mapbox_info_icon_selected = 2131231670;

  public static final int mapbox_logo_helmet = 2131231671;

  public static final int mapbox_logo_icon = 2131231672;

  public static final int mapbox_marker_icon_default = 2131231673;

  public static final int mapbox_markerview_icon_default = 2131231674;

  public static final int mapbox_mylocation_bg_shape = 2131231675;

  public static final int mapbox_mylocation_icon_bearing = 2131231676;

  public static final int mapbox_mylocation_icon_default = 2131231677;

  public static final int mapbox_popup_window_transparent = 2131231678;

  public static final int mapbox_rounded_corner = 2131231679;

  public static final int mapbox_user_bearing_icon = 2131231680;

  public static final int mapbox_user_icon = 2131231681;

  public static final int mapbox_user_icon_shadow = 2131231682;

  public static final int mapbox_user_icon_stale = 2131231683;

  public static final int mapbox_user_puck_icon = 2131231684;

  public static final int mapbox_user_stroke_icon = 2131231685;

  /**
   * The material_ fields continue after a skip of two, from 2131231688 to 2131231697, ten values
   * in a row.
   */
  public static final int material_cursor_drawable = 2131231688;

  public static final int material_ic_calendar_black_24dp = 2131231689;

  public static final int material_ic_clear_black_24dp = 2131231690;

  public static final int material_ic_edit_black_24dp = 2131231691;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231692;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231693;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231694;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231695;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231696;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231697;

  /**
   * The mtrl_ fields run from 2131231708 to 2131231717. mylocation_loading_bg at 2131231718
   * extends that run by one.
   */
  public static final int mtrl_dialog_background = 2131231708;

  public static final int mtrl_dropdown_arrow = 2131231709;

  public static final int mtrl_ic_arrow_drop_down = 2131231710;

  public static final int mtrl_ic_arrow_drop_up = 2131231711;

  public static final int mtrl_ic_cancel = 2131231712;

  public static final int mtrl_ic_error = 2131231713;

  public static final int mtrl_navigation_bar_item_background = 2131231714;

  public static final int mtrl_popupmenu_background = 2131231715;

  public static final int mtrl_popupmenu_background_dark = 2131231716;

  public static final int mtrl_tabs_default_indicator = 2131231717;

  public static final int mylocation_loading_bg = 2131231718;

  public static final int navigation_empty_icon = 2131231720;

  public static final int negative_button_border = 2131231721;

  /**
   * The notification_ fields run 2131231724 to 2131231731. notification_template_icon_bg then
   * resumes at 2131231733, and notify_panel_notification_icon_bg ends the group at 2131231736.
   */
  public static final int notification_action_background = 2131231724;

  public static final int notification_bg = 2131231725;

  public static final int notification_bg_low = 2131231726;

  public static final int notification_bg_low_normal = 2131231727;

  public static final int notification_bg_low_pressed = 2131231728;

  public static final int notification_bg_normal = 2131231729;

  public static final int notification_bg_normal_pressed = 2131231730;

  public static final int notification_icon_background = 2131231731;

  public static final int notification_template_icon_bg = 2131231733;

  public static final int notification_template_icon_low_bg = 2131231734;

  public static final int notification_tile_bg = 2131231735;

  public static final int notify_panel_notification_icon_bg = 2131231736;

  public static final int origin_active_my_location = 2131231741;

  public static final int origin_disable_my_location = 2131231742;

  public static final int person_count_button_background = 2131231751;

  public static final int pin = 2131231758;

  public static final int plate_border_grey = 2131231769;

  public static final int primary_button_background = 2131231773;

  public static final int radius_black_background = 2131231776;

  public static final int radius_white_background = 2131231779;

  public static final int radius_white_background_border = 2131231780;

  /**
   * Placed here by value, not by name: 2131231792 is one below right's 2131231793, which is why it
   * precedes right.
   */
  public static final int torvavex_nextdestinationshadow = 2131231792;

  public static final int right = 2131231793;

  public static final int round_bottom_sheet = 2131231794;

  public static final int rounded_gray_border_background = 2131231801;

  public static final int secondary_button_background = 2131231809;

  public static final int star_selected = 2131231823;

  public static final int star_unselected = 2131231824;

  public static final int test_car = 2131231835;

  public static final int test_custom_background = 2131231836;

  public static final int textview_offmode_border = 2131231837;

  public static final int textview_onmode_border = 2131231838;

  /**
   * These five fields, from toast_green_rounded_background to top_bar_shadow, are consecutive:
   * 2131231842 through 2131231846.
   */
  public static final int toast_green_rounded_background = 2131231842;

  public static final int tooltip_bg = 2131231843;

  public static final int tooltip_frame_dark = 2131231844;

  public static final int tooltip_frame_light = 2131231845;

  public static final int top_bar_shadow = 2131231846;

  public static final int tutorial_triangle = 2131231852;

  public static final int ui_smart_button_loading_bg = 2131231853;

  public static final int white_button_ripple = 2131231860;

  public static final int white_close = 2131231861;

  /**
   * The largest literal in the class, 2131231865. It is the end of the ascending sequence that
   * began at artwork_car_arrived_light_off.
   */
  public static final int white_two_corner_5dp = 2131231865;

  // Assigned at class initialization, so these values are not inlined as compile-time constants.
  static {
    // Each blank final declared above is assigned exactly once here, and the compiler rejects a
    // missing or repeated assignment. Reading any of these five from another class triggers
    // initialization of this class, which runs this block first. Reading a literal field does not
    // trigger it.
    ic_account_circle_black = 2131231034;
    ic_arrow_forward_small = 2131231071;
    // The statements are not in declaration order: ic_check_white is assigned after
    // ic_arrow_forward_small. That is harmless, because each assignment is an independent literal
    // and none reads another field.
    ic_check_white = 2131231136;
    ic_deaf_profile = 2131231174;
    ic_disabled_profile = 2131231193;
  }
}
