/*
 * Maps string resource names to the integer ids that Android string lookups take, such as the
 * stringResource call in NavigateBackIconLambda. Each field is a public static final int, and the
 * values rise strictly in declaration order, so every id is distinct. All fields except
 * destination are compile-time constants that callers copy into their own code when compiled;
 * destination is assigned in the static initializer and read from this class at run time.
 */
package app.map3;

public final class StringResourceIds {
    /**
     * The 27 abc_ ids are contiguous: 2131951627 + 26 = 2131951653 for
     * abc_toolbar_collapse_description.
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
     * close_drawer begins a new run 190 above the last abc_ id (2131951843 - 2131951653 = 190),
     * and close_sheet follows at the next value.
     */
    public static final int close_drawer = 2131951843;
    public static final int close_sheet = 2131951844;
    /**
     * Eighteen common_ ids run without a gap from 2131951848 to 2131951865, four above
     * close_sheet.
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
     * default_error_message is 2131951957 and default_popup_window_title is 2131951959, so the
     * value between them carries no name here.
     */
    public static final int default_error_message = 2131951957;
    public static final int default_popup_window_title = 2131951959;
    /**
     * Has no initializer because the static block assigns it, which makes it a blank final rather
     * than a constant expression: other classes load it at run time, and it cannot be used as a
     * switch case label or an annotation value.
     */
    public static final int destination;
    /**
     * The next few entries are spread widely, 2131952108, 2131952328 and 2131952341, so an id
     * cannot be derived from the name before it.
     */
    public static final int dropdown_menu = 2131952108;
    public static final int in_progress = 2131952328;
    public static final int indeterminate = 2131952341;
    /**
     * Six mapbox_ ids run from 2131952473 to 2131952478; mapbox_attributionsDialogTitle then skips
     * 2131952479 and takes 2131952480.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2131952473;
    public static final int mapbox_attributionTelemetryMessage = 2131952474;
    public static final int mapbox_attributionTelemetryNegative = 2131952475;
    public static final int mapbox_attributionTelemetryNeutral = 2131952476;
    public static final int mapbox_attributionTelemetryPositive = 2131952477;
    public static final int mapbox_attributionTelemetryTitle = 2131952478;
    /**
     * From mapbox_attributionsDialogTitle to mapbox_telemetrySettings, 17 names fill 2131952480
     * through 2131952496 with no further gap.
     */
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
    /**
     * navigation_menu, not_selected, off and on are spaced apart at 2131952610, 2131952628,
     * 2131952638 and 2131952640, so adjacent names do not imply adjacent ids.
     */
    public static final int navigation_menu = 2131952610;
    public static final int not_selected = 2131952628;
    public static final int off = 2131952638;
    public static final int on = 2131952640;
    /**
     * range_end is the lower of this adjacent pair, 2131952809 against 2131952810.
     */
    public static final int range_end = 2131952809;
    public static final int range_start = 2131952810;
    /**
     * The remaining ids climb from 2131953051 to template_percent at 2131953291, the highest value
     * in the table.
     */
    public static final int search_menu_title = 2131953051;
    public static final int selected = 2131953087;
    public static final int status_bar_notification_info_overflow = 2131953214;
    public static final int tab = 2131953258;
    public static final int template_percent = 2131953291;

    static {
        // Runs once during class initialization; 2131951973 keeps the ascending order, falling
        // between default_popup_window_title at 2131951959 and dropdown_menu at 2131952108.
        destination = 2131951973;
    }
}
