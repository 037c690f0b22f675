/*
 * Maps descriptive names to fixed int values, held as public static final constants. There are no
 * methods, no instance state and nothing computed at run time. Each initializer is a literal, so
 * every field is a compile-time constant that javac copies into any class reading it. Fields are
 * declared in ASCII order of their names, and their values rise strictly in that same order, so no
 * two names share a value. Nothing here depends on call order or on shared mutable state.
 */
package app.resources8;

/**
 * The class is final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would carry no fields of its own; every member is
 * reached statically.
 */
public final class StringResources {
    /**
     * This field sorts first because uppercase letters precede lowercase in ASCII ('U' is 85, 'a'
     * is 97), and its value 2131951624 is also the smallest here. Names are case sensitive, so
     * this and seen_label further down are separate fields with different values (2131951624
     * versus 2131953068).
     */
    public static final int UnSeenLabel = 2131951624;
    /**
     * Values are not consecutive: 2131951625 falls between this field and the one above, yet no
     * field holds it. Adding one to a value does not reliably give the next field.
     */
    public static final int aban = 2131951626;
    /**
     * From here through abc_toolbar_collapse_description, 27 values run without a gap, from
     * 2131951627 up to 2131951653, one for each of the 27 declarations in that stretch.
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
     * The value jumps from 2131951653 to 2131951679, leaving 25 numbers unused. The ordering rule
     * only requires each value to be larger than the one above, not to follow it by one.
     */
    public static final int add_destination = 2131951679;
    public static final int androidx_startup = 2131951715;
    public static final int appbar_scrolling_view_behavior = 2131951718;
    public static final int azar = 2131951732;
    public static final int bahman = 2131951735;
    public static final int bnpl_registration_ssn = 2131951752;
    public static final int bnpl_registration_ssn_placeholder = 2131951753;
    public static final int bottom_sheet_behavior = 2131951755;
    public static final int call_driver = 2131951769;
    /**
     * A caller compiled against this field holds the literal 2131951774 itself, not a link back
     * here. Changing the number in this class therefore reaches that caller only after it is
     * recompiled as well.
     */
    public static final int cancel = 2131951774;
    public static final int cancel_prebook_description = 2131951778;
    public static final int cancel_prebook_ride_description = 2131951779;
    public static final int cancel_prebook_ride_title = 2131951780;
    public static final int cancel_prebook_title = 2131951781;
    public static final int character_counter_content_description = 2131951820;
    public static final int character_counter_overflowed_content_description = 2131951821;
    public static final int character_counter_pattern = 2131951822;
    public static final int chat_message_notification_my_name = 2131951823;
    public static final int chat_message_notification_reply_label = 2131951824;
    public static final int chat_message_notification_title = 2131951825;
    public static final int chip_text = 2131951833;
    public static final int clear_text_end_icon_content_description = 2131951840;
    public static final int close = 2131951841;
    public static final int close_drawer = 2131951843;
    public static final int close_sheet = 2131951844;
    /**
     * Together with the 18 fields after it, through common_signin_button_text_long, this field
     * forms an unbroken run of 19 values, from 2131951847 to 2131951865.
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
    public static final int confirm_cancel_prebook = 2131951871;
    public static final int confirm_cancel_prebook_ride = 2131951872;
    /**
     * After confirm_cancel_prebook_ride (2131951872) the values skip 63 numbers, 2131951873 to
     * 2131951935, before reaching 2131951936 here.
     */
    public static final int currency = 2131951936;
    public static final int current_credit_description_title_text_view_text = 2131951938;
    public static final int datepicker_prebook_selectdate = 2131951944;
    public static final int deactivate_tara = 2131951948;
    /**
     * Every field is a constant variable, so any of them may serve as a case label in a switch on
     * an int. Because no value repeats, any set of these labels compiles without a duplicate-case
     * error.
     */
    public static final int default_error_message = 2131951957;
    public static final int default_popup_window_title = 2131951959;
    public static final int delete = 2131951961;
    public static final int delete_destination_button_title = 2131951962;
    public static final int destination_item_title_descriptor = 2131951981;
    public static final int dey = 2131951989;
    public static final int dialog_cancel = 2131951990;
    public static final int dialog_ok = 2131951991;
    public static final int dialog_understood = 2131951995;
    /**
     * This mixed-case name sorts after dialog_understood because its third character 's' follows
     * 'a'. The value leaps from 2131951995 to 2131952077, leaving 81 numbers unused in between.
     */
    public static final int discountPercentage = 2131952077;
    public static final int driver_contact = 2131952091;
    public static final int driver_name_with_car_model = 2131952094;
    public static final int dropdown_menu = 2131952108;
    public static final int edit_destination_button_title = 2131952122;
    public static final int edit_destination_title_descriptor = 2131952125;
    /**
     * Fields are placed in spelling order, not counting order. So eighth_month (2131952131) comes
     * before eleventh_month (2131952132), and fifth_month (2131952248) comes before first_month
     * (2131952262).
     */
    public static final int eighth_month = 2131952131;
    public static final int eleventh_month = 2131952132;
    public static final int email = 2131952133;
    public static final int empty_error_text_field = 2131952145;
    public static final int error_happened = 2131952168;
    public static final int error_icon_content_description = 2131952169;
    public static final int error_parser_server_unknown_error = 2131952175;
    /**
     * This field follows error_parser_server_unknown_error because '_' (95) precedes 'p' (112) in
     * ASCII. That places 2131952175 above and 2131952178 here, with 2131952176 and 2131952177
     * unused.
     */
    public static final int errorparser_internetconnectionerror = 2131952178;
    public static final int esfand = 2131952179;
    public static final int exposed_dropdown_menu_content_description = 2131952186;
    public static final int fab_transformation_scrim_behavior = 2131952187;
    public static final int fab_transformation_sheet_behavior = 2131952188;
    public static final int farvardin = 2131952196;
    public static final int female = 2131952247;
    public static final int fifth_month = 2131952248;
    public static final int first_last_name = 2131952261;
    /**
     * first_month, first_name and the five font_ fields after them take the consecutive values
     * 2131952262 to 2131952268.
     */
    public static final int first_month = 2131952262;
    public static final int first_name = 2131952263;
    public static final int font_bold = 2131952264;
    public static final int font_light = 2131952265;
    public static final int font_medium = 2131952266;
    public static final int font_regular = 2131952267;
    public static final int font_ultra_light = 2131952268;
    public static final int fourth_month = 2131952273;
    public static final int friday = 2131952275;
    public static final int gcm_fallback_notification_channel_label = 2131952281;
    public static final int gender = 2131952282;
    public static final int guide = 2131952298;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952306;
    public static final int hour = 2131952322;
    public static final int i_read_rules_and_agree = 2131952326;
    public static final int icon_content_description = 2131952327;
    public static final int in_progress = 2131952328;
    public static final int indeterminate = 2131952341;
    public static final int insufficient_balance = 2131952348;
    public static final int internet_connection_error = 2131952350;
    public static final int item_view_role_description = 2131952368;
    public static final int khordad = 2131952369;
    public static final int last_name = 2131952370;
    public static final int loading_message = 2131952401;
    public static final int mail = 2131952468;
    public static final int male = 2131952472;
    /**
     * From here through the field ending in telemetrySettings, 24 fields take the unbroken values
     * 2131952473 to 2131952496.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2131952473;
    public static final int mapbox_attributionTelemetryMessage = 2131952474;
    public static final int mapbox_attributionTelemetryNegative = 2131952475;
    public static final int mapbox_attributionTelemetryNeutral = 2131952476;
    public static final int mapbox_attributionTelemetryPositive = 2131952477;
    public static final int mapbox_attributionTelemetryTitle = 2131952478;
    /**
     * This field shows the ASCII rule inside a shared prefix. The names with 'T' (84) after
     * "attribution" come first, then this one with '_' (95), then the one with 's' (115). Their
     * values 2131952478, 2131952479 and 2131952480 follow the same order.
     */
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
    public static final int material_slider_range_end = 2131952511;
    public static final int material_slider_range_start = 2131952512;
    public static final int mehr = 2131952520;
    public static final int messages = 2131952539;
    public static final int metrix_key = 2131952541;
    public static final int minute = 2131952544;
    public static final int moments_before = 2131952554;
    public static final int monday = 2131952555;
    public static final int mordad = 2131952559;
    public static final int more = 2131952560;
    /**
     * From here through my_location_button_content_description, 36 fields take 2131952568 to
     * 2131952603 with no gap. This is the longest unbroken run in the class.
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
    public static final int nav_app_bar_navigate_up_description = 2131952606;
    public static final int nav_app_bar_open_drawer_description = 2131952607;
    public static final int navigate_back_content_description = 2131952608;
    public static final int navigation_menu = 2131952610;
    public static final int ninth_month = 2131952616;
    public static final int no_chat_message = 2131952619;
    public static final int not_selected = 2131952628;
    /**
     * The names off, ok and on sort by their second letter ('f', 'k', 'n'), so their values
     * 2131952638, 2131952639 and 2131952640 rise in that order.
     */
    public static final int off = 2131952638;
    public static final int ok = 2131952639;
    public static final int on = 2131952640;
    public static final int ordibehesht = 2131952673;
    public static final int origin_format = 2131952678;
    public static final int password_toggle_content_description = 2131952697;
    public static final int path_password_eye = 2131952698;
    public static final int path_password_eye_mask_strike_through = 2131952699;
    public static final int path_password_eye_mask_visible = 2131952700;
    public static final int path_password_strike_through = 2131952701;
    public static final int pay_by_credit = 2131952704;
    public static final int payment_succeeded = 2131952720;
    public static final int person = 2131952724;
    /**
     * A name that is a prefix of another sorts before it. So person (2131952724), person_count
     * (2131952725) and person_count_formatted (2131952726) appear shortest first.
     */
    public static final int person_count = 2131952725;
    public static final int person_count_formatted = 2131952726;
    public static final int prebook_reminder = 2131952764;
    public static final int prebook_reminder_description = 2131952766;
    public static final int prebook_ride = 2131952767;
    /**
     * This field follows prebook_ride because '_' precedes 'd' in ASCII. Its value 2131952769
     * skips 2131952768, which no field holds.
     */
    public static final int prebookdatepicker_submit = 2131952769;
    public static final int prebookdatepicker_today = 2131952770;
    public static final int prebookdatepicker_tomorrow = 2131952771;
    public static final int prebooking_estimatedprice = 2131952772;
    public static final int price_finalized = 2131952776;
    public static final int price_finalized_description = 2131952777;
    public static final int price_status_insufficient = 2131952779;
    public static final int price_status_sufficient = 2131952780;
    public static final int price_with_currency = 2131952784;
    public static final int range_end = 2131952809;
    public static final int range_start = 2131952810;
    public static final int return_cancel_prebook = 2131952890;
    public static final int return_cancel_prebook_ride = 2131952891;
    public static final int rial = 2131952903;
    public static final int rials = 2131952904;
    public static final int ride_cost = 2131952907;
    public static final int ride_setting_option_waiting_time = 2131952948;
    /**
     * s1 through s7 hold 2131952983 to 2131952989: each step in the trailing digit adds exactly
     * one to the value. Only single digits are used, so digit order and spelling order agree here.
     */
    public static final int s1 = 2131952983;
    public static final int s2 = 2131952984;
    public static final int s3 = 2131952985;
    public static final int s4 = 2131952986;
    public static final int s5 = 2131952987;
    public static final int s6 = 2131952988;
    public static final int s7 = 2131952989;
    public static final int saturday = 2131953031;
    public static final int save = 2131953032;
    public static final int search_menu_title = 2131953051;
    public static final int second_month = 2131953067;
    public static final int seen_label = 2131953068;
    public static final int selected = 2131953087;
    public static final int server_error_formatted = 2131953108;
    public static final int setting_discount_code = 2131953119;
    public static final int setting_option = 2131953122;
    public static final int settings = 2131953126;
    public static final int seventh_month = 2131953144;
    public static final int shahrivar = 2131953146;
    public static final int sixth_month = 2131953186;
    public static final int status_bar_notification_info_overflow = 2131953214;
    /**
     * This field precedes the three submitprebook_ names below because '_' (95) sorts before 'p'
     * (112). The four fields take the consecutive values 2131953218 to 2131953221.
     */
    public static final int submit_prebook_cancelation_title = 2131953218;
    public static final int submitprebook_cancelation_description = 2131953219;
    public static final int submitprebook_cancelation_general_description = 2131953220;
    public static final int submitprebook_submit_text = 2131953221;
    public static final int success_submit_prebook = 2131953223;
    public static final int sufficient_balance = 2131953228;
    public static final int sunday = 2131953242;
    public static final int tab = 2131953258;
    public static final int tap30retry_text = 2131953265;
    public static final int tapsi_label = 2131953269;
    public static final int tara_retry = 2131953280;
    public static final int template_percent = 2131953291;
    public static final int tenth_month = 2131953292;
    public static final int terms_and_conditions = 2131953293;
    public static final int third_month = 2131953300;
    public static final int thursday = 2131953302;
    public static final int tir = 2131953331;
    public static final int toast_turn_on_gps = 2131953363;
    /**
     * toman, toman_only and tomans are distinct fields with the values 2131953366, 2131953367 and
     * 2131953370. The suffix "_only" sorts before "s" because '_' precedes 's', and 2131953368 and
     * 2131953369 are unused.
     */
    public static final int toman = 2131953366;
    public static final int toman_only = 2131953367;
    public static final int tomans = 2131953370;
    public static final int tooltip_guide = 2131953371;
    public static final int tooltip_total = 2131953373;
    public static final int tuesday = 2131953380;
    public static final int tutorial_prebook_reserve_torvavex = 2131953391;
    public static final int tutorialview_guide = 2131953394;
    public static final int twelfth_month = 2131953395;
    public static final int uncertain_price = 2131953396;
    public static final int uncertain_price_description = 2131953397;
    public static final int uncertain_price_title = 2131953398;
    public static final int understand = 2131953399;
    public static final int unknown_error = 2131953401;
    public static final int uploadprofilepic_save_button = 2131953410;
    public static final int waiting_time_formatted_minute = 2131953442;
    public static final int wednesday = 2131953448;
    public static final int with_line_passenger = 2131953465;
    public static final int without_passenger = 2131953472;
    public static final int without_stop = 2131953473;
    public static final int yandex_ads_context = 2131953477;
    public static final int yandex_ads_context_allow_parsing = 2131953478;
    /**
     * At 2131953479 this is the largest value, leaving 15530168 below Integer.MAX_VALUE
     * (2147483647). An int literal above that limit would not compile. A table built by reading
     * these fields in declaration order comes out already sorted by value.
     */
    public static final int yandex_ads_context_do_not_parse = 2131953479;
}
