/*
 * Holds a fixed table of 311 named int constants, each set from a literal, listed in ASCII name
 * order with values that rise strictly from 2131951622 to 2131953491, so other code refers to each
 * number by its field name instead of writing the digits.
 */
package app.navigation;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and an instance holds nothing. Each field is
 * a static final int set from a literal, which makes it a compile-time constant: the compiler
 * copies the number into any class that reads it, so changing a value here only takes effect in
 * callers once they are recompiled too.
 */
public final class StringResources {
    /**
     * These two fields come first because uppercase letters sort before lowercase in ASCII. Their
     * values, 2131951622 and 2131951623, are adjacent. They are distinct from the lowercase field
     * order_picked_up, which holds 2131952667, so code must pick the field it means by exact name.
     */
    public static final int OrderHasBeenPickedUp = 2131951622;
    public static final int OrderIsOnTheWay = 2131951623;
    /**
     * The value jumps from 2131951623 to 2131951626, so 2131951624 and 2131951625 belong to no
     * field here. Gaps like this are the only room for a new field that keeps both name order and
     * rising values. Where neighbours differ by one, an insertion would have to break one of the
     * two orders.
     */
    public static final int aban = 2131951626;
    /**
     * This run of 27 fields uses every value from 2131951627 to 2131951653 with no gap. A new name
     * sorting inside it would find no free value between its neighbours.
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
     * The value jumps by 25, from 2131951653 to 2131951678. Fields with related names can sit far
     * apart: decrese_5_thousand_toman sorts under d and holds 2131951951, 273 higher. The compiler
     * matches names exactly, so references must use each spelling as it stands.
     */
    public static final int add_5_thousand_toman = 2131951678;
    public static final int add_favorite_origin = 2131951685;
    public static final int appbar_scrolling_view_behavior = 2131951718;
    /**
     * These two adjacent names get adjacent values, 2131951721 and 2131951722. The numbers follow
     * name order only, so nothing about their meaning can be read from how close they are.
     */
    public static final int are_you_sure_to_cancel_order = 2131951721;
    public static final int are_you_sure_to_remove_order = 2131951722;
    public static final int azar = 2131951732;
    public static final int back = 2131951733;
    public static final int bahman = 2131951735;
    public static final int bottom_sheet_behavior = 2131951755;
    public static final int building_number = 2131951763;
    public static final int call = 2131951768;
    public static final int call_support = 2131951770;
    /**
     * The four cancel fields take 2131951774 through 2131951777 in a row, and the three
     * cancellation_ fields below take 2131951788 through 2131951790. Between those runs sits
     * canceled_mission_period at 2131951787, because "canceled" sorts before "cancellation".
     */
    public static final int cancel = 2131951774;
    public static final int cancel_discount = 2131951775;
    public static final int cancel_mission = 2131951776;
    public static final int cancel_order = 2131951777;
    public static final int canceled_mission_period = 2131951787;
    public static final int cancellation_after_order_time_term = 2131951788;
    public static final int cancellation_after_receive_to_sender_term = 2131951789;
    public static final int cancellation_before_order_time_term = 2131951790;
    /**
     * Three consecutive values, 2131951820 to 2131951822, belong to names sharing one prefix.
     * Their consecutive values follow from sorting by name, like every other run here.
     */
    public static final int character_counter_content_description = 2131951820;
    public static final int character_counter_overflowed_content_description = 2131951821;
    public static final int character_counter_pattern = 2131951822;
    public static final int chip_text = 2131951833;
    public static final int clear_text_end_icon_content_description = 2131951840;
    public static final int close_drawer = 2131951843;
    public static final int close_sheet = 2131951844;
    /**
     * Eighteen fields starting with common_ run without a gap from 2131951848 to 2131951865. That
     * covers the fifteen common_google_play_services_ names plus the three that follow.
     */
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
    /**
     * Every field has the same type, int, so the compiler accepts any of these constants wherever
     * an int is expected. Passing confirm where not_confirm was meant compiles without complaint,
     * and only the name tells them apart.
     */
    public static final int confirm = 2131951868;
    public static final int confirm_attendance = 2131951870;
    public static final int confirm_destination_address = 2131951874;
    public static final int confirm_order_time = 2131951879;
    public static final int confirm_origin_address = 2131951880;
    /**
     * A gap of 57 values, from 2131951880 to 2131951937, opens before this field.
     */
    public static final int current_credit_colon = 2131951937;
    public static final int decrese_5_thousand_toman = 2131951951;
    /**
     * Several fields hold error text under different names: this one, network_problem_error at
     * 2131952611, and the two error_parser_ fields at 2131952173 and 2131952174. Each has its own
     * value, so code choosing a message chooses by field.
     */
    public static final int default_error_message = 2131951957;
    public static final int default_popup_window_title = 2131951959;
    public static final int description_to_the_driver = 2131951971;
    public static final int destination = 2131951973;
    public static final int destinationColon = 2131951974;
    public static final int details = 2131951988;
    public static final int dey = 2131951989;
    /**
     * This field's value, 2131952076, is 87 above dey's 2131951989. That is one of the wider gaps
     * between neighbours in the table.
     */
    public static final int discount = 2131952076;
    public static final int driver_found = 2131952092;
    public static final int dropdown_menu = 2131952108;
    public static final int edit = 2131952121;
    public static final int edit_profile = 2131952129;
    /**
     * The seven enter_receiver_, enter_sender_, enter_voucher_ and enter_your_ fields below take
     * 2131952160 through 2131952166 with no gap. Names such as enter_origin_address_qoute and
     * enter_sender_builing_number must be written exactly as declared.
     */
    public static final int enter = 2131952151;
    public static final int enter_destination_address_quote = 2131952155;
    public static final int enter_origin_address = 2131952157;
    public static final int enter_origin_address_qoute = 2131952158;
    public static final int enter_receiver_building_number = 2131952160;
    public static final int enter_receiver_name = 2131952161;
    public static final int enter_receiver_phone_number = 2131952162;
    public static final int enter_sender_builing_number = 2131952163;
    public static final int enter_voucher_code = 2131952164;
    public static final int enter_your_lastname = 2131952165;
    public static final int enter_your_name = 2131952166;
    public static final int error_icon_content_description = 2131952169;
    public static final int error_parser_internet_connection_error = 2131952173;
    public static final int error_parser_server_on_known_error = 2131952174;
    public static final int esfand = 2131952179;
    /**
     * This mixed-case name sorts after esfand because 't' follows 's'. Case only changes the order
     * when letters differ in case at the same position, as with the two leading Order fields.
     */
    public static final int etaInMinutes = 2131952182;
    public static final int exposed_dropdown_menu_content_description = 2131952186;
    public static final int fab_transformation_scrim_behavior = 2131952187;
    public static final int fab_transformation_sheet_behavior = 2131952188;
    public static final int family_name = 2131952193;
    public static final int farvardin = 2131952196;
    /**
     * The seven weekday-named fields sit wherever their names sort: friday 2131952275, monday
     * 2131952555, saturday 2131953031, sunday 2131953242, thursday 2131953302, tuesday 2131953380
     * and wednesday 2131953448. No arithmetic on one value yields the next day, so mapping a day
     * to a field needs each name written out.
     */
    public static final int friday = 2131952275;
    public static final int go_to_income_to_find_penalty = 2131952287;
    public static final int go_to_profile = 2131952288;
    public static final int got_it = 2131952296;
    public static final int guidance_and_faq = 2131952297;
    public static final int have_not_rerceive_code = 2131952301;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952306;
    public static final int icon_content_description = 2131952327;
    public static final int in_progress = 2131952328;
    public static final int increase_credit = 2131952340;
    public static final int indeterminate = 2131952341;
    public static final int insert_5_digits_code = 2131952345;
    public static final int insert_your_number = 2131952346;
    public static final int intro_description = 2131952351;
    public static final int is_ten_thousand_tomans = 2131952367;
    public static final int item_view_role_description = 2131952368;
    public static final int khordad = 2131952369;
    public static final int location = 2131952402;
    /**
     * The mapbox_ fields use 2131952473 to 2131952478, skip 2131952479, then run unbroken from
     * 2131952480 to 2131952496: six values, then seventeen.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2131952473;
    public static final int mapbox_attributionTelemetryMessage = 2131952474;
    public static final int mapbox_attributionTelemetryNegative = 2131952475;
    public static final int mapbox_attributionTelemetryNeutral = 2131952476;
    public static final int mapbox_attributionTelemetryPositive = 2131952477;
    public static final int mapbox_attributionTelemetryTitle = 2131952478;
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
    public static final int menu = 2131952521;
    public static final int minimum_charge_amount = 2131952542;
    public static final int monday = 2131952555;
    public static final int mordad = 2131952559;
    /**
     * Thirty-five mtrl_ fields fill every value from 2131952568 to 2131952602. Because the values
     * are constant expressions, any of them can serve as a switch case label, and since all 311
     * values differ, no two labels can clash.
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
    /**
     * Values 2131952605 to 2131952608 are consecutive. 2131952609 is skipped before
     * navigation_menu.
     */
    public static final int name = 2131952605;
    public static final int nav_app_bar_navigate_up_description = 2131952606;
    public static final int nav_app_bar_open_drawer_description = 2131952607;
    public static final int navigate_back_content_description = 2131952608;
    public static final int navigation_menu = 2131952610;
    public static final int network_problem_error = 2131952611;
    public static final int new_order = 2131952614;
    public static final int next_shipment_time_period = 2131952615;
    /**
     * no holds 2131952617 and yes holds 2131953481. Comparing or sorting these numbers reflects
     * only name order, not any relation between the two answers.
     */
    public static final int no = 2131952617;
    public static final int not_confirm = 2131952625;
    public static final int not_confirm_attendance = 2131952626;
    public static final int not_selected = 2131952628;
    public static final int off = 2131952638;
    public static final int on = 2131952640;
    public static final int optional_address_title = 2131952648;
    public static final int optional_apartment_name = 2131952649;
    /**
     * The twenty order_ fields from here take 2131952653 through 2131952672, and ordibehesht
     * continues the run at 2131952673. That is twenty-one values with no gap, so this stretch has
     * no room to insert a field in name order.
     */
    public static final int order_cancelled_by_agent = 2131952653;
    public static final int order_cancelled_by_driver = 2131952654;
    public static final int order_cancelled_by_driver_after_pickup = 2131952655;
    public static final int order_cancelled_by_sender = 2131952656;
    public static final int order_code = 2131952657;
    public static final int order_departed_to_receiver = 2131952658;
    public static final int order_description_example = 2131952659;
    public static final int order_driver_arrived_to_receiver = 2131952660;
    public static final int order_driver_arrived_to_sender = 2131952661;
    public static final int order_driver_departed_to_sender = 2131952662;
    public static final int order_driver_found = 2131952663;
    public static final int order_failed_to_assign = 2131952664;
    public static final int order_failed_to_fulfill = 2131952665;
    public static final int order_fulfilled = 2131952666;
    public static final int order_picked_up = 2131952667;
    public static final int order_price = 2131952668;
    public static final int order_receipt = 2131952669;
    public static final int order_receiver_no_show = 2131952670;
    public static final int order_reserved = 2131952671;
    public static final int order_sender_no_show = 2131952672;
    public static final int ordibehesht = 2131952673;
    public static final int origin_colon = 2131952676;
    public static final int paramed_discounted_from_order = 2131952693;
    /**
     * Seven fields take 2131952697 through 2131952703 in a row:
     * password_toggle_content_description, four path_ names, pay and pay_and_set_order.
     */
    public static final int password_toggle_content_description = 2131952697;
    public static final int path_password_eye = 2131952698;
    public static final int path_password_eye_mask_strike_through = 2131952699;
    public static final int path_password_eye_mask_visible = 2131952700;
    public static final int path_password_strike_through = 2131952701;
    public static final int pay = 2131952702;
    public static final int pay_and_set_order = 2131952703;
    public static final int payment_amount_colon = 2131952715;
    public static final int personal_information = 2131952727;
    public static final int phone = 2131952737;
    public static final int phone_number = 2131952738;
    public static final int phone_number_example = 2131952739;
    public static final int phone_number_is_wrong = 2131952741;
    public static final int pickup_and_deliver_timeslot = 2131952745;
    public static final int please_enter_your_information_to_register = 2131952762;
    public static final int profile = 2131952793;
    /**
     * range_end and range_start, at 2131952809 and 2131952810, are separate from
     * material_slider_range_end and material_slider_range_start, at 2131952511 and 2131952512.
     * Similar names do not share values.
     */
    public static final int range_end = 2131952809;
    public static final int range_start = 2131952810;
    public static final int receive_code = 2131952836;
    public static final int receiver_address = 2131952838;
    public static final int receiver_information = 2131952840;
    public static final int receiver_name = 2131952841;
    public static final int receiver_phone = 2131952842;
    public static final int register_changes = 2131952860;
    public static final int register_informations = 2131952861;
    public static final int rejected_timeSlot_period = 2131952864;
    public static final int remove_order = 2131952873;
    public static final int renew_navigation = 2131952874;
    public static final int repeat_sending_code = 2131952875;
    /**
     * saturday's value, 2131953031, is 156 above repeat_sending_code's 2131952875. That is the
     * widest gap between neighbouring values in the table.
     */
    public static final int saturday = 2131953031;
    public static final int save = 2131953032;
    public static final int search_address = 2131953039;
    public static final int search_address_3dots = 2131953040;
    public static final int search_menu_title = 2131953051;
    public static final int select_origin = 2131953077;
    public static final int select_pickup_and_deliver_timeslot = 2131953082;
    public static final int selected = 2131953087;
    public static final int sender_address = 2131953098;
    public static final int sender_information = 2131953100;
    public static final int set_and_continue = 2131953113;
    public static final int set_code = 2131953114;
    public static final int set_order = 2131953115;
    public static final int set_voucher_code = 2131953116;
    public static final int shahrivar = 2131953146;
    /**
     * shipmentTimeAlertInfo sorts before shipment_path_changed because 'T' is 84 and '_' is 95 in
     * ASCII. Their values, 2131953174 and 2131953175, follow that same order.
     */
    public static final int shipmentTimeAlertInfo = 2131953174;
    public static final int shipment_path_changed = 2131953175;
    public static final int shipment_time_period = 2131953176;
    public static final int start_from_here = 2131953210;
    public static final int status_bar_notification_info_overflow = 2131953214;
    public static final int sunday = 2131953242;
    public static final int support = 2131953245;
    public static final int tab = 2131953258;
    public static final int tapsi_credit = 2131953268;
    public static final int template_percent = 2131953291;
    public static final int terms_of_cancellation = 2131953294;
    public static final int thursday = 2131953302;
    public static final int time_period = 2131953316;
    public static final int tir = 2131953331;
    public static final int today = 2131953364;
    public static final int toman_pack = 2131953368;
    public static final int transaction_history = 2131953376;
    public static final int transactions = 2131953377;
    public static final int tuesday = 2131953380;
    /**
     * update at 2131953405 and update_is_needed_to_use_pack at 2131953408 have two unused values
     * between them.
     */
    public static final int update = 2131953405;
    public static final int update_is_needed_to_use_pack = 2131953408;
    public static final int user_information = 2131953419;
    public static final int voucher_code = 2131953429;
    public static final int waiting_time_to_resend = 2131953444;
    public static final int wallet = 2131953445;
    public static final int wallet_deposit = 2131953447;
    public static final int wednesday = 2131953448;
    public static final int yes = 2131953481;
    public static final int your_orders_are_empty = 2131953490;
    /**
     * This last and largest value, 2131953491, leaves 15530156 below the int maximum of
     * 2147483647, since 2147483647 − 2131953491 = 15530156. A literal above that maximum would not
     * compile as an int.
     */
    public static final int your_payment = 2131953491;
}
