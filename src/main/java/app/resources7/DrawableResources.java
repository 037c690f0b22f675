/*
 * Holds 803 named int constants, each a distinct identifier between 2131230727 and 2131231865, for
 * other code to look up by name. The class has no methods and no state beyond these constants.
 * Because each is a static final primitive set from a literal, javac copies its value straight
 * into any caller's bytecode. Declarations are sorted by value in strictly ascending order, which
 * mostly but not always matches alphabetical name order. The values are not contiguous: runs of
 * consecutive numbers are broken by unused gaps, so adding one to a value does not reliably give
 * the next declared name.
 */
package app.resources7;

/**
 * Declared final so no subclass can exist. Every member is a static constant reached through the
 * class name, so nothing here needs an instance or any setup call before use. Since the constants
 * are inlined at compile time, code compiled against an older copy of this class keeps the old
 * numbers until it is rebuilt. Editing a value here therefore changes nothing in such code on its
 * own.
 */
public final class DrawableResources {
  /**
   * The first run has no gaps. The 79 fields from here through abc_vector_test take every value
   * from 2131230727 to 2131230805, so each is exactly one more than the one above it. That is
   * 2131230805 - 2131230727 + 1 = 79 values for 79 names. This is the lowest value in the class,
   * and every later value is larger.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  /**
   * The suffixes _000 and _015 on this pair and on the radio pair below are part of the names
   * only. Their values are consecutive like the rest of the run: 2131230732 then 2131230733, and
   * 2131230738 then 2131230739.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * The numeric suffixes 00001 and 00012 carry no link to the values. These two fields take
   * 2131230740 and 2131230741, one apart, continuing the gapless run.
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
   * This closes the first gapless run at 2131230805. Code that computes abc_vector_test + 1 gets
   * 2131230806, which no field in this class holds. The next declared value is 2131230808.
   */
  public static final int abc_vector_test = 2131230805;

  /**
   * The first gap comes before this field: 2131230806 and 2131230807 are unused. A second gapless
   * run then covers the 9 fields from here through back_counter_badge, values 2131230808 to
   * 2131230816.
   */
  public static final int arrow_forward_24px = 2131230808;

  public static final int artwork_car_arrived_light_off = 2131230809;

  public static final int artwork_car_arrived_light_on = 2131230810;

  public static final int artwork_car_normal = 2131230811;

  public static final int artwork_showup_banner_big = 2131230812;

  public static final int artwork_showup_banner_small = 2131230813;

  public static final int avd_hide_password = 2131230814;

  public static final int avd_show_password = 2131230815;

  public static final int back_counter_badge = 2131230816;

  /**
   * From here the spacing turns irregular. After back_counter_badge at 2131230816 this field takes
   * 2131230819, skipping 2. The next steps skip 1 (2131230821), 1 (2131230823) and then 4
   * (2131230828 for background_confirmtrip_button).
   */
  public static final int background_announcement_banner_icon = 2131230819;

  public static final int background_blue_rounded = 2131230821;

  public static final int background_bottomsheet = 2131230823;

  public static final int background_confirmtrip_button = 2131230828;

  public static final int background_favorite_button_selectable = 2131230829;

  public static final int background_input_send = 2131230833;

  public static final int background_line_price = 2131230834;

  public static final int background_loyalty_purchase_radius_available = 2131230835;

  public static final int background_news_item = 2131230836;

  /**
   * Odd gaps continue. background_news_item is 2131230836 and this field is 2131230838, so one
   * value is skipped. background_radius_gray follows at 2131230841, skipping 2 more.
   */
  public static final int background_percentage = 2131230838;

  public static final int background_radius_gray = 2131230841;

  public static final int background_radius_mellowhite = 2131230842;

  public static final int background_ratetrip_title = 2131230844;

  public static final int background_rect_border = 2131230846;

  public static final int background_rect_default_border = 2131230847;

  public static final int background_rect_primary_border = 2131230848;

  public static final int background_retry = 2131230849;

  public static final int background_round_focused = 2131230851;

  public static final int background_round_selector = 2131230853;

  public static final int background_round_unfocused = 2131230854;

  public static final int background_rounded_inverse = 2131230856;

  public static final int background_rounded_notice = 2131230857;

  public static final int background_rounded_prebook = 2131230858;

  public static final int background_rounded_primary_backgruond = 2131230860;

  public static final int background_rounded_primary_border = 2131230861;

  /**
   * This field sits 6 above its predecessor: 2131230861 to 2131230867, so 5 values are unused.
   * background_timer then jumps from 2131230867 to 2131230871.
   */
  public static final int background_safety_abuse_warning_text = 2131230867;

  public static final int background_timer = 2131230871;

  public static final int background_toolbar_gradient = 2131230872;

  public static final int background_top_rounded_white = 2131230874;

  /**
   * Here 3 values are skipped, from 2131230874 to 2131230878. Values stay strictly increasing, so
   * a switch on these constants cannot hit a duplicate case label, which javac would reject.
   */
  public static final int badge_blue = 2131230878;

  public static final int balance_insufficient_status_background_shape = 2131230879;

  public static final int bg_anonymous_call = 2131230882;

  public static final int bg_driver_verification = 2131230885;

  public static final int bg_loyalty_stars = 2131230887;

  public static final int bg_menu_unread_notifiation = 2131230888;

  public static final int bg_plate = 2131230889;

  public static final int bg_plate_iran = 2131230890;

  /**
   * bg_plate_iran at 2131230890 is followed by this field at 2131230893. The six fields from here
   * through bg_sos then run without gaps, 2131230893 to 2131230899 minus the skip before
   * bg_route_deviation: values 2131230893, 2131230894 through 2131230899.
   */
  public static final int bg_route_deviation = 2131230893;

  public static final int bg_safety_red = 2131230894;

  public static final int bg_safety_share = 2131230895;

  public static final int bg_safety_tips = 2131230896;

  public static final int bg_search_empty = 2131230897;

  public static final int bg_share_ride = 2131230898;

  public static final int bg_sos = 2131230899;

  /**
   * Three values, 2131230900 to 2131230902, lie unused between bg_sos and this field at
   * 2131230903.
   */
  public static final int bnpl = 2131230903;

  public static final int bnpl_block = 2131230904;

  /**
   * The six bottom_sheet fields are gapless, 2131230907 to 2131230912. bnpl_block at 2131230904
   * sits 3 below the first of them.
   */
  public static final int bottom_sheet_background_radius = 2131230907;

  public static final int bottom_sheet_error = 2131230908;

  public static final int bottom_sheet_error_red = 2131230909;

  public static final int bottom_sheet_round_back = 2131230910;

  public static final int bottom_sheet_rounded_back = 2131230911;

  public static final int bottom_sheet_shadow = 2131230912;

  /**
   * A gapless run of 10 fields starts here and goes through cab: values 2131230915 to 2131230924.
   * The four checkbox entries and four radio entries interleave in name order, and their values
   * still climb by exactly one each.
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

  public static final int cab = 2131230924;

  /**
   * This field takes 2131230928, 4 above cab at 2131230924. The neighbouring pair of cancel_ride
   * fields differ by one, as do the carousel and cash fields that follow at 2131230932 and
   * 2131230933.
   */
  public static final int cancel_ride_button_solid_black = 2131230928;

  public static final int cancel_ride_button_with_border = 2131230929;

  public static final int carousel_v1_drop_shadow = 2131230932;

  public static final int cash = 2131230933;

  public static final int change_price_title_bg = 2131230934;

  public static final int circle_background = 2131230935;

  public static final int circle_dot_prebook = 2131230936;

  public static final int circle_prebook = 2131230937;

  /**
   * Between circle_prebook at 2131230937 and this field at 2131230941, 3 values go unused. The
   * next step, to circle_tutorial at 2131230944, skips 2 more.
   */
  public static final int circle_shape_tutorial = 2131230941;

  public static final int circle_tutorial = 2131230944;

  public static final int circle_unread_count = 2131230945;

  public static final int circle_unread_count_blue = 2131230946;

  /**
   * Another gapless stretch starts here. It runs for 23 fields through custom_toast, values
   * 2131230947 to 2131230969. This includes all 18 common_google_signin entries in name order.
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

  public static final int crop_image_menu_flip = 2131230966;

  public static final int crop_image_menu_rotate_left = 2131230967;

  public static final int crop_image_menu_rotate_right = 2131230968;

  public static final int custom_toast = 2131230969;

  /**
   * After custom_toast at 2131230969, 2131230970 and 2131230971 are unused. The five fields from
   * here through design_snackbar_background are consecutive, 2131230972 to 2131230976.
   */
  public static final int design_fab_background = 2131230972;

  public static final int design_ic_visibility = 2131230973;

  public static final int design_ic_visibility_off = 2131230974;

  public static final int design_password_eye = 2131230975;

  public static final int design_snackbar_background = 2131230976;

  public static final int destination_pin = 2131230978;

  public static final int destination_search = 2131230979;

  public static final int destination_suggestion_timer = 2131230980;

  public static final int destination_suggestion_timer_new = 2131230981;

  public static final int destinations_prebook_background = 2131230982;

  /**
   * Here 3 values are skipped after destinations_prebook_background at 2131230982. The earth group
   * that follows, earth through earth_select, is consecutive from 2131230988 to 2131230991.
   */
  public static final int drawable_no_gps = 2131230986;

  public static final int driver_info_plate_border = 2131230987;

  public static final int earth = 2131230988;

  public static final int earth_background = 2131230989;

  public static final int earth_level = 2131230990;

  public static final int earth_select = 2131230991;

  /**
   * The fab fields resume at 2131230995, 4 above earth_select. The galaxy group below mirrors the
   * earth group's four-name pattern with consecutive values 2131231009 to 2131231012.
   */
  public static final int fab_normal = 2131230995;

  public static final int fab_promote = 2131230996;

  public static final int fav_pin = 2131230997;

  public static final int favorite_suggestion_timer = 2131231000;

  public static final int favoriteitem_bg = 2131231001;

  public static final int favoriteitem_border_bg = 2131231002;

  public static final int favoriteitem_imageview_bg = 2131231003;

  public static final int forward_driver_is_coming_for_you = 2131231006;

  public static final int forward_driver_is_getting_off = 2131231007;

  public static final int fullpage = 2131231008;

  public static final int galaxy = 2131231009;

  public static final int galaxy_background = 2131231010;

  public static final int galaxy_level = 2131231011;

  public static final int galaxy_select = 2131231012;

  public static final int googleg_disabled_color_18 = 2131231014;

  public static final int googleg_standard_color_18 = 2131231015;

  public static final int gradient_prebook_background = 2131231017;

  public static final int gradient_white_transparent = 2131231018;

  public static final int gradient_white_transparent_top_bottom = 2131231019;

  public static final int gray_handle_recipt_background = 2131231020;

  public static final int gray_radius_back = 2131231021;

  public static final int gray_rounded_white_background = 2131231023;

  public static final int hearing_impaired_banner = 2131231025;

  /**
   * The ic_ block opens here. It starts 9 above hearing_impaired_banner: 2131231025 to 2131231034,
   * leaving 8 values unused, the widest gap so far.
   */
  public static final int ic_account_circle_black = 2131231034;

  public static final int ic_add = 2131231036;

  public static final int ic_add_fav = 2131231037;

  public static final int ic_add_new = 2131231038;

  public static final int ic_add_with_background = 2131231041;

  public static final int ic_address_destination = 2131231042;

  public static final int ic_address_origin = 2131231043;

  public static final int ic_ads_placeholder = 2131231044;

  public static final int ic_airport_black = 2131231045;

  public static final int ic_airport_fav = 2131231046;

  public static final int ic_airport_favorite = 2131231047;

  public static final int ic_airport_pin = 2131231048;

  public static final int ic_airport_primary = 2131231049;

  public static final int ic_airport_white = 2131231050;

  public static final int ic_alert_default = 2131231052;

  public static final int ic_announcement_place_holder = 2131231053;

  /**
   * ic_announcement_place_holder is 2131231053 and this field is 2131231059, so 5 values are
   * skipped. Neighbouring arrow icons then step by 1, 1 and 4.
   */
  public static final int ic_arrow_backward = 2131231059;

  public static final int ic_arrow_backward_2 = 2131231060;

  public static final int ic_arrow_backward_small = 2131231061;

  public static final int ic_arrow_down = 2131231065;

  public static final int ic_arrow_downward_red_24dp = 2131231067;

  public static final int ic_arrow_forward = 2131231068;

  public static final int ic_arrow_forward_2 = 2131231069;

  public static final int ic_arrow_forward_small = 2131231071;

  public static final int ic_arrow_gray = 2131231072;

  public static final int ic_arrow_left = 2131231073;

  public static final int ic_arrow_left_fat = 2131231074;

  public static final int ic_arrow_left_small_new = 2131231075;

  public static final int ic_arrow_orange = 2131231076;

  public static final int ic_arrow_right = 2131231077;

  public static final int ic_arrow_tip = 2131231078;

  public static final int ic_arrow_upward_green_24dp = 2131231080;

  public static final int ic_attention = 2131231081;

  public static final int ic_avatar = 2131231085;

  public static final int ic_avatar_grey = 2131231087;

  public static final int ic_back = 2131231088;

  public static final int ic_back_primary = 2131231089;

  public static final int ic_back_primary_white = 2131231090;

  public static final int ic_backspace_primary_24dp = 2131231091;

  public static final int ic_banknote = 2131231092;

  public static final int ic_banknote_2_new = 2131231093;

  /**
   * This field takes 2131231099, skipping 5 after ic_banknote_2_new at 2131231093.
   */
  public static final int ic_cab = 2131231099;

  public static final int ic_calendar = 2131231100;

  public static final int ic_call_fill_new = 2131231103;

  public static final int ic_call_new = 2131231104;

  public static final int ic_cancel_fill_new = 2131231108;

  public static final int ic_cancel_inride = 2131231109;

  /**
   * This field is 10 above ic_cancel_inride: 2131231109 to 2131231119, leaving 9 unused values. It
   * is the largest step inside the ic_ block.
   */
  public static final int ic_card_new = 2131231119;

  public static final int ic_cash = 2131231120;

  public static final int ic_caution_fill = 2131231121;

  public static final int ic_changeprice = 2131231124;

  public static final int ic_chat_call = 2131231125;

  public static final int ic_chat_message_new = 2131231126;

  public static final int ic_chat_message_small = 2131231128;

  public static final int ic_chat_notification = 2131231129;

  public static final int ic_chat_retry = 2131231130;

  public static final int ic_chat_send = 2131231131;

  public static final int ic_chat_unsent = 2131231132;

  public static final int ic_check_circle_fill = 2131231134;

  public static final int ic_check_mark_circle_fill_new = 2131231135;

  public static final int ic_check_white = 2131231136;

  public static final int ic_checked = 2131231137;

  public static final int ic_checked_circle = 2131231138;

  public static final int ic_checkmark_fill = 2131231139;

  public static final int ic_chevron_down = 2131231141;

  public static final int ic_chevron_end = 2131231142;

  /**
   * This field is 2131231148, skipping 5 after ic_chevron_end at 2131231142. The chevron names are
   * not contiguous in value even though they sort together by name.
   */
  public static final int ic_chevron_start = 2131231148;

  public static final int ic_chevron_start_thin_orange = 2131231149;

  public static final int ic_chevron_up = 2131231150;

  public static final int ic_choose_on_map = 2131231151;

  public static final int ic_circle_white = 2131231152;

  public static final int ic_clock_black_24dp = 2131231153;

  public static final int ic_close = 2131231154;

  public static final int ic_close_small = 2131231157;

  public static final int ic_close_tooltip = 2131231158;

  public static final int ic_component_preview = 2131231159;

  public static final int ic_confirm_destination = 2131231160;

  public static final int ic_contact_new = 2131231161;

  public static final int ic_control_checkbox_off_active = 2131231162;

  public static final int ic_control_checkbox_on_active = 2131231163;

  public static final int ic_credit_card = 2131231165;

  public static final int ic_credit_primary = 2131231166;

  public static final int ic_cross = 2131231167;

  public static final int ic_cross_new = 2131231168;

  public static final int ic_current_location = 2131231169;

  public static final int ic_current_location_new = 2131231170;

  public static final int ic_deactivate = 2131231171;

  /**
   * ic_delete is 2131231175, 4 above ic_deactivate at 2131231171. Later destination fields step
   * irregularly: 2131231177, 2131231178, 2131231179, then 2131231181.
   */
  public static final int ic_delete = 2131231175;

  public static final int ic_destination_gray = 2131231177;

  public static final int ic_destination_light = 2131231178;

  public static final int ic_destination_marker = 2131231179;

  public static final int ic_destination_peyk = 2131231181;

  public static final int ic_destination_point = 2131231183;

  public static final int ic_destination_point_stroke = 2131231184;

  public static final int ic_destination_point_white = 2131231185;

  public static final int ic_destination_selector = 2131231186;

  public static final int ic_destination_white_square = 2131231187;

  public static final int ic_direct_debit = 2131231188;

  public static final int ic_disabled = 2131231192;

  public static final int ic_discount = 2131231194;

  public static final int ic_discount_fill_new_white = 2131231196;

  public static final int ic_down_arrow = 2131231200;

  public static final int ic_driver = 2131231202;

  public static final int ic_driver_placeholder_grey = 2131231203;

  public static final int ic_ecoline_disabled = 2131231204;

  public static final int ic_edit = 2131231205;

  public static final int ic_edit_dot = 2131231206;

  public static final int ic_edit_fav = 2131231207;

  public static final int ic_edit_pen = 2131231209;

  public static final int ic_edit_primary = 2131231210;

  public static final int ic_edit_tip = 2131231211;

  public static final int ic_education_fav = 2131231212;

  public static final int ic_empity_saved_location = 2131231214;

  public static final int ic_empty_favorite_list = 2131231215;

  public static final int ic_entrance = 2131231216;

  public static final int ic_error_circle_fill_new = 2131231217;

  public static final int ic_error_custom = 2131231218;

  public static final int ic_error_tonal = 2131231219;

  public static final int ic_fav = 2131231223;

  public static final int ic_fav_border = 2131231224;

  public static final int ic_fav_confirm = 2131231225;

  public static final int ic_fav_general = 2131231226;

  public static final int ic_fav_home_inside = 2131231228;

  public static final int ic_fav_other_inside = 2131231229;

  public static final int ic_fav_tag_selected = 2131231230;

  public static final int ic_fav_work_inside = 2131231231;

  public static final int ic_favorite_dialogtitle = 2131231232;

  /**
   * The feature chat icon takes 2131231239, 7 above ic_favorite_dialogtitle at 2131231232.
   */
  public static final int ic_feature_chat = 2131231239;

  public static final int ic_flat_fav = 2131231243;

  public static final int ic_forward = 2131231244;

  public static final int ic_forward_original = 2131231245;

  public static final int ic_four_person_primary = 2131231246;

  public static final int ic_general_fav = 2131231251;

  public static final int ic_general_fav_sa = 2131231252;

  public static final int ic_general_fav_suggest = 2131231253;

  public static final int ic_gift_new = 2131231256;

  public static final int ic_gps_off = 2131231257;

  public static final int ic_group = 2131231258;

  public static final int ic_group_arrow_up = 2131231259;

  public static final int ic_guide = 2131231260;

  public static final int ic_guide_fill = 2131231261;

  public static final int ic_ham_khat_fav = 2131231262;

  public static final int ic_hamkhat_marker = 2131231263;

  public static final int ic_handle_bottom_sheet = 2131231264;

  public static final int ic_handle_bottomsheet = 2131231265;

  public static final int ic_headphone = 2131231267;

  public static final int ic_hearing_impaired = 2131231268;

  public static final int ic_hearing_impaired_banner = 2131231269;

  public static final int ic_heart_black = 2131231271;

  public static final int ic_heart_favorite = 2131231272;

  public static final int ic_heart_pin = 2131231273;

  public static final int ic_heart_primary = 2131231274;

  public static final int ic_heart_white = 2131231275;

  /**
   * The ten ic_home fields are consecutive, 2131231278 to 2131231286. Code may offset within this
   * run by simple addition, but that does not extend past it: ic_home_white + 1 is 2131231287,
   * which no field holds.
   */
  public static final int ic_home_black = 2131231278;

  public static final int ic_home_fav = 2131231279;

  public static final int ic_home_fav_disable = 2131231280;

  public static final int ic_home_fav_sa = 2131231281;

  public static final int ic_home_fav_suggest = 2131231282;

  public static final int ic_home_favorite = 2131231283;

  public static final int ic_home_pin = 2131231284;

  public static final int ic_home_primary = 2131231285;

  public static final int ic_home_white = 2131231286;

  public static final int ic_info = 2131231291;

  public static final int ic_info_circle_new = 2131231292;

  public static final int ic_info_fill = 2131231293;

  public static final int ic_info_outline = 2131231294;

  public static final int ic_info_transparent = 2131231295;

  public static final int ic_info_v4 = 2131231296;

  public static final int ic_info_white = 2131231297;

  public static final int ic_infoline_default_copy_2 = 2131231298;

  public static final int ic_intercity = 2131231301;

  public static final int ic_keyboard_black_24dp = 2131231303;

  public static final int ic_left_orange = 2131231307;

  public static final int ic_library_fav = 2131231308;

  public static final int ic_line_destination_marker = 2131231309;

  public static final int ic_line_my_destination_marker = 2131231310;

  public static final int ic_loading = 2131231312;

  public static final int ic_logo_english = 2131231313;

  public static final int ic_love_fav = 2131231315;

  public static final int ic_loyalty = 2131231316;

  public static final int ic_loyalty_border = 2131231317;

  public static final int ic_loyalty_star_disable = 2131231319;

  public static final int ic_loyalty_star_white = 2131231320;

  public static final int ic_map_car = 2131231322;

  public static final int ic_map_destination_pin_inside = 2131231323;

  public static final int ic_map_favorites = 2131231324;

  public static final int ic_map_origin_circle = 2131231325;

  /**
   * This field is 2131231328. After one skipped value, a gapless run of 29 fields covers
   * ic_menu_bnpl through ic_menu_tapsi_ship, values 2131231330 to 2131231358.
   */
  public static final int ic_menu = 2131231328;

  public static final int ic_menu_bnpl = 2131231330;

  public static final int ic_menu_coupon = 2131231331;

  public static final int ic_menu_coupon_super_app = 2131231332;

  public static final int ic_menu_credit = 2131231333;

  public static final int ic_menu_credit_black = 2131231334;

  public static final int ic_menu_credit_black_super_app = 2131231335;

  public static final int ic_menu_driver = 2131231336;

  public static final int ic_menu_favorite = 2131231337;

  public static final int ic_menu_inbox = 2131231338;

  public static final int ic_menu_inbox_super_app = 2131231339;

  public static final int ic_menu_last_trip = 2131231340;

  public static final int ic_menu_loyalty_border = 2131231341;

  public static final int ic_menu_loyalty_spaceship = 2131231342;

  public static final int ic_menu_loyalty_star = 2131231343;

  public static final int ic_menu_notification = 2131231344;

  public static final int ic_menu_passenger = 2131231345;

  public static final int ic_menu_promotion = 2131231346;

  public static final int ic_menu_recents = 2131231347;

  public static final int ic_menu_referral = 2131231348;

  public static final int ic_menu_referral_super_app = 2131231349;

  public static final int ic_menu_safety = 2131231350;

  public static final int ic_menu_safety_super_app = 2131231351;

  public static final int ic_menu_safety_v2 = 2131231352;

  public static final int ic_menu_saved_pace = 2131231353;

  public static final int ic_menu_settings = 2131231354;

  public static final int ic_menu_settings_black = 2131231355;

  public static final int ic_menu_support = 2131231356;

  public static final int ic_menu_support_super_app = 2131231357;

  public static final int ic_menu_tapsi_ship = 2131231358;

  /**
   * A gapless run of 14 fields covers 2131231363 to 2131231376. ic_midera appears after
   * ic_minus_simple because its value, 2131231370, is one above ic_minus_simple's 2131231369. The
   * declaration order follows the values here, not alphabetical order.
   */
  public static final int ic_minus = 2131231363;

  public static final int ic_minus_active = 2131231364;

  public static final int ic_minus_deactive = 2131231365;

  public static final int ic_minus_grey = 2131231366;

  public static final int ic_minus_inactive = 2131231367;

  public static final int ic_minus_primary = 2131231368;

  public static final int ic_minus_simple = 2131231369;

  /**
   * This field and the next are the out-of-order pair inside the minus run. Moving them to their
   * alphabetical place would leave the values unchanged but break the ascending order of
   * declarations that holds through the rest of the class.
   */
  public static final int ic_midera = 2131231370;

  public static final int ic_midera_notification = 2131231371;

  public static final int ic_mtrl_checked_circle = 2131231372;

  public static final int ic_mtrl_chip_checked_black = 2131231373;

  public static final int ic_mtrl_chip_checked_circle = 2131231374;

  public static final int ic_mtrl_chip_close_circle = 2131231375;

  public static final int ic_multiple_passengers = 2131231376;

  public static final int ic_new_recent = 2131231379;

  public static final int ic_no_location = 2131231380;

  public static final int ic_notification = 2131231382;

  public static final int ic_notification_big = 2131231383;

  public static final int ic_notification_reply = 2131231385;

  public static final int ic_notification_title_divider = 2131231386;

  public static final int ic_office_black = 2131231389;

  public static final int ic_office_favorite = 2131231390;

  public static final int ic_office_pin = 2131231391;

  public static final int ic_office_primary = 2131231392;

  public static final int ic_office_white = 2131231393;

  public static final int ic_one_person_primary = 2131231394;

  public static final int ic_option = 2131231395;

  public static final int ic_option_fav = 2131231396;

  public static final int ic_options = 2131231398;

  public static final int ic_options_disabled = 2131231399;

  public static final int ic_origin = 2131231401;

  public static final int ic_origin_gray = 2131231403;

  public static final int ic_origin_light = 2131231404;

  public static final int ic_origin_marker = 2131231405;

  public static final int ic_origin_peyk = 2131231407;

  public static final int ic_origin_point = 2131231409;

  public static final int ic_origin_point_stroke = 2131231410;

  public static final int ic_origin_point_white = 2131231411;

  public static final int ic_origin_pre_finding = 2131231412;

  public static final int ic_origin_selector = 2131231413;

  public static final int ic_origin_suggestion_mine = 2131231415;

  public static final int ic_origin_suggestion_mine_tooltip = 2131231416;

  public static final int ic_origin_suggestion_others = 2131231417;

  public static final int ic_origin_suggestion_others_tooltip = 2131231418;

  public static final int ic_origin_white_hole = 2131231420;

  public static final int ic_origin_without_hole = 2131231421;

  public static final int ic_other_fav = 2131231422;

  public static final int ic_other_fav_disable = 2131231423;

  public static final int ic_oval_marker_with_white_hole = 2131231424;

  public static final int ic_pack = 2131231425;

  public static final int ic_passenger = 2131231426;

  public static final int ic_person_gray = 2131231427;

  public static final int ic_person_picture_preview = 2131231428;

  public static final int ic_peyk = 2131231429;

  public static final int ic_phone_number_disabled = 2131231432;

  /**
   * ic_phone_number_disabled is 2131231432 and this field is 2131231436, so 3 values are skipped.
   */
  public static final int ic_pictogram_no_wifi = 2131231436;

  public static final int ic_pin_bottom = 2131231438;

  public static final int ic_pin_entrance = 2131231440;

  public static final int ic_pin_error = 2131231441;

  public static final int ic_pin_favorite_bmp = 2131231443;

  public static final int ic_pin_origin_light = 2131231445;

  public static final int ic_pin_origin_small = 2131231446;

  public static final int ic_pin_static_origin = 2131231447;

  public static final int ic_pin_top = 2131231448;

  public static final int ic_plus = 2131231450;

  public static final int ic_plus_active = 2131231451;

  public static final int ic_plus_bold = 2131231452;

  public static final int ic_plus_fat = 2131231453;

  public static final int ic_plus_gray = 2131231454;

  public static final int ic_plus_gray_deactive = 2131231455;

  public static final int ic_plus_inactive = 2131231456;

  public static final int ic_plus_orange_active = 2131231457;

  public static final int ic_plus_simple = 2131231459;

  public static final int ic_poi_place_holder = 2131231460;

  public static final int ic_pre_book_orange = 2131231461;

  public static final int ic_prebook_timer = 2131231462;

  public static final int ic_profile = 2131231463;

  public static final int ic_reason_selected = 2131231466;

  public static final int ic_recent = 2131231467;

  public static final int ic_recent_black = 2131231468;

  public static final int ic_recent_fav = 2131231469;

  public static final int ic_recent_pin = 2131231470;

  public static final int ic_recent_primary = 2131231471;

  public static final int ic_recent_white = 2131231472;

  public static final int ic_rectangle_with_white_hole = 2131231473;

  public static final int ic_red_warning_64 = 2131231475;

  public static final int ic_reminder = 2131231477;

  public static final int ic_remove = 2131231478;

  public static final int ic_remove_favorite_handle_bottom_sheet = 2131231479;

  public static final int ic_request_options = 2131231480;

  public static final int ic_retry_white = 2131231483;

  public static final int ic_return_new = 2131231484;

  public static final int ic_ride_destination_marker = 2131231486;

  public static final int ic_ride_origin_marker = 2131231487;

  public static final int ic_ride_preview_passenger_count = 2131231488;

  public static final int ic_ride_preview_setting = 2131231489;

  public static final int ic_ride_preview_voucher = 2131231490;

  public static final int ic_ring = 2131231492;

  public static final int ic_round_trip = 2131231494;

  public static final int ic_round_trip_black_color = 2131231495;

  public static final int ic_round_trip_primary_color = 2131231496;

  public static final int ic_safety = 2131231497;

  public static final int ic_safety_banner = 2131231498;

  public static final int ic_safety_black = 2131231499;

  public static final int ic_safety_fill = 2131231500;

  public static final int ic_safety_new = 2131231501;

  public static final int ic_safety_v3_red = 2131231504;

  public static final int ic_school_black = 2131231505;

  public static final int ic_school_favorite = 2131231506;

  public static final int ic_school_pin = 2131231507;

  public static final int ic_school_primary = 2131231508;

  public static final int ic_school_white = 2131231509;

  public static final int ic_search = 2131231510;

  public static final int ic_search_city_item = 2131231511;

  public static final int ic_search_new = 2131231512;

  public static final int ic_search_no_result = 2131231513;

  /**
   * Four values, 2131231514 to 2131231517, are unused between ic_search_no_result and this field
   * at 2131231518.
   */
  public static final int ic_search_widget = 2131231518;

  public static final int ic_seen = 2131231519;

  public static final int ic_send = 2131231520;

  public static final int ic_settings_fill = 2131231522;

  public static final int ic_shake_phone = 2131231523;

  public static final int ic_shape_tutorial = 2131231524;

  public static final int ic_share_gray = 2131231528;

  public static final int ic_share_new = 2131231531;

  public static final int ic_single_passenger = 2131231535;

  public static final int ic_small_notification = 2131231536;

  public static final int ic_small_notification3 = 2131231537;

  public static final int ic_star_black = 2131231539;

  public static final int ic_star_favorite = 2131231540;

  public static final int ic_star_new = 2131231542;

  public static final int ic_star_pin = 2131231543;

  public static final int ic_star_primary = 2131231546;

  public static final int ic_star_white = 2131231547;

  public static final int ic_subscription_white = 2131231549;

  public static final int ic_successful_tonal = 2131231550;

  public static final int ic_suggestion_arrow = 2131231552;

  public static final int ic_suggestion_fav = 2131231553;

  public static final int ic_support = 2131231554;

  public static final int ic_surge_black = 2131231555;

  public static final int ic_surge_deterministic = 2131231556;

  public static final int ic_surge_not_deterministic = 2131231557;

  public static final int ic_sweet_home = 2131231559;

  public static final int ic_tapsi_notif_small = 2131231562;

  public static final int ic_terms_conditions = 2131231565;

  public static final int ic_three_person_primary = 2131231566;

  public static final int ic_tick = 2131231567;

  public static final int ic_tick_bold = 2131231568;

  public static final int ic_tick_switch = 2131231569;

  public static final int ic_tik_primary = 2131231570;

  public static final int ic_time = 2131231571;

  public static final int ic_time_black = 2131231572;

  public static final int ic_timer = 2131231574;

  public static final int ic_timer_white = 2131231575;

  public static final int ic_tip = 2131231576;

  public static final int ic_tip_title = 2131231577;

  /**
   * This field is 2131231581, 4 above ic_tip_title at 2131231577. From here through
   * ic_university_white the values run without gaps up to 2131231592.
   */
  public static final int ic_trash_new = 2131231581;

  public static final int ic_triangle = 2131231582;

  public static final int ic_triangle_fav = 2131231583;

  public static final int ic_triangle_white = 2131231584;

  public static final int ic_two_person_gray = 2131231585;

  public static final int ic_two_person_primary = 2131231586;

  public static final int ic_un_checked_circle = 2131231587;

  public static final int ic_university_black = 2131231588;

  public static final int ic_university_favorite = 2131231589;

  public static final int ic_university_pin = 2131231590;

  public static final int ic_university_primary = 2131231591;

  public static final int ic_university_white = 2131231592;

  public static final int ic_voice = 2131231595;

  public static final int ic_vsearch = 2131231597;

  public static final int ic_warn = 2131231599;

  public static final int ic_warn_fill = 2131231600;

  public static final int ic_warn_preview = 2131231601;

  public static final int ic_wifi_off = 2131231604;

  /**
   * The ten ic_work fields are consecutive, 2131231606 to 2131231615, matching the layout of the
   * ic_home run above.
   */
  public static final int ic_work = 2131231606;

  public static final int ic_work_black = 2131231607;

  public static final int ic_work_fav = 2131231608;

  public static final int ic_work_fav_disable = 2131231609;

  public static final int ic_work_fav_sa = 2131231610;

  public static final int ic_work_fav_suggest = 2131231611;

  public static final int ic_work_favorite = 2131231612;

  public static final int ic_work_pin = 2131231613;

  public static final int ic_work_primary = 2131231614;

  public static final int ic_work_white = 2131231615;

  public static final int icon_arrow_left_banner_superapp = 2131231617;

  /**
   * This field is 2131231622, 5 above icon_arrow_left_banner_superapp at 2131231617.
   */
  public static final int icon_tara = 2131231622;

  public static final int img_credit_activate_direct_debit = 2131231623;

  public static final int in_ride_status_message_background = 2131231627;

  public static final int inverse_button_background = 2131231628;

  public static final int item_favorite_background = 2131231629;

  public static final int left = 2131231630;

  public static final int light_blue_radius_back = 2131231631;

  /**
   * The three loadablebutton fields and loading_error_icon are consecutive, 2131231638 to
   * 2131231641. They sit 7 above light_blue_radius_back at 2131231631.
   */
  public static final int loadablebutton_background = 2131231638;

  public static final int loadablebutton_disable = 2131231639;

  public static final int loadablebutton_enable = 2131231640;

  public static final int loading_error_icon = 2131231641;

  /**
   * A gapless run of 19 loyalty fields covers 2131231644 to 2131231662. Its last entry is
   * loyalty_store_special_item_background.
   */
  public static final int loyalty_background_radius = 2131231644;

  public static final int loyalty_collapsible_state_background = 2131231645;

  public static final int loyalty_home_complete_progressbar_background = 2131231646;

  public static final int loyalty_home_expandable_background = 2131231647;

  public static final int loyalty_home_help_background = 2131231648;

  public static final int loyalty_home_inprogress_progressbar_background = 2131231649;

  public static final int loyalty_home_toolbar_background = 2131231650;

  public static final int loyalty_intro = 2131231651;

  public static final int loyalty_purchase_history_score_background = 2131231652;

  public static final int loyalty_purchased_code_background = 2131231653;

  public static final int loyalty_score_dark_background = 2131231654;

  public static final int loyalty_star_available_background = 2131231655;

  public static final int loyalty_star_background_gray = 2131231656;

  public static final int loyalty_star_background_green = 2131231657;

  public static final int loyalty_star_background_light = 2131231658;

  public static final int loyalty_star_unavailable_background = 2131231659;

  public static final int loyalty_store_divider = 2131231660;

  public static final int loyalty_store_item_background = 2131231661;

  public static final int loyalty_store_special_item_background = 2131231662;

  /**
   * The longest gapless run in the class starts here. It covers 35 fields through
   * menu_notification_background, values 2131231666 to 2131231700, spanning the map_motor, mapbox,
   * marker, material and menu names.
   */
  public static final int map_motor = 2131231666;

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

  public static final int marker_pickup_suggestion = 2131231686;

  public static final int marker_pickup_suggestion_origin = 2131231687;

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

  public static final int menu_button_background = 2131231698;

  public static final int menu_loyalty_star_background_gray = 2131231699;

  public static final int menu_notification_background = 2131231700;

  /**
   * The moon group takes 2131231703 to 2131231706, skipping 2 after menu_notification_background.
   */
  public static final int moon = 2131231703;

  public static final int moon_background = 2131231704;

  public static final int moon_level = 2131231705;

  public static final int moon_select = 2131231706;

  /**
   * A gapless run of 14 fields covers 2131231708 to 2131231721, from mtrl_dialog_background
   * through negative_button_border.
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

  public static final int navigation = 2131231719;

  public static final int navigation_empty_icon = 2131231720;

  public static final int negative_button_border = 2131231721;

  public static final int notification_action_background = 2131231724;

  public static final int notification_bg = 2131231725;

  public static final int notification_bg_low = 2131231726;

  public static final int notification_bg_low_normal = 2131231727;

  public static final int notification_bg_low_pressed = 2131231728;

  public static final int notification_bg_normal = 2131231729;

  public static final int notification_bg_normal_pressed = 2131231730;

  /**
   * Inside the notification run only 2131231732 is skipped. notification_icon_background is
   * 2131231731 and notification_template_icon_bg is 2131231733.
   */
  public static final int notification_icon_background = 2131231731;

  public static final int notification_template_icon_bg = 2131231733;

  public static final int notification_template_icon_low_bg = 2131231734;

  public static final int notification_tile_bg = 2131231735;

  public static final int notify_panel_notification_icon_bg = 2131231736;

  public static final int origin_active_my_location = 2131231741;

  public static final int origin_disable_my_location = 2131231742;

  public static final int origin_pin = 2131231743;

  /**
   * This field takes 2131231751, 8 above origin_pin at 2131231743.
   */
  public static final int person_count_button_background = 2131231751;

  public static final int pickup = 2131231752;

  public static final int pickup_marker = 2131231753;

  public static final int pickup_pin = 2131231754;

  public static final int pickup_suggestion_marker = 2131231755;

  public static final int pickupsuggestion = 2131231756;

  /**
   * pin through prebookdatepicker_guide_bg are consecutive, 2131231758 to 2131231771. The eleven
   * pin_ names, including pin itself, occupy 2131231758 to 2131231768.
   */
  public static final int pin = 2131231758;

  public static final int pin_airport = 2131231759;

  public static final int pin_fav = 2131231760;

  public static final int pin_heart = 2131231761;

  public static final int pin_home = 2131231762;

  public static final int pin_office = 2131231763;

  public static final int pin_recent = 2131231764;

  public static final int pin_school = 2131231765;

  public static final int pin_star = 2131231766;

  public static final int pin_university = 2131231767;

  public static final int pin_work = 2131231768;

  public static final int plate_border_grey = 2131231769;

  public static final int prebook_navigation_background = 2131231770;

  public static final int prebookdatepicker_guide_bg = 2131231771;

  public static final int primary_button_background = 2131231773;

  public static final int radius_black_background = 2131231776;

  public static final int radius_lightgray_background = 2131231777;

  public static final int radius_white_background = 2131231779;

  public static final int radius_white_background_border = 2131231780;

  public static final int rate_accessiblity_item = 2131231781;

  public static final int rate_ride_retry_bg = 2131231782;

  public static final int ride_chat_unread_message_bullet = 2131231787;

  public static final int ride_preview_surge_background = 2131231788;

  /**
   * This name is out of alphabetical place between ride_preview_surge_background and right. Its
   * value, 2131231792, lies between theirs, 2131231788 and 2131231793, so ascending value order
   * decides its position.
   */
  public static final int torvavex_nextdestinationshadow = 2131231792;

  public static final int right = 2131231793;

  public static final int round_bottom_sheet = 2131231794;

  public static final int round_prebook_home_background = 2131231796;

  public static final int rounded_gray_border_background = 2131231801;

  public static final int rounded_radious_card_back_white = 2131231803;

  public static final int safety_red_dot_gray_border = 2131231804;

  public static final int search_box_back = 2131231806;

  public static final int search_full_screen_focus_text_color_selector = 2131231807;

  public static final int search_pin = 2131231808;

  public static final int secondary_button_background = 2131231809;

  public static final int selectable_background_favoriteaddressicon = 2131231810;

  public static final int service_item_background = 2131231811;

  public static final int show_carpool_lines = 2131231817;

  public static final int show_up_description_border = 2131231818;

  public static final int show_up_plate_border = 2131231819;

  public static final int smart_icon_oval_back = 2131231820;

  /**
   * A gapless run of 13 fields covers squar_prebook through tapsi_wallet, values 2131231822 to
   * 2131231834.
   */
  public static final int squar_prebook = 2131231822;

  public static final int star_selected = 2131231823;

  public static final int star_unselected = 2131231824;

  public static final int suggestion_background = 2131231825;

  public static final int suggestion_background_new = 2131231826;

  public static final int sun = 2131231827;

  public static final int sun_background = 2131231828;

  public static final int sun_level = 2131231829;

  public static final int sun_select = 2131231830;

  public static final int swiperatetripview_swipe_icon = 2131231831;

  public static final int swiperatetripview_swipe_icon_backround = 2131231832;

  public static final int tapsi_illustration_01 = 2131231833;

  public static final int tapsi_wallet = 2131231834;

  public static final int test_custom_background = 2131231836;

  public static final int textview_offmode_border = 2131231837;

  public static final int textview_onmode_border = 2131231838;

  public static final int tip = 2131231840;

  /**
   * A gapless run of 12 fields covers 2131231842 to 2131231853, ending at
   * ui_smart_button_loading_bg.
   */
  public static final int toast_green_rounded_background = 2131231842;

  public static final int tooltip_bg = 2131231843;

  public static final int tooltip_frame_dark = 2131231844;

  public static final int tooltip_frame_light = 2131231845;

  public static final int top_bar_shadow = 2131231846;

  public static final int top_left_round_radius = 2131231847;

  public static final int top_rounded_white = 2131231848;

  public static final int top_up = 2131231849;

  public static final int turn_on_gps_title = 2131231850;

  public static final int turnongps_background = 2131231851;

  public static final int tutorial_triangle = 2131231852;

  public static final int ui_smart_button_loading_bg = 2131231853;

  public static final int view_holder_gray_rounded = 2131231857;

  public static final int warning_yellow = 2131231859;

  public static final int white_button_ripple = 2131231860;

  public static final int white_close = 2131231861;

  /**
   * This is the highest value, 2131231865. The values span 2131231865 - 2131230727 + 1 = 1139
   * numbers for 803 fields, so 336 numbers inside the range are never used by any name here.
   */
  public static final int white_two_corner_5dp = 2131231865;
}
