/*
 * Maps names to fixed int identifiers for string entries, held as public static final int fields
 * of one final class. Some fields get their value where they are declared, which makes them
 * compile-time constants that javac copies into every class that reads them. The rest are declared
 * blank and get their value in the static initializer at the end, so callers read those from this
 * class at run time, after it has been initialized. There are no methods, and no field reads
 * another.
 */
package app.resources3;

/**
 * Declared final so no subclass can exist. All members are static, so code reads them as
 * StringResources.name without an instance. Every field is a final int, so once the class is
 * initialized no value here can change.
 */
public final class StringResources {
    /**
     * A field given its value on the same line, like this one, is a constant variable. A switch
     * case label or an annotation element may use it, and javac writes 2131951622 straight into
     * the reading class. Changing such a value has no effect on callers that are already compiled
     * until they are rebuilt. Reading it also does not start initialization of this class.
     */
    public static final int OrderHasBeenPickedUp = 2131951622;
    public static final int OrderIsOnTheWay = 2131951623;
    public static final int aban = 2131951626;
    /**
     * The 27 fields from here through abc_toolbar_collapse_description hold the consecutive values
     * 2131951627 to 2131951653, one step per line. A name inserted inside such a run cannot take a
     * neighbour's number unless two names share one value.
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
    public static final int add_favorite_origin = 2131951685;
    public static final int appbar_scrolling_view_behavior = 2131951718;
    /**
     * Fields declared with no initializer, starting here, are blank finals whose value comes from
     * the static block at the end. They are not constant expressions, so case
     * are_you_sure_to_cancel_order would not compile where case call would. The first read of any
     * of them runs this class's static initializer. Java requires each one to be assigned there
     * exactly once, and dropping or doubling an assignment fails compilation.
     */
    public static final int are_you_sure_to_cancel_order;
    public static final int are_you_sure_to_remove_order;
    public static final int azar = 2131951732;
    /**
     * Blank and initialized fields are interleaved by name, so a field's position does not show
     * whether it is a compile-time constant. back is blank and gets 2131951733 in the static
     * block, while its neighbours azar and bahman carry their values inline.
     */
    public static final int back;
    public static final int bahman = 2131951735;
    public static final int bottom_sheet_behavior = 2131951755;
    public static final int building_number;
    public static final int call = 2131951768;
    public static final int call_support;
    public static final int cancel;
    public static final int cancel_discount;
    public static final int cancel_mission = 2131951776;
    public static final int cancel_order;
    public static final int canceled_mission_period = 2131951787;
    public static final int cancellation_after_order_time_term;
    public static final int cancellation_after_receive_to_sender_term;
    public static final int cancellation_before_order_time_term;
    public static final int character_counter_content_description = 2131951820;
    public static final int character_counter_overflowed_content_description = 2131951821;
    public static final int character_counter_pattern = 2131951822;
    public static final int chip_text = 2131951833;
    public static final int clear_text_end_icon_content_description = 2131951840;
    public static final int close_drawer = 2131951843;
    public static final int close_sheet = 2131951844;
    /**
     * The common_google_play_services fields, followed by common_open_on_phone and the two
     * common_signin entries, run consecutively from 2131951848 to 2131951865.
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
    public static final int confirm = 2131951868;
    public static final int confirm_attendance = 2131951870;
    public static final int confirm_destination_address;
    public static final int confirm_order_time;
    public static final int confirm_origin_address;
    public static final int default_error_message = 2131951957;
    public static final int default_popup_window_title = 2131951959;
    /**
     * The run from write_your_description down to phone breaks the alphabetical order that the
     * other declarations keep. Their values, all set in the static block, lie far apart:
     * write_your_description gets 2131953486 while phone gets 2131952737. A field's place in this
     * list says nothing about its number.
     */
    public static final int description_to_the_driver;
    public static final int write_your_description;
    public static final int continue_action;
    public static final int continue_string;
    public static final int close;
    public static final int edit_pickup_and_deliver_timeslot;
    public static final int pay_invoice;
    public static final int name_is_wrong;
    public static final int building_is_wrong;
    public static final int confirm_location;
    public static final int flat;
    public static final int building;
    public static final int phone;
    /**
     * destination is a compile-time constant with 2131951973, while destinationColon on the next
     * line is blank and gets 2131951974 in the static block. Names that differ only by a suffix
     * can still differ in kind, so check each field before using it as a case label.
     */
    public static final int destination = 2131951973;
    public static final int destinationColon;
    public static final int details;
    public static final int dey = 2131951989;
    public static final int discount = 2131952076;
    public static final int driver_found = 2131952092;
    public static final int dropdown_menu = 2131952108;
    public static final int enter_destination_address_quote;
    public static final int enter_origin_address;
    public static final int enter_origin_address_qoute;
    public static final int enter_receiver_building_number;
    public static final int enter_receiver_name;
    public static final int enter_receiver_phone_number;
    public static final int enter_sender_builing_number;
    public static final int enter_voucher_code;
    public static final int error_icon_content_description = 2131952169;
    public static final int error_parser_internet_connection_error = 2131952173;
    public static final int error_parser_server_on_known_error = 2131952174;
    public static final int esfand = 2131952179;
    public static final int etaInMinutes = 2131952182;
    public static final int exposed_dropdown_menu_content_description = 2131952186;
    public static final int fab_transformation_scrim_behavior = 2131952187;
    public static final int fab_transformation_sheet_behavior = 2131952188;
    public static final int farvardin = 2131952196;
    public static final int friday = 2131952275;
    public static final int go_to_income_to_find_penalty = 2131952287;
    public static final int go_to_profile;
    public static final int got_it = 2131952296;
    public static final int guidance_and_faq;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952306;
    public static final int icon_content_description = 2131952327;
    public static final int in_progress = 2131952328;
    public static final int increase_credit;
    public static final int indeterminate = 2131952341;
    public static final int item_view_role_description = 2131952368;
    public static final int khordad = 2131952369;
    public static final int location;
    /**
     * The mapbox fields count up from 2131952473 but jump from 2131952478 to 2131952480 at
     * mapbox_attributionsDialogTitle. A run of related names is not guaranteed to have no gaps.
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
    public static final int monday = 2131952555;
    public static final int mordad = 2131952559;
    /**
     * The mtrl_ fields, through mtrl_picker_toggle_to_year_selection, cover 2131952568 to
     * 2131952602 with no gaps: 35 values for 35 lines.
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
     * The two nav_app_bar fields carry the inline values 2131952606 and 2131952607.
     * navigate_back_content_description, two lines below, is blank and receives the next number,
     * 2131952608, from the static block.
     */
    public static final int nav_app_bar_navigate_up_description = 2131952606;
    public static final int nav_app_bar_open_drawer_description = 2131952607;
    public static final int navigate_back_content_description;
    public static final int navigation_menu = 2131952610;
    public static final int network_problem_error = 2131952611;
    public static final int new_order;
    public static final int next_shipment_time_period = 2131952615;
    public static final int no = 2131952617;
    public static final int not_confirm = 2131952625;
    public static final int not_confirm_attendance = 2131952626;
    public static final int not_selected = 2131952628;
    public static final int off = 2131952638;
    public static final int on = 2131952640;
    public static final int optional_address_title;
    public static final int optional_apartment_name;
    public static final int order_cancelled_by_agent = 2131952653;
    public static final int order_cancelled_by_driver = 2131952654;
    public static final int order_cancelled_by_driver_after_pickup = 2131952655;
    public static final int order_cancelled_by_sender = 2131952656;
    public static final int order_code;
    public static final int order_departed_to_receiver = 2131952658;
    public static final int order_description_example;
    public static final int order_driver_arrived_to_receiver = 2131952660;
    public static final int order_driver_arrived_to_sender = 2131952661;
    public static final int order_driver_departed_to_sender = 2131952662;
    public static final int order_driver_found = 2131952663;
    public static final int order_failed_to_assign = 2131952664;
    public static final int order_failed_to_fulfill = 2131952665;
    public static final int order_fulfilled = 2131952666;
    public static final int order_picked_up = 2131952667;
    public static final int order_price = 2131952668;
    public static final int order_receipt;
    public static final int order_receiver_no_show = 2131952670;
    public static final int order_reserved = 2131952671;
    public static final int order_sender_no_show = 2131952672;
    public static final int ordibehesht = 2131952673;
    public static final int origin_colon;
    public static final int paramed_discounted_from_order;
    /**
     * The password_toggle and path_password fields span 2131952697 to 2131952701 consecutively.
     * pay_and_set_order below then takes 2131952703 from the static block.
     */
    public static final int password_toggle_content_description = 2131952697;
    public static final int path_password_eye = 2131952698;
    public static final int path_password_eye_mask_strike_through = 2131952699;
    public static final int path_password_eye_mask_visible = 2131952700;
    public static final int path_password_strike_through = 2131952701;
    public static final int pay_and_set_order;
    public static final int phone_number_is_wrong;
    public static final int pickup_and_deliver_timeslot;
    public static final int profile = 2131952793;
    public static final int range_end = 2131952809;
    public static final int range_start = 2131952810;
    public static final int receiver_address;
    public static final int receiver_information;
    public static final int receiver_name;
    public static final int receiver_phone;
    public static final int rejected_timeSlot_period = 2131952864;
    public static final int remove_order;
    public static final int renew_navigation = 2131952874;
    public static final int saturday = 2131953031;
    public static final int search_address;
    public static final int search_address_3dots;
    public static final int search_menu_title = 2131953051;
    public static final int select_origin = 2131953077;
    public static final int select_pickup_and_deliver_timeslot;
    public static final int selected = 2131953087;
    public static final int sender_address;
    public static final int sender_information;
    public static final int set_and_continue;
    public static final int set_code;
    public static final int set_order;
    public static final int set_voucher_code;
    public static final int shahrivar = 2131953146;
    public static final int shipmentTimeAlertInfo;
    public static final int shipment_path_changed = 2131953175;
    public static final int shipment_time_period = 2131953176;
    public static final int start_from_here;
    public static final int status_bar_notification_info_overflow = 2131953214;
    public static final int sunday = 2131953242;
    public static final int support;
    public static final int tab = 2131953258;
    public static final int tapsi_credit;
    public static final int template_percent = 2131953291;
    public static final int terms_of_cancellation;
    public static final int thursday = 2131953302;
    public static final int time_period = 2131953316;
    public static final int tir = 2131953331;
    public static final int today;
    public static final int toman_pack;
    public static final int tuesday = 2131953380;
    public static final int voucher_code;
    public static final int wallet_deposit = 2131953447;
    public static final int wednesday = 2131953448;
    public static final int yes = 2131953481;
    public static final int your_orders_are_empty;
    /**
     * your_payment is the last blank final. Any new field declared without an initializer needs a
     * matching assignment in the static block below, or compilation fails.
     */
    public static final int your_payment;

    static {
        // The static initializer runs once, when the class is first initialized, and assigns every
        // blank final declared above. Its statements come in a different order from the
        // declarations. That is harmless because no assignment here reads another field. Until it
        // completes, those fields hold the default 0, which only code running during this
        // initialization could observe.
        are_you_sure_to_cancel_order = 2131951721;
        are_you_sure_to_remove_order = 2131951722;
        back = 2131951733;
        building_number = 2131951763;
        call_support = 2131951770;
        cancel = 2131951774;
        cancel_discount = 2131951775;
        cancel_order = 2131951777;
        cancellation_after_order_time_term = 2131951788;
        cancellation_after_receive_to_sender_term = 2131951789;
        cancellation_before_order_time_term = 2131951790;
        confirm_destination_address = 2131951874;
        confirm_order_time = 2131951879;
        confirm_origin_address = 2131951880;
        description_to_the_driver = 2131951971;
        // write_your_description, continue_action and continue_string take 2131953486 to
        // 2131953488, which are higher than any inline value. close then drops back to 2131951841.
        // The numbers are not sorted, so nothing should search them or range-check them by order.
        write_your_description = 2131953486;
        continue_action = 2131953487;
        continue_string = 2131953488;
        close = 2131951841;
        // edit_pickup_and_deliver_timeslot through building hold 2131953152 to 2131953158 in
        // sequence. That places them between shahrivar's 2131953146 and shipmentTimeAlertInfo's
        // 2131953174 in numeric order, even though their names sit far from those alphabetically.
        edit_pickup_and_deliver_timeslot = 2131953152;
        pay_invoice = 2131953153;
        name_is_wrong = 2131953154;
        building_is_wrong = 2131953155;
        confirm_location = 2131953156;
        flat = 2131953157;
        building = 2131953158;
        // phone gets 2131952737, well below the block just above it, while phone_number_is_wrong
        // later gets 2131952741. Related names are four apart here, not adjacent.
        phone = 2131952737;
        destinationColon = 2131951974;
        details = 2131951988;
        enter_destination_address_quote = 2131952155;
        enter_origin_address = 2131952157;
        enter_origin_address_qoute = 2131952158;
        enter_receiver_building_number = 2131952160;
        enter_receiver_name = 2131952161;
        enter_receiver_phone_number = 2131952162;
        enter_sender_builing_number = 2131952163;
        enter_voucher_code = 2131952164;
        go_to_profile = 2131952288;
        guidance_and_faq = 2131952297;
        increase_credit = 2131952340;
        location = 2131952402;
        navigate_back_content_description = 2131952608;
        new_order = 2131952614;
        optional_address_title = 2131952648;
        optional_apartment_name = 2131952649;
        order_code = 2131952657;
        order_description_example = 2131952659;
        order_receipt = 2131952669;
        origin_colon = 2131952676;
        paramed_discounted_from_order = 2131952693;
        pay_and_set_order = 2131952703;
        phone_number_is_wrong = 2131952741;
        pickup_and_deliver_timeslot = 2131952745;
        receiver_address = 2131952838;
        receiver_information = 2131952840;
        receiver_name = 2131952841;
        receiver_phone = 2131952842;
        remove_order = 2131952873;
        search_address = 2131953039;
        search_address_3dots = 2131953040;
        select_pickup_and_deliver_timeslot = 2131953082;
        sender_address = 2131953098;
        sender_information = 2131953100;
        set_and_continue = 2131953113;
        set_code = 2131953114;
        set_order = 2131953115;
        set_voucher_code = 2131953116;
        shipmentTimeAlertInfo = 2131953174;
        start_from_here = 2131953210;
        support = 2131953245;
        tapsi_credit = 2131953268;
        terms_of_cancellation = 2131953294;
        today = 2131953364;
        toman_pack = 2131953368;
        voucher_code = 2131953429;
        your_orders_are_empty = 2131953490;
        // your_payment is assigned last. Static initializers run in textual order, so a new
        // assignment may be appended after this line. An assignment that reads another blank field
        // by simple name must come after that field's own assignment, or javac rejects the read.
        your_payment = 2131953491;
    }
}
