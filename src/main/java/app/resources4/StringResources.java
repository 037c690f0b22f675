/*
 * Maps several hundred names to fixed int values, each held in a public static final field of one
 * final class that has no methods. The fields come in two forms. Most get a literal in their
 * declaration, which makes them compile-time constants that javac copies into every class that
 * reads them. The rest are declared blank and assigned once in the static initializer at the end,
 * so readers fetch those values from this class at run time. Callers need no setup or call order,
 * because class initialization assigns every blank field before outside code can read it.
 */
package app.resources4;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so javac adds a public
 * no-argument one, but an instance would carry nothing because every member is static; read the
 * fields through the class name. Because every field is final, no code, including this class once
 * initialization ends, can reassign a value.
 */
public final class StringResources {
    /**
     * An initializer made of a literal turns this field into a constant variable. A reader such as
     * case StringResources.UnSeenLabel: in an int switch compiles, and the number 2131951624 is
     * written into the reader's own class file. If the number here changes but those readers are
     * not recompiled, they keep the old value, so any edit to an inline value needs a full rebuild
     * of everything that uses it.
     */
    public static final int UnSeenLabel=2131951624;
    public static final int aban=2131951626;
    /**
     * The abc_ fields take 27 consecutive values, 2131951627 through 2131951653, one step per
     * field. The next field, add_destination, jumps to 2131951679. Adding an offset to a neighbour
     * therefore gives wrong results: abc_toolbar_collapse_description + 1 is 2131951654, which no
     * field here holds.
     */
    public static final int abc_action_bar_home_description=2131951627;
    public static final int abc_action_bar_up_description=2131951628;
    public static final int abc_action_menu_overflow_description=2131951629;
    public static final int abc_action_mode_done=2131951630;
    public static final int abc_activity_chooser_view_see_all=2131951631;
    public static final int abc_activitychooserview_choose_application=2131951632;
    public static final int abc_capital_off=2131951633;
    public static final int abc_capital_on=2131951634;
    public static final int abc_menu_alt_shortcut_label=2131951635;
    public static final int abc_menu_ctrl_shortcut_label=2131951636;
    public static final int abc_menu_delete_shortcut_label=2131951637;
    public static final int abc_menu_enter_shortcut_label=2131951638;
    public static final int abc_menu_function_shortcut_label=2131951639;
    public static final int abc_menu_meta_shortcut_label=2131951640;
    public static final int abc_menu_shift_shortcut_label=2131951641;
    public static final int abc_menu_space_shortcut_label=2131951642;
    public static final int abc_menu_sym_shortcut_label=2131951643;
    public static final int abc_prepend_shortcut_label=2131951644;
    public static final int abc_search_hint=2131951645;
    public static final int abc_searchview_description_clear=2131951646;
    public static final int abc_searchview_description_query=2131951647;
    public static final int abc_searchview_description_search=2131951648;
    public static final int abc_searchview_description_submit=2131951649;
    public static final int abc_searchview_description_voice=2131951650;
    public static final int abc_shareactionprovider_share_with=2131951651;
    public static final int abc_shareactionprovider_share_with_application=2131951652;
    public static final int abc_toolbar_collapse_description=2131951653;
    public static final int add_destination=2131951679;
    public static final int androidx_startup=2131951715;
    public static final int appbar_scrolling_view_behavior=2131951718;
    /**
     * No initializer, so this is a blank final that the static block later sets to 2131951729. It
     * is not a constant expression. Reading it from another class first initializes
     * StringResources, and using it as a switch case label or an annotation element fails to
     * compile because a constant is required there. Declaring it without assigning it in the
     * static block, or assigning it twice, is also a compile error, so the declaration and its
     * assignment must change together.
     */
    public static final int authorization;
    public static final int authorization_caption;
    public static final int azar=2131951732;
    public static final int bahman=2131951735;
    /**
     * These four blank finals receive 2131951737 through 2131951740 in the static block. Those
     * values fall between bahman (2131951735) and bnpl_registration_ssn (2131951752). In this
     * stretch the values rise with the names whichever form a field uses, so moving a field from
     * one form to the other does not change its number.
     */
    public static final int bank_cancelled;
    public static final int bank_error;
    public static final int bank_rejected;
    public static final int bank_verified;
    public static final int bnpl_registration_ssn=2131951752;
    public static final int bnpl_registration_ssn_placeholder=2131951753;
    public static final int bottom_sheet_behavior=2131951755;
    public static final int bottomsheet_action_expand_halfway=2131951756;
    public static final int call_driver=2131951769;
    public static final int cancel=2131951774;
    public static final int cancel_prebook_description=2131951778;
    public static final int cancel_prebook_ride_description=2131951779;
    public static final int cancel_prebook_ride_title=2131951780;
    public static final int cancel_prebook_title=2131951781;
    /**
     * The name prefix does not decide the form. card_number and card_owner_name are blank
     * (2131951797 and 2131951798), while character_counter_content_description just below is an
     * inline constant. Before relying on a field in a switch or an annotation, check its own
     * declaration.
     */
    public static final int card_number;
    public static final int card_owner_name;
    public static final int character_counter_content_description=2131951820;
    public static final int character_counter_overflowed_content_description=2131951821;
    public static final int character_counter_pattern=2131951822;
    public static final int chat_message_notification_my_name=2131951823;
    public static final int chat_message_notification_reply_label=2131951824;
    public static final int chat_message_notification_title=2131951825;
    public static final int chip_text=2131951833;
    /**
     * clear is blank and receives 2131951839 later. That is one below the inline
     * clear_text_end_icon_content_description at 2131951840, so fields next to each other in value
     * can still differ in form.
     */
    public static final int clear;
    public static final int clear_text_end_icon_content_description=2131951840;
    public static final int close=2131951841;
    public static final int close_drawer=2131951843;
    public static final int close_sheet=2131951844;
    public static final int comma=2131951847;
    /**
     * The common_ fields hold 18 consecutive values, from 2131951848 here through
     * common_signin_button_text_long at 2131951865. All of them are inline constants.
     */
    public static final int common_google_play_services_enable_button=2131951848;
    public static final int common_google_play_services_enable_text=2131951849;
    public static final int common_google_play_services_enable_title=2131951850;
    public static final int common_google_play_services_install_button=2131951851;
    public static final int common_google_play_services_install_text=2131951852;
    public static final int common_google_play_services_install_title=2131951853;
    public static final int common_google_play_services_notification_channel_name=2131951854;
    public static final int common_google_play_services_notification_ticker=2131951855;
    public static final int common_google_play_services_unknown_issue=2131951856;
    public static final int common_google_play_services_unsupported_text=2131951857;
    public static final int common_google_play_services_update_button=2131951858;
    public static final int common_google_play_services_update_text=2131951859;
    public static final int common_google_play_services_update_title=2131951860;
    public static final int common_google_play_services_updating_text=2131951861;
    public static final int common_google_play_services_wear_update_text=2131951862;
    public static final int common_open_on_phone=2131951863;
    public static final int common_signin_button_text=2131951864;
    public static final int common_signin_button_text_long=2131951865;
    public static final int confirm=2131951868;
    public static final int confirm_cancel_prebook=2131951871;
    public static final int confirm_cancel_prebook_ride=2131951872;
    /**
     * confirm_data (2131951873) directly follows confirm_cancel_prebook_ride (2131951872) in
     * value. confirm_request (2131951881) leaves seven values unused between them. Both are blank
     * and get their numbers in the static block.
     */
    public static final int confirm_data;
    public static final int confirm_request;
    /**
     * The credit_ fields switch form field by field. credit_add_tip (2131951895) and
     * credit_amount_needs_to_charge (2131951896) are inline. credit_current_total and
     * credit_direct_debit_button_title are blank (2131951898 and 2131951899), and credit_history
     * returns to inline at 2131951900. A switch over these ids can use only the inline ones as
     * case labels; the blank ones have to be matched with == comparisons.
     */
    public static final int credit_add_tip=2131951895;
    public static final int credit_amount_needs_to_charge=2131951896;
    public static final int credit_current_total;
    public static final int credit_direct_debit_button_title;
    public static final int credit_history=2131951900;
    public static final int credit_history_empty_title;
    public static final int credit_in_ride_toolbar_title;
    public static final int credit_input_label;
    public static final int credit_minimum_charge_amount_subtitle=2131951905;
    public static final int credit_minimum_charge_amount_title=2131951906;
    public static final int credit_pay_button;
    public static final int credit_payment_methods_title;
    public static final int credit_ride_balance_label;
    public static final int credit_ride_increase_balance_suggestion_title;
    public static final int credit_ride_price_label;
    public static final int credit_ride_tip_button_label;
    public static final int credit_ride_tip_label;
    public static final int credit_ride_total_price_label;
    public static final int credit_tip_label=2131951918;
    public static final int credit_toolbar_title=2131951920;
    public static final int credit_total_payable;
    public static final int credit_transactions;
    public static final int credit_transactions_button;
    public static final int credit_wallet_amount_label=2131951924;
    public static final int credit_wallet_balance;
    public static final int credit_wallet_deposit_title;
    public static final int credit_wallet_withdraw_title;
    /**
     * The crop_image_ fields take eight consecutive values, 2131951928 to 2131951935, and currency
     * continues the run at 2131951936.
     */
    public static final int crop_image_activity_no_permissions=2131951928;
    public static final int crop_image_activity_title=2131951929;
    public static final int crop_image_menu_crop=2131951930;
    public static final int crop_image_menu_flip=2131951931;
    public static final int crop_image_menu_flip_horizontally=2131951932;
    public static final int crop_image_menu_flip_vertically=2131951933;
    public static final int crop_image_menu_rotate_left=2131951934;
    public static final int crop_image_menu_rotate_right=2131951935;
    public static final int currency=2131951936;
    public static final int current_credit_description_title_text_view_text=2131951938;
    public static final int daily_withdraw_notice;
    public static final int datepicker_prebook_selectdate=2131951944;
    public static final int deactivate_tara=2131951948;
    public static final int default_error_message=2131951957;
    public static final int default_popup_window_title=2131951959;
    public static final int delete=2131951961;
    public static final int delete_destination_button_title=2131951962;
    public static final int deposit=2131951968;
    public static final int destination_item_title_descriptor=2131951981;
    public static final int dey=2131951989;
    /**
     * dialog_cancel (2131951990) and dialog_understood (2131951995) are blank, while dialog_ok
     * between them is an inline 2131951991. Of the three dialog_ fields, only dialog_ok can appear
     * as a case label.
     */
    public static final int dialog_cancel;
    public static final int dialog_ok=2131951991;
    public static final int dialog_understood;
    /**
     * Of the 67 direct_debit_ fields, 4 are inline, at 2131951997, 2131952010, 2131952012 and
     * 2131952027. The other 63 are blank and assigned in the static block. Together they span
     * 2131951996 to 2131952066, a range of 71 values in which 2131952013, 2131952018, 2131952023
     * and 2131952033 belong to no field.
     */
    public static final int direct_debit_activate;
    /**
     * This field is an inline 2131951997, while the _default field directly below is a blank
     * 2131951998. The two names differ only by a suffix, so swapping one for the other in a case
     * label decides whether the code compiles.
     */
    public static final int direct_debit_bank_title_palceholder=2131951997;
    public static final int direct_debit_bank_title_palceholder_default;
    public static final int direct_debit_changeBank_confirm_button;
    public static final int direct_debit_changeBank_description;
    public static final int direct_debit_change_bank_title;
    public static final int direct_debit_choose_bank_label;
    public static final int direct_debit_choose_max_daily_trx_label;
    public static final int direct_debit_confirmation_info_title;
    public static final int direct_debit_contract_description;
    public static final int direct_debit_contract_disabled_title;
    public static final int direct_debit_contract_duration_label;
    public static final int direct_debit_contract_enabled_title;
    public static final int direct_debit_contract_title;
    public static final int direct_debit_credit_auto_charge_button=2131952010;
    public static final int direct_debit_credit_in_ride_auto_charge_button;
    public static final int direct_debit_credit_register_button=2131952012;
    public static final int direct_debit_delete_button;
    public static final int direct_debit_delete_confirm_button;
    public static final int direct_debit_delete_description;
    public static final int direct_debit_delete_title;
    public static final int direct_debit_edit_button;
    public static final int direct_debit_fullPage_button;
    public static final int direct_debit_fullPage_description;
    public static final int direct_debit_fullPage_title;
    /**
     * The three bulllet fields are blank and receive the consecutive values 2131952024, 2131952025
     * and 2131952026. The next field, direct_debit_introduction_description, is an inline
     * constant.
     */
    public static final int direct_debit_introduction_bulllet_1;
    public static final int direct_debit_introduction_bulllet_2;
    public static final int direct_debit_introduction_bulllet_3;
    public static final int direct_debit_introduction_description=2131952027;
    public static final int direct_debit_introduction_next_button;
    public static final int direct_debit_introduction_title;
    public static final int direct_debit_limit_toman_label;
    public static final int direct_debit_max_daily_transactions_label;
    public static final int direct_debit_max_daily_transactions_palceholder;
    public static final int direct_debit_payment_completed;
    public static final int direct_debit_promotion_auto_charge_accept;
    public static final int direct_debit_promotion_auto_charge_reject;
    public static final int direct_debit_promotion_auto_charge_title;
    public static final int direct_debit_registration_auto_charge_description;
    public static final int direct_debit_registration_auto_charge_label;
    public static final int direct_debit_registration_auto_charge_title;
    public static final int direct_debit_registration_bank_selection_dialog_title;
    public static final int direct_debit_registration_confirmation_retry;
    public static final int direct_debit_registration_confirmation_retry_button;
    public static final int direct_debit_registration_confirmation_timer;
    public static final int direct_debit_registration_confirmation_title;
    public static final int direct_debit_registration_duration_selection_dialog_title;
    public static final int direct_debit_registration_next_button;
    public static final int direct_debit_registration_payment_title;
    public static final int direct_debit_registration_phone_number;
    public static final int direct_debit_registration_phone_number_placeholder;
    public static final int direct_debit_registration_phone_registration_title;
    public static final int direct_debit_registration_ssn;
    public static final int direct_debit_registration_ssn_placeholder;
    public static final int direct_debit_registration_ssn_warning;
    public static final int direct_debit_registration_trx_count_selection_dialog_title;
    public static final int direct_debit_registration_trx_max_selection_dialog_title;
    public static final int direct_debit_status_subtitle_active;
    public static final int direct_debit_status_subtitle_daily_limit_reached;
    public static final int direct_debit_status_subtitle_expired;
    public static final int direct_debit_status_subtitle_inactive;
    public static final int direct_debit_tapsi_preference;
    public static final int direct_debit_transaction_limit_label;
    public static final int direct_debit_transaction_limit_palceholder;
    public static final int direct_debit_unregistered_description;
    public static final int direct_debit_update_contract_button;
    public static final int direct_debit_update_contract_title;
    public static final int discountPercentage=2131952077;
    public static final int download=2131952083;
    public static final int driver_contact=2131952091;
    public static final int driver_name_with_car_model=2131952094;
    public static final int dropdown_menu=2131952108;
    public static final int edit_destination_button_title=2131952122;
    public static final int edit_destination_title_descriptor=2131952125;
    public static final int eighth_month=2131952131;
    public static final int eleventh_month=2131952132;
    public static final int email=2131952133;
    public static final int empty_error_text_field=2131952145;
    public static final int enable=2131952146;
    /**
     * Both enter_ fields are blank, with 2131952152 and 2131952153 supplied by the static block,
     * so reading either from elsewhere triggers initialization of this class.
     */
    public static final int enter_amount;
    public static final int enter_card_number;
    public static final int error_happened=2131952168;
    public static final int error_icon_content_description=2131952169;
    /**
     * This blank field receives 2131952175, one below the inline error_unknown at 2131952176. The
     * inline errorparser_internetconnectionerror sits at 2131952178.
     */
    public static final int error_parser_server_unknown_error;
    public static final int error_unknown=2131952176;
    public static final int errorparser_internetconnectionerror=2131952178;
    public static final int esfand=2131952179;
    public static final int exposed_dropdown_menu_content_description=2131952186;
    public static final int fab_transformation_scrim_behavior=2131952187;
    public static final int fab_transformation_sheet_behavior=2131952188;
    public static final int failed_withdraw;
    public static final int farvardin=2131952196;
    public static final int female=2131952247;
    public static final int fifth_month=2131952248;
    public static final int first_last_name=2131952261;
    public static final int first_month=2131952262;
    public static final int first_name=2131952263;
    /**
     * The five font_ fields are inline and consecutive, 2131952264 to 2131952268.
     */
    public static final int font_bold=2131952264;
    public static final int font_light=2131952265;
    public static final int font_medium=2131952266;
    public static final int font_regular=2131952267;
    public static final int font_ultra_light=2131952268;
    public static final int fourth_month=2131952273;
    public static final int friday=2131952275;
    public static final int gcm_fallback_notification_channel_label=2131952281;
    public static final int gender=2131952282;
    public static final int got_it;
    public static final int guide=2131952298;
    public static final int hide_bottom_view_on_scroll_behavior=2131952306;
    public static final int hour=2131952322;
    public static final int i_read_rules_and_agree=2131952326;
    public static final int icon_content_description=2131952327;
    public static final int in_progress=2131952328;
    /**
     * inc_balance and increase_credit are blank (2131952339 and 2131952340). The inline
     * indeterminate continues at 2131952341.
     */
    public static final int inc_balance;
    public static final int increase_credit;
    public static final int indeterminate=2131952341;
    public static final int insufficient_balance=2131952348;
    public static final int internet_connection_error=2131952350;
    /**
     * All nine invest_ fields are blank and get consecutive values, 2131952354 to 2131952362, in
     * the static block. None of them can be a case label, and the first read of any of them runs
     * class initialization.
     */
    public static final int invest_menu_help;
    public static final int invest_menu_history;
    public static final int invest_menu_title;
    public static final int invest_no_payment_notice_description;
    public static final int invest_no_payment_notice_title;
    public static final int invest_profit_description;
    public static final int invest_profit_zero_title;
    public static final int invest_signup_promotion_description;
    public static final int invest_signup_promotion_title;
    public static final int item_view_role_description=2131952368;
    public static final int khordad=2131952369;
    public static final int last_name=2131952370;
    public static final int loading_message=2131952401;
    public static final int mail=2131952468;
    public static final int male=2131952472;
    /**
     * The mapbox_ fields are 24 consecutive inline values, 2131952473 through 2131952496.
     */
    public static final int mapbox_attributionErrorNoBrowser=2131952473;
    public static final int mapbox_attributionTelemetryMessage=2131952474;
    public static final int mapbox_attributionTelemetryNegative=2131952475;
    public static final int mapbox_attributionTelemetryNeutral=2131952476;
    public static final int mapbox_attributionTelemetryPositive=2131952477;
    public static final int mapbox_attributionTelemetryTitle=2131952478;
    public static final int mapbox_attribution_osm=2131952479;
    public static final int mapbox_attributionsDialogTitle=2131952480;
    public static final int mapbox_attributionsIconContentDescription=2131952481;
    public static final int mapbox_compassContentDescription=2131952482;
    public static final int mapbox_mapActionDescription=2131952483;
    public static final int mapbox_myLocationViewContentDescription=2131952484;
    public static final int mapbox_offline_error_region_definition_invalid=2131952485;
    public static final int mapbox_style_dark=2131952486;
    public static final int mapbox_style_light=2131952487;
    public static final int mapbox_style_mapbox_streets=2131952488;
    public static final int mapbox_style_outdoors=2131952489;
    public static final int mapbox_style_satellite=2131952490;
    public static final int mapbox_style_satellite_streets=2131952491;
    public static final int mapbox_style_traffic_day=2131952492;
    public static final int mapbox_style_traffic_night=2131952493;
    public static final int mapbox_telemetryImproveMap=2131952494;
    public static final int mapbox_telemetryLink=2131952495;
    public static final int mapbox_telemetrySettings=2131952496;
    /**
     * The material_ fields are 20 consecutive inline values, 2131952500 through 2131952519, and
     * mehr follows at 2131952520.
     */
    public static final int material_clock_display_divider=2131952500;
    public static final int material_clock_toggle_content_description=2131952501;
    public static final int material_hour_selection=2131952502;
    public static final int material_hour_suffix=2131952503;
    public static final int material_minute_selection=2131952504;
    public static final int material_minute_suffix=2131952505;
    public static final int material_motion_easing_accelerated=2131952506;
    public static final int material_motion_easing_decelerated=2131952507;
    public static final int material_motion_easing_emphasized=2131952508;
    public static final int material_motion_easing_linear=2131952509;
    public static final int material_motion_easing_standard=2131952510;
    public static final int material_slider_range_end=2131952511;
    public static final int material_slider_range_start=2131952512;
    public static final int material_timepicker_am=2131952513;
    public static final int material_timepicker_clock_mode_description=2131952514;
    public static final int material_timepicker_hour=2131952515;
    public static final int material_timepicker_minute=2131952516;
    public static final int material_timepicker_pm=2131952517;
    public static final int material_timepicker_select_time=2131952518;
    public static final int material_timepicker_text_input_mode_description=2131952519;
    public static final int mehr=2131952520;
    /**
     * menu_tapsi_wallet is blank and receives 2131952536, three below the inline messages at
     * 2131952539.
     */
    public static final int menu_tapsi_wallet;
    public static final int messages=2131952539;
    public static final int metrix_key=2131952541;
    public static final int minimum_credit_increase=2131952543;
    public static final int minute=2131952544;
    public static final int moments_before=2131952554;
    public static final int monday=2131952555;
    public static final int mordad=2131952559;
    public static final int more=2131952560;
    /**
     * The mtrl_ fields are 35 consecutive inline values, 2131952568 to 2131952602, and
     * my_location_button_content_description continues the run at 2131952603.
     */
    public static final int mtrl_badge_numberless_content_description=2131952568;
    public static final int mtrl_chip_close_icon_content_description=2131952569;
    public static final int mtrl_exceed_max_badge_number_content_description=2131952570;
    public static final int mtrl_exceed_max_badge_number_suffix=2131952571;
    public static final int mtrl_picker_a11y_next_month=2131952572;
    public static final int mtrl_picker_a11y_prev_month=2131952573;
    public static final int mtrl_picker_announce_current_selection=2131952574;
    public static final int mtrl_picker_cancel=2131952575;
    public static final int mtrl_picker_confirm=2131952576;
    public static final int mtrl_picker_date_header_selected=2131952577;
    public static final int mtrl_picker_date_header_title=2131952578;
    public static final int mtrl_picker_date_header_unselected=2131952579;
    public static final int mtrl_picker_day_of_week_column_header=2131952580;
    public static final int mtrl_picker_invalid_format=2131952581;
    public static final int mtrl_picker_invalid_format_example=2131952582;
    public static final int mtrl_picker_invalid_format_use=2131952583;
    public static final int mtrl_picker_invalid_range=2131952584;
    public static final int mtrl_picker_navigate_to_year_description=2131952585;
    public static final int mtrl_picker_out_of_range=2131952586;
    public static final int mtrl_picker_range_header_only_end_selected=2131952587;
    public static final int mtrl_picker_range_header_only_start_selected=2131952588;
    public static final int mtrl_picker_range_header_selected=2131952589;
    public static final int mtrl_picker_range_header_title=2131952590;
    public static final int mtrl_picker_range_header_unselected=2131952591;
    public static final int mtrl_picker_save=2131952592;
    public static final int mtrl_picker_text_input_date_hint=2131952593;
    public static final int mtrl_picker_text_input_date_range_end_hint=2131952594;
    public static final int mtrl_picker_text_input_date_range_start_hint=2131952595;
    public static final int mtrl_picker_text_input_day_abbr=2131952596;
    public static final int mtrl_picker_text_input_month_abbr=2131952597;
    public static final int mtrl_picker_text_input_year_abbr=2131952598;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=2131952599;
    public static final int mtrl_picker_toggle_to_day_selection=2131952600;
    public static final int mtrl_picker_toggle_to_text_input_mode=2131952601;
    public static final int mtrl_picker_toggle_to_year_selection=2131952602;
    public static final int my_location_button_content_description=2131952603;
    public static final int nav_app_bar_navigate_up_description=2131952606;
    public static final int nav_app_bar_open_drawer_description=2131952607;
    public static final int navigate_back_content_description=2131952608;
    public static final int navigation_menu=2131952610;
    public static final int ninth_month=2131952616;
    public static final int no_chat_message=2131952619;
    public static final int not_selected=2131952628;
    public static final int off=2131952638;
    public static final int ok=2131952639;
    public static final int on=2131952640;
    public static final int ordibehesht=2131952673;
    public static final int origin_format=2131952678;
    public static final int password_toggle_content_description=2131952697;
    public static final int path_password_eye=2131952698;
    public static final int path_password_eye_mask_strike_through=2131952699;
    public static final int path_password_eye_mask_visible=2131952700;
    public static final int path_password_strike_through=2131952701;
    public static final int pay_by_credit=2131952704;
    public static final int payment_increase_successful=2131952717;
    public static final int payment_succeeded=2131952720;
    public static final int person=2131952724;
    public static final int person_count=2131952725;
    public static final int person_count_formatted=2131952726;
    public static final int pick_image_intent_chooser_title=2131952743;
    public static final int prebook_reminder=2131952764;
    public static final int prebook_reminder_description=2131952766;
    public static final int prebook_ride=2131952767;
    public static final int prebookdatepicker_submit=2131952769;
    public static final int prebookdatepicker_today=2131952770;
    public static final int prebookdatepicker_tomorrow=2131952771;
    public static final int prebooking_estimatedprice=2131952772;
    public static final int price_finalized=2131952776;
    public static final int price_finalized_description=2131952777;
    public static final int price_status_insufficient=2131952779;
    public static final int price_status_sufficient=2131952780;
    /**
     * price_suffix is blank and receives 2131952781. That lies between the inline
     * price_status_sufficient (2131952780) and price_with_currency (2131952784).
     */
    public static final int price_suffix;
    public static final int price_with_currency=2131952784;
    public static final int profit_transaction_history;
    public static final int range_end=2131952809;
    public static final int range_start=2131952810;
    /**
     * Both redit_ipg_ fields are blank, with 2131952847 and 2131952848 assigned in the static
     * block.
     */
    public static final int redit_ipg_payment_subtitle;
    public static final int redit_ipg_payment_title;
    public static final int requested_amound_alert;
    /**
     * retry is blank and receives 2131952889, one below the inline return_cancel_prebook at
     * 2131952890.
     */
    public static final int retry;
    public static final int return_cancel_prebook=2131952890;
    public static final int return_cancel_prebook_ride=2131952891;
    public static final int rial=2131952903;
    public static final int rials=2131952904;
    public static final int ride_cost=2131952907;
    public static final int ride_setting_option_waiting_time=2131952948;
    public static final int s1=2131952983;
    public static final int s2=2131952984;
    public static final int s3=2131952985;
    public static final int s4=2131952986;
    public static final int s5=2131952987;
    public static final int s6=2131952988;
    public static final int s7=2131952989;
    public static final int saturday=2131953031;
    public static final int save=2131953032;
    public static final int sdsd=2131953037;
    public static final int search_menu_title=2131953051;
    public static final int second_month=2131953067;
    public static final int seen_label=2131953068;
    public static final int selected=2131953087;
    public static final int server_error_formatted=2131953108;
    public static final int setting_discount_code=2131953119;
    public static final int setting_option=2131953122;
    public static final int settings=2131953126;
    public static final int seventh_month=2131953144;
    public static final int shahrivar=2131953146;
    public static final int sixth_month=2131953186;
    /**
     * ssn_number is blank and receives 2131953209. Other ssn fields, bnpl_registration_ssn and
     * direct_debit_registration_ssn, are declared elsewhere in the listing with different values
     * and forms.
     */
    public static final int ssn_number;
    public static final int status_bar_notification_info_overflow=2131953214;
    public static final int submit_prebook_cancelation_title=2131953218;
    public static final int submitprebook_cancelation_description=2131953219;
    public static final int submitprebook_cancelation_general_description=2131953220;
    public static final int submitprebook_submit_text=2131953221;
    /**
     * succesful_withdraw is blank and receives 2131953222. That lies between the inline
     * submitprebook_submit_text (2131953221) and success_submit_prebook (2131953223).
     */
    public static final int succesful_withdraw;
    public static final int success_submit_prebook=2131953223;
    public static final int successful_on_demand_withdraw=2131953225;
    public static final int sufficient_balance=2131953228;
    public static final int sunday=2131953242;
    public static final int tab=2131953258;
    public static final int tap30retry_text=2131953265;
    public static final int tapsi_label=2131953269;
    public static final int tara_retry=2131953280;
    public static final int template_percent=2131953291;
    public static final int tenth_month=2131953292;
    public static final int terms_and_conditions=2131953293;
    public static final int the_payment=2131953298;
    public static final int third_month=2131953300;
    public static final int thursday=2131953302;
    public static final int tir=2131953331;
    public static final int toast_turn_on_gps=2131953363;
    public static final int toman=2131953366;
    /**
     * toman_only is blank and receives 2131953367. That lies between the inline toman (2131953366)
     * and tomans (2131953370).
     */
    public static final int toman_only;
    public static final int tomans=2131953370;
    public static final int tooltip_guide=2131953371;
    public static final int tooltip_total=2131953373;
    public static final int tuesday=2131953380;
    public static final int tutorial_prebook_reserve_torvavex=2131953391;
    public static final int tutorialview_guide=2131953394;
    public static final int twelfth_month=2131953395;
    public static final int uncertain_price=2131953396;
    public static final int uncertain_price_description=2131953397;
    public static final int uncertain_price_title=2131953398;
    public static final int understand=2131953399;
    public static final int unknown_error=2131953401;
    /**
     * This blank field receives 2131953402, between the inline unknown_error (2131953401) and
     * unsuccessful_credit_increase (2131953403).
     */
    public static final int unregistered_direct_debit_enable_button;
    public static final int unsuccessful_credit_increase=2131953403;
    public static final int uploadprofilepic_save_button=2131953410;
    public static final int waiting_time_formatted_minute=2131953442;
    public static final int wednesday=2131953448;
    /**
     * witdraw_confirm_title is blank and receives 2131953464. The six withdraw fields declared
     * below are also blank and take 2131953466 to 2131953471.
     */
    public static final int witdraw_confirm_title;
    public static final int with_line_passenger=2131953465;
    public static final int withdraw;
    public static final int withdraw_amount;
    public static final int withdraw_confirm_description;
    public static final int withdraw_request_caption;
    public static final int withdraw_requrement_description;
    public static final int withdraw_restriction;
    public static final int without_passenger=2131953472;
    public static final int without_stop=2131953473;
    /**
     * The last field declared holds 2131953479. That is 1,855 above the first field's 2131951624
     * and 15,530,168 below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int yandex_ads_context=2131953477;
    public static final int yandex_ads_context_allow_parsing=2131953478;
    public static final int yandex_ads_context_do_not_parse=2131953479;

    static {
        // The static initializer runs once, when StringResources is first initialized. Any outside
        // read of a blank field triggers it, but reads of inline constants do not, because javac
        // has already replaced those reads with literals. The assignments run in the order
        // written. Each blank field must be assigned exactly once, which javac enforces.
        authorization=2131951729;
        authorization_caption=2131951730;
        bank_cancelled=2131951737;
        bank_error=2131951738;
        bank_rejected=2131951739;
        bank_verified=2131951740;
        card_number=2131951797;
        card_owner_name=2131951798;
        clear=2131951839;
        confirm_data=2131951873;
        confirm_request=2131951881;
        credit_current_total=2131951898;
        credit_direct_debit_button_title=2131951899;
        credit_history_empty_title=2131951901;
        credit_in_ride_toolbar_title=2131951902;
        credit_input_label=2131951903;
        credit_pay_button=2131951909;
        credit_payment_methods_title=2131951911;
        credit_ride_balance_label=2131951912;
        credit_ride_increase_balance_suggestion_title=2131951913;
        credit_ride_price_label=2131951914;
        credit_ride_tip_button_label=2131951915;
        credit_ride_tip_label=2131951916;
        credit_ride_total_price_label=2131951917;
        credit_total_payable=2131951921;
        credit_transactions=2131951922;
        credit_transactions_button=2131951923;
        credit_wallet_balance=2131951925;
        credit_wallet_deposit_title=2131951926;
        credit_wallet_withdraw_title=2131951927;
        daily_withdraw_notice=2131951942;
        // This sets the two blank dialog_ fields. The inline dialog_ok value 2131951991 lies
        // between them and appears only in its declaration above.
        dialog_cancel=2131951990;
        dialog_understood=2131951995;
        // The direct_debit_ assignments skip 2131951997, 2131952010, 2131952012 and 2131952027,
        // which the inline declarations above already use. javac does not reject two fields
        // holding the same int, so a new value chosen here must be checked against the inline
        // literals as well.
        direct_debit_activate=2131951996;
        direct_debit_bank_title_palceholder_default=2131951998;
        direct_debit_changeBank_confirm_button=2131951999;
        direct_debit_changeBank_description=2131952000;
        direct_debit_change_bank_title=2131952001;
        direct_debit_choose_bank_label=2131952002;
        direct_debit_choose_max_daily_trx_label=2131952003;
        direct_debit_confirmation_info_title=2131952004;
        direct_debit_contract_description=2131952005;
        direct_debit_contract_disabled_title=2131952006;
        direct_debit_contract_duration_label=2131952007;
        direct_debit_contract_enabled_title=2131952008;
        direct_debit_contract_title=2131952009;
        direct_debit_credit_in_ride_auto_charge_button=2131952011;
        direct_debit_delete_button=2131952014;
        direct_debit_delete_confirm_button=2131952015;
        direct_debit_delete_description=2131952016;
        direct_debit_delete_title=2131952017;
        direct_debit_edit_button=2131952019;
        direct_debit_fullPage_button=2131952020;
        direct_debit_fullPage_description=2131952021;
        direct_debit_fullPage_title=2131952022;
        direct_debit_introduction_bulllet_1=2131952024;
        direct_debit_introduction_bulllet_2=2131952025;
        direct_debit_introduction_bulllet_3=2131952026;
        direct_debit_introduction_next_button=2131952028;
        direct_debit_introduction_title=2131952029;
        direct_debit_limit_toman_label=2131952030;
        direct_debit_max_daily_transactions_label=2131952031;
        direct_debit_max_daily_transactions_palceholder=2131952032;
        direct_debit_payment_completed=2131952034;
        direct_debit_promotion_auto_charge_accept=2131952035;
        direct_debit_promotion_auto_charge_reject=2131952036;
        direct_debit_promotion_auto_charge_title=2131952037;
        direct_debit_registration_auto_charge_description=2131952038;
        direct_debit_registration_auto_charge_label=2131952039;
        direct_debit_registration_auto_charge_title=2131952040;
        direct_debit_registration_bank_selection_dialog_title=2131952041;
        direct_debit_registration_confirmation_retry=2131952042;
        direct_debit_registration_confirmation_retry_button=2131952043;
        direct_debit_registration_confirmation_timer=2131952044;
        direct_debit_registration_confirmation_title=2131952045;
        direct_debit_registration_duration_selection_dialog_title=2131952046;
        direct_debit_registration_next_button=2131952047;
        direct_debit_registration_payment_title=2131952048;
        direct_debit_registration_phone_number=2131952049;
        direct_debit_registration_phone_number_placeholder=2131952050;
        direct_debit_registration_phone_registration_title=2131952051;
        direct_debit_registration_ssn=2131952052;
        direct_debit_registration_ssn_placeholder=2131952053;
        direct_debit_registration_ssn_warning=2131952054;
        direct_debit_registration_trx_count_selection_dialog_title=2131952055;
        direct_debit_registration_trx_max_selection_dialog_title=2131952056;
        direct_debit_status_subtitle_active=2131952057;
        direct_debit_status_subtitle_daily_limit_reached=2131952058;
        direct_debit_status_subtitle_expired=2131952059;
        direct_debit_status_subtitle_inactive=2131952060;
        direct_debit_tapsi_preference=2131952061;
        direct_debit_transaction_limit_label=2131952062;
        direct_debit_transaction_limit_palceholder=2131952063;
        direct_debit_unregistered_description=2131952064;
        direct_debit_update_contract_button=2131952065;
        direct_debit_update_contract_title=2131952066;
        enter_amount=2131952152;
        enter_card_number=2131952153;
        error_parser_server_unknown_error=2131952175;
        failed_withdraw=2131952192;
        got_it=2131952296;
        inc_balance=2131952339;
        increase_credit=2131952340;
        // The nine invest_ assignments run in value order, 2131952354 through 2131952362, with no
        // gaps.
        invest_menu_help=2131952354;
        invest_menu_history=2131952355;
        invest_menu_title=2131952356;
        invest_no_payment_notice_description=2131952357;
        invest_no_payment_notice_title=2131952358;
        invest_profit_description=2131952359;
        invest_profit_zero_title=2131952360;
        invest_signup_promotion_description=2131952361;
        invest_signup_promotion_title=2131952362;
        // menu_tapsi_wallet gets its value here, away from the other menu_ or tapsi names, because
        // this block follows declaration order rather than grouping by prefix.
        menu_tapsi_wallet=2131952536;
        price_suffix=2131952781;
        profit_transaction_history=2131952801;
        redit_ipg_payment_subtitle=2131952847;
        redit_ipg_payment_title=2131952848;
        requested_amound_alert=2131952881;
        retry=2131952889;
        ssn_number=2131953209;
        succesful_withdraw=2131953222;
        toman_only=2131953367;
        unregistered_direct_debit_enable_button=2131953402;
        witdraw_confirm_title=2131953464;
        // The six withdraw assignments fill consecutive values, 2131953466 to 2131953471. The
        // inline without_passenger at 2131953472 follows them.
        withdraw=2131953466;
        withdraw_amount=2131953467;
        withdraw_confirm_description=2131953468;
        withdraw_request_caption=2131953469;
        withdraw_requrement_description=2131953470;
        // This is the last assignment. Once it completes, class initialization ends and every
        // blank field holds its final value for the rest of the run.
        withdraw_restriction=2131953471;
    }
}
