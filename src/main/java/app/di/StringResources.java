/*
 * Gives fixed int values symbolic names, so other code can refer to a name instead of a bare
 * number. Every member is a public static final int set from a literal, which makes each one a
 * compile-time constant that javac copies into any class that reads it. A changed value only
 * reaches callers after they are recompiled too. There are no methods, no instance fields and no
 * mutable state, so no call order has to be followed and there is nothing to initialize before
 * use.
 */
package app.di;

/**
 * Final, so no subclass can add or hide constants. No constructor is declared, so Java supplies
 * the default public no-argument one, and an instance carries no data. The 669 fields hold 669
 * different values, checked across the whole list. Because they are distinct constant expressions,
 * any group of them can serve as case labels in one switch statement; if a later edit gave two
 * fields the same value, a switch using both would stop compiling with a duplicate case label.
 */
public final class StringResources {
  /**
   * Lowest value in the class, 2131951616. Names are listed in plain character-code order, where
   * every uppercase letter sorts before every lowercase one. That is why Buy and UnSeenLabel come
   * ahead of aban even though they start with letters later in the alphabet.
   */
  public static final int Buy = 2131951616;

  /**
   * The values are not dense: Buy is 2131951616 and this one is 2131951624, a step of 8, and aban
   * follows at 2131951626. Never compute a constant by adding an offset to a neighbour; always
   * read the named field.
   */
  public static final int UnSeenLabel = 2131951624;

  public static final int aban = 2131951626;

  /**
   * Opens a contiguous run: the 27 abc_ fields from here through abc_toolbar_collapse_description
   * take every value from 2131951627 to 2131951653 with no gaps, in listing order.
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
   * After the abc_ run ends at 2131951653 the next value here is 2131951668, a jump of 15. Being
   * next to each other in the list does not make two values adjacent.
   */
  public static final int activate = 2131951668;

  public static final int activation_of_credit_payment = 2131951669;

  public static final int activation_of_tara_wallet = 2131951670;

  public static final int activation_of_tara_wallet_description = 2131951671;

  public static final int active_later = 2131951673;

  public static final int add_destination = 2131951679;

  public static final int add_destination_screen_title = 2131951681;

  public static final int add_to_favorit_locations = 2131951693;

  public static final int add_waiting_time = 2131951695;

  public static final int addition = 2131951703;

  public static final int androidx_startup = 2131951715;

  public static final int appbar_scrolling_view_behavior = 2131951718;

  public static final int assign_hadi = 2131951727;

  public static final int azar = 2131951732;

  public static final int back = 2131951733;

  public static final int bahman = 2131951735;

  public static final int balance = 2131951736;

  /**
   * The bnpl_ fields are 2131951747 to 2131951754 except 2131951751: bnpl_paid is 2131951750 and
   * bnpl_registration_ssn jumps to 2131951752. Even a group that shares a prefix can have holes.
   */
  public static final int bnpl_balance = 2131951747;

  public static final int bnpl_debt_error_description = 2131951748;

  public static final int bnpl_insufficiency_error_description = 2131951749;

  public static final int bnpl_paid = 2131951750;

  public static final int bnpl_registration_ssn = 2131951752;

  public static final int bnpl_registration_ssn_placeholder = 2131951753;

  public static final int bnpl_title = 2131951754;

  public static final int bottom_sheet_behavior = 2131951755;

  public static final int bottomsheet_action_expand_halfway = 2131951756;

  public static final int call_driver = 2131951769;

  /**
   * Related names do not line up closely by value either: cancel is 2131951774, the four
   * cancel_prebook fields run 2131951778 to 2131951781, cancel_ride is 2131951782, and cancel_tip
   * skips to 2131951784.
   */
  public static final int cancel = 2131951774;

  public static final int cancel_prebook_description = 2131951778;

  public static final int cancel_prebook_ride_description = 2131951779;

  public static final int cancel_prebook_ride_title = 2131951780;

  public static final int cancel_prebook_title = 2131951781;

  public static final int cancel_ride = 2131951782;

  public static final int cancel_tip = 2131951784;

  public static final int cash = 2131951799;

  public static final int cash_paid = 2131951800;

  public static final int cash_pay = 2131951801;

  public static final int cd_search = 2131951807;

  /**
   * The five change_ fields take 2131951810 through 2131951814 in a row, in the same order as
   * their names.
   */
  public static final int change_payment_method = 2131951810;

  public static final int change_to_bnpl = 2131951811;

  public static final int change_to_cash = 2131951812;

  public static final int change_to_tapsi_wallet = 2131951813;

  public static final int change_to_tara_wallet = 2131951814;

  public static final int character_counter_content_description = 2131951820;

  public static final int character_counter_overflowed_content_description = 2131951821;

  public static final int character_counter_pattern = 2131951822;

  /**
   * The seven fields from chat_message_notification_my_name to chat_page_title are contiguous,
   * 2131951823 to 2131951829. chat_with_driver then skips one value to 2131951831.
   */
  public static final int chat_message_notification_my_name = 2131951823;

  public static final int chat_message_notification_reply_label = 2131951824;

  public static final int chat_message_notification_title = 2131951825;

  public static final int chat_notification_driver_title = 2131951826;

  public static final int chat_notification_instructions = 2131951827;

  public static final int chat_notification_title = 2131951828;

  public static final int chat_page_title = 2131951829;

  public static final int chat_with_driver = 2131951831;

  public static final int chip_text = 2131951833;

  public static final int clean_up_charge = 2131951837;

  public static final int clean_up_tip = 2131951838;

  public static final int clear_text_end_icon_content_description = 2131951840;

  public static final int close = 2131951841;

  public static final int close_drawer = 2131951843;

  public static final int close_sheet = 2131951844;

  /**
   * From comma at 2131951847 through common_signin_button_text_long at 2131951865, all 19 fields
   * take consecutive values. That span includes the 15 common_google_play_services_ fields,
   * 2131951848 to 2131951862.
   */
  public static final int comma = 2131951847;

  public static final int common_google_play_services_enable_button = 2131951848;

  public static final int common_google_play_services_enable_text = 2131951849;

  public static final int common_google_play_services_enable_title = 2131951850;

  public static final int common_google_play_services_install_button = 2131951851;

  public static final int common_google_play_services_install_text = 2131951852;

  public static final int common_google_play_services_install_title = 2131951853;

  public static final int common_google_play_services_notification_channel_name = 2131951854;

  public static final int common_google_play_services_notification_ticker = 2131951855;

  public static final int common_google_play_services_unknown_issue = 2131951856;

  public static final int common_google_play_services_unsupported_text = 2131951857;

  public static final int common_google_play_services_update_button = 2131951858;

  public static final int common_google_play_services_update_text = 2131951859;

  public static final int common_google_play_services_update_title = 2131951860;

  public static final int common_google_play_services_updating_text = 2131951861;

  public static final int common_google_play_services_wear_update_text = 2131951862;

  public static final int common_open_on_phone = 2131951863;

  public static final int common_signin_button_text = 2131951864;

  public static final int common_signin_button_text_long = 2131951865;

  public static final int confirm = 2131951868;

  /**
   * confirmWithDriver sits between confirm and confirm_cancel_prebook because 'W' has a lower
   * character code than '_'. The values keep the same order: 2131951868, 2131951869, 2131951871.
   * driverArrived before driver_arrival_time follows the same rule.
   */
  public static final int confirmWithDriver = 2131951869;

  public static final int confirm_cancel_prebook = 2131951871;

  public static final int confirm_cancel_prebook_ride = 2131951872;

  public static final int continue_request = 2131951888;

  public static final int credit_payment = 2131951910;

  /**
   * The eight crop_image_ fields are contiguous, 2131951928 to 2131951935, and currency comes
   * right after at 2131951936.
   */
  public static final int crop_image_activity_no_permissions = 2131951928;

  public static final int crop_image_activity_title = 2131951929;

  public static final int crop_image_menu_crop = 2131951930;

  public static final int crop_image_menu_flip = 2131951931;

  public static final int crop_image_menu_flip_horizontally = 2131951932;

  public static final int crop_image_menu_flip_vertically = 2131951933;

  public static final int crop_image_menu_rotate_left = 2131951934;

  public static final int crop_image_menu_rotate_right = 2131951935;

  public static final int currency = 2131951936;

  public static final int current_credit_description_title_text_view_text = 2131951938;

  public static final int current_tier = 2131951941;

  public static final int datepicker_prebook_selectdate = 2131951944;

  public static final int day = 2131951946;

  public static final int deactivate = 2131951947;

  public static final int deactivate_tara = 2131951948;

  public static final int default_error_message = 2131951957;

  public static final int default_popup_window_title = 2131951959;

  public static final int delete = 2131951961;

  public static final int delete_destination_button_title = 2131951962;

  public static final int description = 2131951969;

  public static final int desired_tip_text = 2131951972;

  public static final int destination_edit_title_descriptor = 2131951979;

  public static final int destination_item_title_descriptor = 2131951981;

  public static final int dey = 2131951989;

  public static final int dialog_cancel = 2131951990;

  public static final int dialog_ok = 2131951991;

  public static final int dialog_safety_shake_danger_text = 2131951992;

  public static final int dialog_safety_shake_description_text = 2131951993;

  public static final int dialog_safety_shake_title_text = 2131951994;

  public static final int dialog_understood = 2131951995;

  /**
   * The direct_debit_ values are widely spaced: 2131952013, 2131952018, 2131952023, 2131952033,
   * 2131952059, 2131952060. Treat each field as its own key, not as part of a numbered block.
   */
  public static final int direct_debit_daily_limit_reached = 2131952013;

  public static final int direct_debit_description = 2131952018;

  public static final int direct_debit_insfufficent = 2131952023;

  public static final int direct_debit_method_description = 2131952033;

  public static final int direct_debit_status_subtitle_expired = 2131952059;

  public static final int direct_debit_status_subtitle_inactive = 2131952060;

  public static final int direct_pay = 2131952067;

  public static final int direct_reply_hint = 2131952068;

  public static final int direct_reply_title = 2131952069;

  public static final int discountPercentage = 2131952077;

  public static final int download = 2131952083;

  public static final int driverArrived = 2131952086;

  public static final int driver_arrival_time = 2131952087;

  public static final int driver_arrived_and_is_waitting = 2131952089;

  public static final int driver_contact = 2131952091;

  public static final int driver_name_with_car_model = 2131952094;

  public static final int driver_waiting_time = 2131952096;

  public static final int dropdown_menu = 2131952108;

  public static final int earth = 2131952119;

  public static final int edit_destination_button_title = 2131952122;

  public static final int edit_destination_ride_title = 2131952123;

  public static final int edit_destination_search_title = 2131952124;

  public static final int edit_destination_title_descriptor = 2131952125;

  /**
   * The ordinal month fields are scattered across the value range. first_month is 2131952262,
   * second_month 2131953067, third_month 2131953300, while eighth_month is 2131952131 and
   * eleventh_month 2131952132. Turning a month index into one of these fields therefore needs an
   * explicit lookup table or switch; adding the index to first_month gives an unrelated value.
   */
  public static final int eighth_month = 2131952131;

  public static final int eleventh_month = 2131952132;

  public static final int email = 2131952133;

  public static final int empty = 2131952144;

  public static final int empty_error_text_field = 2131952145;

  public static final int enable = 2131952146;

  public static final int enough_bnpl_balance = 2131952149;

  public static final int enough_credit_balance = 2131952150;

  public static final int error_happened = 2131952168;

  public static final int error_icon_content_description = 2131952169;

  public static final int error_in_connection_with_tara = 2131952170;

  public static final int error_message_with_value = 2131952172;

  public static final int error_parser_server_unknown_error = 2131952175;

  public static final int error_unknown = 2131952176;

  public static final int errorparser_internetconnectionerror = 2131952178;

  public static final int esfand = 2131952179;

  public static final int expiration = 2131952184;

  public static final int exposed_dropdown_menu_content_description = 2131952186;

  public static final int fab_transformation_scrim_behavior = 2131952187;

  public static final int fab_transformation_sheet_behavior = 2131952188;

  public static final int failed_activation_of_tara_wallet = 2131952189;

  public static final int failed_tara_activation_description = 2131952190;

  public static final int failed_tara_purchase_error_message = 2131952191;

  public static final int faq_guide_description = 2131952194;

  public static final int farvardin = 2131952196;

  public static final int fcm_fallback_notification_channel_label = 2131952246;

  public static final int female = 2131952247;

  public static final int fifth_month = 2131952248;

  /**
   * Fields 2131952261 through 2131952268 run without gaps: first_last_name, first_month,
   * first_name and then the five font_ fields.
   */
  public static final int first_last_name = 2131952261;

  public static final int first_month = 2131952262;

  public static final int first_name = 2131952263;

  public static final int font_bold = 2131952264;

  public static final int font_light = 2131952265;

  public static final int font_medium = 2131952266;

  public static final int font_regular = 2131952267;

  public static final int font_ultra_light = 2131952268;

  public static final int forward_dispatch_driver_is_coming_description = 2131952270;

  public static final int forward_ride_minute_format = 2131952271;

  public static final int forward_ride_status_ETA = 2131952272;

  public static final int fourth_month = 2131952273;

  /**
   * Weekday fields follow name order, not week order. Monday is 2131952555, tuesday 2131953380,
   * wednesday 2131953448, thursday 2131953302, friday 2131952275, saturday 2131953031, sunday
   * 2131953242. As with the months, mapping a day index needs an explicit table.
   */
  public static final int friday = 2131952275;

  public static final int galaxy = 2131952279;

  public static final int gcm_fallback_notification_channel_label = 2131952281;

  public static final int gender = 2131952282;

  public static final int give_tip = 2131952285;

  public static final int guide = 2131952298;

  public static final int hearing_impaired_call_button = 2131952302;

  public static final int hearing_impaired_driver_notification = 2131952303;

  public static final int hearing_impaired_introduction_description = 2131952304;

  public static final int help_us_with_feedback_notification = 2131952305;

  public static final int hide_bottom_view_on_scroll_behavior = 2131952306;

  public static final int hour = 2131952322;

  public static final int house_number = 2131952323;

  public static final int house_unit = 2131952324;

  public static final int i_read_rules_and_agree = 2131952326;

  public static final int icon_content_description = 2131952327;

  public static final int in_progress = 2131952328;

  public static final int in_ride_setting_payer_selection_title = 2131952334;

  public static final int indeterminate = 2131952341;

  public static final int insufficient_balance = 2131952348;

  public static final int internet_connection_error = 2131952350;

  public static final int ipg_pay = 2131952365;

  public static final int item_view_role_description = 2131952368;

  public static final int khordad = 2131952369;

  public static final int last_name = 2131952370;

  /**
   * The four line_info_ fields (2131952376 to 2131952379) and the twenty line_matched_ fields
   * after them (2131952380 to 2131952399) form one unbroken run of 24 values.
   */
  public static final int line_info_drop_passenger = 2131952376;

  public static final int line_info_drop_you = 2131952377;

  public static final int line_info_pickup_passenger = 2131952378;

  public static final int line_info_pickup_you = 2131952379;

  public static final int line_matched_driver_to_passenger_destination_description = 2131952380;

  public static final int line_matched_driver_to_passenger_destination_highlight_text = 2131952381;

  public static final int line_matched_driver_to_passenger_destination_title = 2131952382;

  public static final int line_matched_driver_to_passenger_origin_description = 2131952383;

  public static final int line_matched_driver_to_passenger_origin_description_passenger_destination = 2131952384;

  public static final int line_matched_driver_to_passenger_origin_description_you = 2131952385;

  public static final int line_matched_driver_to_passenger_origin_description_your_destination = 2131952386;

  public static final int line_matched_driver_to_passenger_origin_highlight_text = 2131952387;

  public static final int line_matched_driver_to_passenger_origin_title = 2131952388;

  public static final int line_matched_driver_to_your_destination_description = 2131952389;

  public static final int line_matched_driver_to_your_destination_highlight_text = 2131952390;

  public static final int line_matched_driver_to_your_destination_title = 2131952391;

  public static final int line_matched_driver_to_your_origin_description = 2131952392;

  public static final int line_matched_driver_to_your_origin_description_passenger_destination = 2131952393;

  public static final int line_matched_driver_to_your_origin_description_passenger_origin = 2131952394;

  public static final int line_matched_driver_to_your_origin_description_user_origin = 2131952395;

  public static final int line_matched_driver_to_your_origin_highlight_text = 2131952396;

  public static final int line_matched_driver_to_your_origin_title = 2131952397;

  public static final int line_matched_waiting_time_description = 2131952398;

  public static final int line_matched_waiting_time_title = 2131952399;

  /**
   * The next value after loading_message at 2131952401 is 2131952411, a gap of 9.
   */
  public static final int loading_message = 2131952401;

  /**
   * Begins the longest unbroken run here: all 57 loyalty_ fields, from
   * loyalty_confirm_purchase_back to loyalty_your_code, take consecutive values from 2131952411 to
   * 2131952467.
   */
  public static final int loyalty_confirm_purchase_back = 2131952411;

  public static final int loyalty_confirm_purchase_description = 2131952412;

  public static final int loyalty_confirm_purchase_yes = 2131952413;

  public static final int loyalty_expiration_date = 2131952414;

  public static final int loyalty_faq_answer = 2131952415;

  public static final int loyalty_guide = 2131952416;

  public static final int loyalty_guide_stars_counts = 2131952417;

  public static final int loyalty_guide_tier_expiration = 2131952418;

  public static final int loyalty_home_current_state = 2131952419;

  public static final int loyalty_home_header = 2131952420;

  public static final int loyalty_home_less = 2131952421;

  public static final int loyalty_home_more = 2131952422;

  public static final int loyalty_home_next_season = 2131952423;

  public static final int loyalty_home_show_levels = 2131952424;

  public static final int loyalty_insufficient_star = 2131952425;

  public static final int loyalty_intro_next = 2131952426;

  public static final int loyalty_less_item = 2131952427;

  public static final int loyalty_levels_title_text = 2131952428;

  public static final int loyalty_levels_toolbar_text = 2131952429;

  public static final int loyalty_number_of_ride = 2131952430;

  public static final int loyalty_purchase_date = 2131952431;

  public static final int loyalty_purchase_list = 2131952432;

  public static final int loyalty_purchase_list_empty = 2131952433;

  public static final int loyalty_purchase_title = 2131952434;

  public static final int loyalty_purchase_view = 2131952435;

  public static final int loyalty_purchased_date = 2131952436;

  public static final int loyalty_purchased_manual = 2131952437;

  public static final int loyalty_purchased_success = 2131952438;

  public static final int loyalty_signup = 2131952439;

  public static final int loyalty_signup_bithdate = 2131952440;

  public static final int loyalty_signup_desc = 2131952441;

  public static final int loyalty_signup_pagetitle = 2131952442;

  public static final int loyalty_signup_policy = 2131952443;

  public static final int loyalty_signup_policy_linkkeyword = 2131952444;

  public static final int loyalty_star_guide = 2131952445;

  public static final int loyalty_store_no_item = 2131952446;

  public static final int loyalty_store_suggestion = 2131952447;

  public static final int loyalty_store_title = 2131952448;

  public static final int loyalty_successful_purchase = 2131952449;

  public static final int loyalty_successful_purchase_back = 2131952450;

  public static final int loyalty_successful_purchase_show_item = 2131952451;

  public static final int loyalty_tier_galaxy_state_finished = 2131952452;

  public static final int loyalty_tier_state_active = 2131952453;

  public static final int loyalty_tier_state_finished = 2131952454;

  public static final int loyalty_tier_state_unfinished = 2131952455;

  public static final int loyalty_tier_upgrade_next = 2131952456;

  public static final int loyalty_tier_upgrade_title = 2131952457;

  public static final int loyalty_transaction_dateformat = 2131952458;

  public static final int loyalty_transaction_nodata = 2131952459;

  public static final int loyalty_transactions_starguide = 2131952460;

  public static final int loyalty_tutorial_currentstate = 2131952461;

  public static final int loyalty_tutorial_guide = 2131952462;

  public static final int loyalty_tutorial_level = 2131952463;

  public static final int loyalty_tutorial_purchase = 2131952464;

  public static final int loyalty_tutorial_score = 2131952465;

  public static final int loyalty_tutorial_store = 2131952466;

  public static final int loyalty_your_code = 2131952467;

  public static final int mail = 2131952468;

  public static final int male = 2131952472;

  /**
   * The 24 mapbox_ fields take 2131952473 to 2131952496 without a gap. The eight mapbox_style_
   * entries inside that run go from 2131952486 to 2131952493.
   */
  public static final int mapbox_attributionErrorNoBrowser = 2131952473;

  public static final int mapbox_attributionTelemetryMessage = 2131952474;

  public static final int mapbox_attributionTelemetryNegative = 2131952475;

  public static final int mapbox_attributionTelemetryNeutral = 2131952476;

  public static final int mapbox_attributionTelemetryPositive = 2131952477;

  public static final int mapbox_attributionTelemetryTitle = 2131952478;

  public static final int mapbox_attribution_osm = 2131952479;

  public static final int mapbox_attributionsDialogTitle = 2131952480;

  public static final int mapbox_attributionsIconContentDescription = 2131952481;

  public static final int mapbox_compassContentDescription = 2131952482;

  public static final int mapbox_mapActionDescription = 2131952483;

  public static final int mapbox_myLocationViewContentDescription = 2131952484;

  public static final int mapbox_offline_error_region_definition_invalid = 2131952485;

  public static final int mapbox_style_dark = 2131952486;

  public static final int mapbox_style_light = 2131952487;

  public static final int mapbox_style_mapbox_streets = 2131952488;

  public static final int mapbox_style_outdoors = 2131952489;

  public static final int mapbox_style_satellite = 2131952490;

  public static final int mapbox_style_satellite_streets = 2131952491;

  public static final int mapbox_style_traffic_day = 2131952492;

  public static final int mapbox_style_traffic_night = 2131952493;

  public static final int mapbox_telemetryImproveMap = 2131952494;

  public static final int mapbox_telemetryLink = 2131952495;

  public static final int mapbox_telemetrySettings = 2131952496;

  public static final int mark_as_reqad_title = 2131952499;

  /**
   * The 20 material_ fields run from 2131952500 to 2131952519 in a row. mehr continues at
   * 2131952520, so sharing a prefix is not what marks where a run starts or ends.
   */
  public static final int material_clock_display_divider = 2131952500;

  public static final int material_clock_toggle_content_description = 2131952501;

  public static final int material_hour_selection = 2131952502;

  public static final int material_hour_suffix = 2131952503;

  public static final int material_minute_selection = 2131952504;

  public static final int material_minute_suffix = 2131952505;

  public static final int material_motion_easing_accelerated = 2131952506;

  public static final int material_motion_easing_decelerated = 2131952507;

  public static final int material_motion_easing_emphasized = 2131952508;

  public static final int material_motion_easing_linear = 2131952509;

  public static final int material_motion_easing_standard = 2131952510;

  public static final int material_slider_range_end = 2131952511;

  public static final int material_slider_range_start = 2131952512;

  public static final int material_timepicker_am = 2131952513;

  public static final int material_timepicker_clock_mode_description = 2131952514;

  public static final int material_timepicker_hour = 2131952515;

  public static final int material_timepicker_minute = 2131952516;

  public static final int material_timepicker_pm = 2131952517;

  public static final int material_timepicker_select_time = 2131952518;

  public static final int material_timepicker_text_input_mode_description = 2131952519;

  public static final int mehr = 2131952520;

  public static final int messages = 2131952539;

  public static final int metrix_key = 2131952541;

  public static final int minute = 2131952544;

  public static final int minuteToDestination = 2131952545;

  public static final int moments_before = 2131952554;

  public static final int monday = 2131952555;

  public static final int month = 2131952556;

  public static final int month_year_format = 2131952557;

  public static final int moon = 2131952558;

  public static final int mordad = 2131952559;

  public static final int more = 2131952560;

  public static final int more_charge = 2131952561;

  public static final int more_payment_bnpl_description = 2131952564;

  public static final int more_payment_methods = 2131952565;

  public static final int motor_number_prefix = 2131952567;

  /**
   * All 35 mtrl_ fields are consecutive, 2131952568 to 2131952602, and
   * my_location_button_content_description follows at 2131952603.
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

  public static final int my_location_button_content_description = 2131952603;

  public static final int my_score = 2131952604;

  public static final int nav_app_bar_navigate_up_description = 2131952606;

  public static final int nav_app_bar_open_drawer_description = 2131952607;

  public static final int navigate_back_content_description = 2131952608;

  public static final int navigation_menu = 2131952610;

  public static final int ninth_month = 2131952616;

  public static final int no_chat_message = 2131952619;

  public static final int not_enough_balance = 2131952627;

  public static final int not_selected = 2131952628;

  public static final int not_selected_date = 2131952629;

  public static final int nps_extra_question_text_input_hint = 2131952631;

  public static final int nps_extra_question_title_text = 2131952632;

  /**
   * off, ok and on take three adjacent values, 2131952638 to 2131952640, in name order.
   */
  public static final int off = 2131952638;

  public static final int ok = 2131952639;

  public static final int on = 2131952640;

  public static final int ordibehesht = 2131952673;

  public static final int origin_format = 2131952678;

  public static final int paid_by_bnpl = 2131952690;

  public static final int paid_by_chash_method = 2131952691;

  public static final int paid_online = 2131952692;

  /**
   * password_toggle_content_description, the four path_ fields and pay take the six consecutive
   * values 2131952697 to 2131952702.
   */
  public static final int password_toggle_content_description = 2131952697;

  public static final int path_password_eye = 2131952698;

  public static final int path_password_eye_mask_strike_through = 2131952699;

  public static final int path_password_eye_mask_visible = 2131952700;

  public static final int path_password_strike_through = 2131952701;

  public static final int pay = 2131952702;

  public static final int pay_by_credit = 2131952704;

  public static final int pay_by_tara = 2131952705;

  public static final int pay_debt = 2131952706;

  public static final int payment = 2131952714;

  public static final int payment_balance = 2131952716;

  public static final int payment_method = 2131952718;

  public static final int payment_payed_price = 2131952719;

  public static final int payment_succeeded = 2131952720;

  public static final int percentage = 2131952723;

  public static final int person = 2131952724;

  public static final int person_count = 2131952725;

  public static final int person_count_formatted = 2131952726;

  public static final int peyk_receiver = 2131952732;

  public static final int peyk_search_origin_hint = 2131952735;

  public static final int peyk_sender = 2131952736;

  public static final int phone_number = 2131952738;

  public static final int pick_image_intent_chooser_title = 2131952743;

  public static final int prebook_reminder = 2131952764;

  public static final int prebook_reminder_description = 2131952766;

  public static final int prebook_ride = 2131952767;

  public static final int prebookdatepicker_submit = 2131952769;

  public static final int prebookdatepicker_today = 2131952770;

  public static final int prebookdatepicker_tomorrow = 2131952771;

  public static final int prebooking_estimatedprice = 2131952772;

  public static final int price_finalized = 2131952776;

  public static final int price_finalized_description = 2131952777;

  public static final int price_status_insufficient = 2131952779;

  public static final int price_status_sufficient = 2131952780;

  public static final int price_with_currency = 2131952784;

  public static final int price_with_postfix = 2131952785;

  public static final int purchases = 2131952803;

  public static final int range_end = 2131952809;

  public static final int range_start = 2131952810;

  public static final int rate_ride_error_data = 2131952814;

  public static final int rate_ride_info_title = 2131952815;

  public static final int rate_ride_info_toman_tipped = 2131952816;

  public static final int rate_ride_send_rate = 2131952817;

  public static final int rate_ride_send_rate_tip = 2131952818;

  public static final int rateride_desccription = 2131952822;

  public static final int raterideinfo_desccription = 2131952825;

  public static final int raterideinfo_discount = 2131952826;

  public static final int raterideinfo_ridecost = 2131952827;

  public static final int raterideinfo_tip = 2131952828;

  public static final int raterideinfo_tip_tooltip = 2131952829;

  public static final int raterideinfo_wait = 2131952830;

  public static final int rating_comment_hint = 2131952831;

  public static final int receiver_address = 2131952838;

  public static final int receiver_info = 2131952839;

  public static final int receiver_name = 2131952841;

  public static final int receiver_phone = 2131952842;

  public static final int record_and_continue = 2131952846;

  public static final int request_otp = 2131952876;

  public static final int reset_tip = 2131952888;

  public static final int retry = 2131952889;

  public static final int return_cancel_prebook = 2131952890;

  public static final int return_cancel_prebook_ride = 2131952891;

  /**
   * rial and rials are adjacent at 2131952903 and 2131952904, and the ride_ fields continue the
   * run up to 2131952908. The toman fields further down, by contrast, leave gaps: 2131953366,
   * 2131953367, then 2131953370.
   */
  public static final int rial = 2131952903;

  public static final int rials = 2131952904;

  public static final int ride_add_destination_button_title = 2131952905;

  public static final int ride_amount = 2131952906;

  public static final int ride_cost = 2131952907;

  public static final int ride_extra_info = 2131952908;

  public static final int ride_hearing_impaired_driver_title = 2131952910;

  public static final int ride_setting_add_destination_button = 2131952942;

  public static final int ride_setting_option_waiting_time = 2131952948;

  public static final int ride_settings_screen_toolbar_title = 2131952950;

  public static final int s1 = 2131952983;

  public static final int s2 = 2131952984;

  public static final int s3 = 2131952985;

  public static final int s4 = 2131952986;

  public static final int s5 = 2131952987;

  public static final int s6 = 2131952988;

  public static final int s7 = 2131952989;

  /**
   * The safety_ fields are not one block. The first seven run 2131952990 to 2131952996. After a
   * jump, safety_bottom_sheet_title is 2131953009 and that group runs to 2131953012. It resumes at
   * 2131953015 and reaches 2131953021, then the last group runs 2131953025 to 2131953030.
   */
  public static final int safety_add_number_text = 2131952990;

  public static final int safety_alarm__description_text = 2131952991;

  public static final int safety_alarm_abuse_description_text = 2131952992;

  public static final int safety_alarm_question_bottom_description = 2131952993;

  public static final int safety_alarm_question_confirmation_title = 2131952994;

  public static final int safety_alarm_question_description = 2131952995;

  public static final int safety_alarm_question_title = 2131952996;

  public static final int safety_bottom_sheet_title = 2131953009;

  public static final int safety_confirmation_cc_call = 2131953010;

  public static final int safety_confirmation_submit = 2131953011;

  public static final int safety_contact_limit_error = 2131953012;

  public static final int safety_how_description = 2131953015;

  public static final int safety_how_title = 2131953016;

  public static final int safety_in_progress = 2131953017;

  public static final int safety_setting_share_description = 2131953018;

  public static final int safety_setting_share_limit_description = 2131953019;

  public static final int safety_setting_toolbar_title = 2131953020;

  public static final int safety_share_title = 2131953021;

  public static final int safety_turnongps_description = 2131953025;

  public static final int safety_turnongps_title = 2131953026;

  public static final int safety_without_share_action_text = 2131953027;

  public static final int safety_without_share_call_security_btn = 2131953028;

  public static final int safety_without_share_description_text = 2131953029;

  public static final int safety_without_share_title_text = 2131953030;

  public static final int saturday = 2131953031;

  public static final int save = 2131953032;

  public static final int search_add_favorite_title = 2131953038;

  public static final int search_address_hint = 2131953041;

  public static final int search_city = 2131953042;

  public static final int search_city_placeholder = 2131953043;

  public static final int search_destination_hint_text = 2131953045;

  public static final int search_destination_text = 2131953046;

  public static final int search_full_screen_choose_on_map_text = 2131953048;

  public static final int search_full_screen_current_location_text = 2131953049;

  public static final int search_hint_default = 2131953050;

  public static final int search_menu_title = 2131953051;

  public static final int search_no_result_advice_text = 2131953052;

  public static final int search_no_result_text = 2131953053;

  public static final int search_noresult_description = 2131953054;

  public static final int search_noresult_title = 2131953055;

  public static final int search_origin_hint_text = 2131953058;

  public static final int search_origin_text = 2131953059;

  /**
   * Listed between search_origin_text at 2131953059 and seen_label at 2131953068, this field takes
   * 2131953067. Its position follows the name, not the month number.
   */
  public static final int second_month = 2131953067;

  public static final int seen_label = 2131953068;

  public static final int select_birth_date_hint = 2131953069;

  public static final int select_tara_account = 2131953086;

  public static final int selected = 2131953087;

  public static final int send = 2131953090;

  public static final int server_error_formatted = 2131953108;

  public static final int setting_discount_code = 2131953119;

  public static final int setting_option = 2131953122;

  public static final int settings = 2131953126;

  public static final int seventh_month = 2131953144;

  public static final int shahrivar = 2131953146;

  public static final int share_ride = 2131953148;

  public static final int share_safety_description = 2131953150;

  public static final int share_safety_title = 2131953151;

  public static final int sixth_month = 2131953186;

  public static final int speech_recognition_locale = 2131953198;

  public static final int speech_recognition_prompt = 2131953199;

  public static final int starts = 2131953212;

  public static final int status_bar_notification_info_overflow = 2131953214;

  public static final int stock = 2131953215;

  public static final int submit = 2131953217;

  public static final int submit_prebook_cancelation_title = 2131953218;

  public static final int submitprebook_cancelation_description = 2131953219;

  public static final int submitprebook_cancelation_general_description = 2131953220;

  public static final int submitprebook_submit_text = 2131953221;

  public static final int success_submit_prebook = 2131953223;

  public static final int successfull_activation_of_tara_wallet = 2131953227;

  public static final int sufficient_balance = 2131953228;

  public static final int sufficient_payment_bnpl = 2131953229;

  public static final int sufficient_payment_cash = 2131953230;

  public static final int sufficient_payment_wallet = 2131953231;

  public static final int sun = 2131953241;

  public static final int sunday = 2131953242;

  public static final int tab = 2131953258;

  public static final int tap30_spaceship = 2131953264;

  public static final int tap30retry_text = 2131953265;

  public static final int tapsi_label = 2131953269;

  public static final int tapsi_security = 2131953274;

  /**
   * From tapsi_wallet at 2131953276 through taxi_letter at 2131953289, all 14 fields are
   * consecutive, including the eleven tara_ fields from 2131953278 to 2131953288.
   */
  public static final int tapsi_wallet = 2131953276;

  public static final int tapsi_wallet_paid = 2131953277;

  public static final int tara_ipg_edcation = 2131953278;

  public static final int tara_payment_more_description = 2131953279;

  public static final int tara_retry = 2131953280;

  public static final int tara_settings = 2131953281;

  public static final int tara_wallet_cancelation_message = 2131953282;

  public static final int tara_wallet_failed_payment = 2131953283;

  public static final int tara_wallet_failed_payment_description = 2131953284;

  public static final int tara_wallet_registration_description = 2131953285;

  public static final int tara_wallet_successful_payment = 2131953286;

  public static final int tara_wallet_successful_payment_description = 2131953287;

  public static final int tara_wallet_title = 2131953288;

  public static final int taxi_letter = 2131953289;

  public static final int template_percent = 2131953291;

  public static final int tenth_month = 2131953292;

  public static final int terms_and_conditions = 2131953293;

  public static final int text_can_not_be_empty = 2131953295;

  public static final int third_month = 2131953300;

  public static final int thursday = 2131953302;

  public static final int tier_level = 2131953313;

  public static final int tier_with_coefficient = 2131953314;

  /**
   * The first six tip_ fields run 2131953317 to 2131953322 in a row. The tip_ names after them
   * leave gaps: 2131953324, 2131953326, 2131953327, 2131953329, then tipdialog_title at
   * 2131953330.
   */
  public static final int tip_credit_not_enough = 2131953317;

  public static final int tip_credit_title = 2131953318;

  public static final int tip_description = 2131953319;

  public static final int tip_description_cash = 2131953320;

  public static final int tip_description_credit = 2131953321;

  public static final int tip_hint = 2131953322;

  public static final int tip_passengershare_title = 2131953324;

  public static final int tip_reject = 2131953326;

  public static final int tip_submit = 2131953327;

  public static final int tip_to_driver = 2131953329;

  public static final int tipdialog_title = 2131953330;

  public static final int tir = 2131953331;

  public static final int toDriverArrival = 2131953360;

  public static final int toast_turn_on_gps = 2131953363;

  public static final int toman = 2131953366;

  public static final int toman_only = 2131953367;

  public static final int tomans = 2131953370;

  public static final int tooltip_guide = 2131953371;

  public static final int tooltip_total = 2131953373;

  public static final int transactions = 2131953377;

  public static final int tuesday = 2131953380;

  /**
   * turn_on_gps_title and the four turnongps_ fields take five consecutive values, 2131953382 to
   * 2131953386. The differently spelled names sort together only because they share the prefix
   * "tu".
   */
  public static final int turn_on_gps_title = 2131953382;

  public static final int turnongps_description = 2131953383;

  public static final int turnongps_negative = 2131953384;

  public static final int turnongps_positive = 2131953385;

  public static final int turnongps_title = 2131953386;

  public static final int tutorial_prebook_reserve_torvavex = 2131953391;

  public static final int tutorialview_guide = 2131953394;

  public static final int twelfth_month = 2131953395;

  public static final int uncertain_price = 2131953396;

  public static final int uncertain_price_description = 2131953397;

  public static final int uncertain_price_title = 2131953398;

  public static final int understand = 2131953399;

  public static final int unknown_error = 2131953401;

  public static final int uploadprofilepic_save_button = 2131953410;

  public static final int value_added = 2131953420;

  public static final int voice_search_content_description = 2131953426;

  /**
   * Just before this, voucher is 2131953427.
   */
  public static final int voucher = 2131953427;

  /**
   * The one point where listing order and value order differ: this field is 2131953446 but comes
   * before waiting_time_formatted_minute at 2131953442, and by character order "waiting" would
   * sort ahead of "wallet". Any code that assumes the fields are sorted, whether by name or by
   * value, must not depend on their position in the list.
   */
  public static final int wallet_amount = 2131953446;

  public static final int waiting_time_formatted_minute = 2131953442;

  /**
   * Resumes the rising order after the swapped pair above: 2131953448 is higher than both
   * 2131953446 and 2131953442.
   */
  public static final int wednesday = 2131953448;

  public static final int with_line_passenger = 2131953465;

  public static final int without_passenger = 2131953472;

  public static final int without_stop = 2131953473;

  /**
   * The three yandex_ads_context fields are consecutive, 2131953477 to 2131953479, and year
   * follows at 2131953480.
   */
  public static final int yandex_ads_context = 2131953477;

  public static final int yandex_ads_context_allow_parsing = 2131953478;

  public static final int yandex_ads_context_do_not_parse = 2131953479;

  public static final int year = 2131953480;

  public static final int you_will_arrive_at = 2131953485;

  public static final int your_payment = 2131953491;

  public static final int your_stars = 2131953492;

  /**
   * Highest value in the class, 2131953494. It is 1878 above the lowest, Buy at 2131951616, so the
   * 669 fields use 669 of the 1879 values in that span and leave 1210 unused. It is still 15530153
   * below Integer.MAX_VALUE (2147483647), so every value here is a positive int, and int
   * arithmetic on these fields stays in range as long as the added amounts stay under that margin.
   */
  public static final int zero_balance = 2131953494;
}
