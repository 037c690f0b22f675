/*
 * Exposes layout resource ids as int fields assigned from R.layout when the class loads, for
 * passing to a layout inflater; it has no methods or state beyond these fields.
 */
package app.resources7;

import taxi.tapsi.passengers.R;

/** Layout resource ids under the names the code reads them by. */
public final class LayoutIds {
    /**
     * Placed ahead of the alphabetical list; field order has no effect, since each value comes
     * only from its own R field.
     */
    public static final int home_screen = R.layout.home_screen;
    /**
     * Each field name must match a layout file's name; removing or renaming the file makes the
     * build fail on its field.
     */
    public static final int dialog_favoritelist = R.layout.dialog_favoritelist;
    public static final int dialog_prebook_hint = R.layout.dialog_prebook_hint;
    public static final int dialog_ride_preview_guide = R.layout.dialog_ride_preview_guide;
    public static final int entrance_marker = R.layout.entrance_marker;
    public static final int evvomex_list_header_item = R.layout.evvomex_list_header_item;
    /**
     * favoirteitem_addhome, favoirteitem_addwork and the favoirteitem_other field at the end are
     * three separate layouts with three ids.
     */
    public static final int favoirteitem_addhome = R.layout.favoirteitem_addhome;
    public static final int favoirteitem_addwork = R.layout.favoirteitem_addwork;
    public static final int item_destination = R.layout.item_destination;
    public static final int item_origin = R.layout.item_origin;
    public static final int item_passenger_count = R.layout.item_passenger_count;
    /**
     * Each item_ride_preview id is its own layout file; the _new variants below are separate files
     * from the ones without the suffix, so changing one leaves the other as it was.
     */
    public static final int item_ride_preview_category = R.layout.item_ride_preview_category;
    public static final int item_ride_preview_disclaimer = R.layout.item_ride_preview_disclaimer;
    public static final int item_ride_preview_empty = R.layout.item_ride_preview_empty;
    public static final int item_ride_preview_guide_rule = R.layout.item_ride_preview_guide_rule;
    public static final int item_ride_preview_horizotal_service = R.layout.item_ride_preview_horizotal_service;
    public static final int item_ride_preview_loading = R.layout.item_ride_preview_loading;
    public static final int item_ride_preview_selected = R.layout.item_ride_preview_selected;
    public static final int item_ride_preview_selected_new = R.layout.item_ride_preview_selected_new;
    public static final int item_ride_preview_service_loading = R.layout.item_ride_preview_service_loading;
    public static final int item_ride_preview_service_welcome_item = R.layout.item_ride_preview_service_welcome_item;
    public static final int item_ride_preview_un_available = R.layout.item_ride_preview_un_available;
    public static final int item_ride_preview_un_available_new = R.layout.item_ride_preview_un_available_new;
    public static final int item_ride_preview_un_selected = R.layout.item_ride_preview_un_selected;
    public static final int item_ride_preview_un_selected_new = R.layout.item_ride_preview_un_selected_new;
    public static final int layout_announcement_banner = R.layout.layout_announcement_banner;
    public static final int layout_direct_ride_request_bottomsheet = R.layout.layout_direct_ride_request_bottomsheet;
    public static final int layout_evvomex_bottomsheet = R.layout.layout_evvomex_bottomsheet;
    public static final int layout_ride_preview_tabs = R.layout.layout_ride_preview_tabs;
    public static final int onboarding_tutorial = R.layout.onboarding_tutorial;
    public static final int request_loading_screen = R.layout.request_loading_screen;
    public static final int ride_preview_line = R.layout.ride_preview_line;
    public static final int ride_preview_request_description = R.layout.ride_preview_request_description;
    public static final int screen_confirm_destination = R.layout.screen_confirm_destination;
    public static final int screen_delivery_detail = R.layout.screen_delivery_detail;
    public static final int screen_destination_selection = R.layout.screen_destination_selection;
    /**
     * screen_destination_suggestion and screen_destination_suggestion_new are two files, so views
     * and ids added to one are not in the other.
     */
    public static final int screen_destination_suggestion = R.layout.screen_destination_suggestion;
    public static final int screen_destination_suggestion_new = R.layout.screen_destination_suggestion_new;
    public static final int screen_favoritelist = R.layout.screen_favoritelist;
    public static final int screen_general_guide = R.layout.screen_general_guide;
    public static final int screen_guide_ride_preview = R.layout.screen_guide_ride_preview;
    public static final int screen_loyalty_faq = R.layout.screen_loyalty_faq;
    public static final int screen_passenger_count = R.layout.screen_passenger_count;
    public static final int screen_pick_up_suggestion = R.layout.screen_pick_up_suggestion;
    /**
     * Id values are generated by the build and may differ between builds; saved ones must not be
     * assumed to match later.
     */
    public static final int screen_prebook_finding_driver = R.layout.screen_prebook_finding_driver;
    public static final int screen_ride_preview = R.layout.screen_ride_preview;
    public static final int screen_ride_preview_edit_destination = R.layout.screen_ride_preview_edit_destination;
    public static final int screen_ride_preview_horizontal_category = R.layout.screen_ride_preview_horizontal_category;
    public static final int screen_ride_preview_pre_book = R.layout.screen_ride_preview_pre_book;
    public static final int screen_ride_preview_service_category = R.layout.screen_ride_preview_service_category;
    public static final int screen_ride_preview_setting_option = R.layout.screen_ride_preview_setting_option;
    public static final int screen_ride_preview_vertical_service_category = R.layout.screen_ride_preview_vertical_service_category;
    public static final int screen_ride_preview_welcome = R.layout.screen_ride_preview_welcome;
    /**
     * Each screen_select_ id has a _new counterpart that is a different file with its own views;
     * select_origin_screen is yet another separate layout.
     */
    public static final int screen_select_destination = R.layout.screen_select_destination;
    public static final int screen_select_destination_new = R.layout.screen_select_destination_new;
    public static final int screen_select_origin = R.layout.screen_select_origin;
    public static final int screen_select_origin_new = R.layout.screen_select_origin_new;
    public static final int screen_smart_preview_content = R.layout.screen_smart_preview_content;
    public static final int screen_surge_description = R.layout.screen_surge_description;
    public static final int screen_surge_price_change_description = R.layout.screen_surge_price_change_description;
    public static final int select_origin_screen = R.layout.select_origin_screen;
    public static final int setting_option_notice = R.layout.setting_option_notice;
    public static final int smart_preview_list_favorite_item = R.layout.smart_preview_list_favorite_item;
    public static final int smart_preview_list_item = R.layout.smart_preview_list_item;
    public static final int smart_preview_shimmer = R.layout.smart_preview_shimmer;
    public static final int super_app_screen = R.layout.super_app_screen;
    public static final int toast_surge_success_price_down = R.layout.toast_surge_success_price_down;
    public static final int view_map_location_label = R.layout.view_map_location_label;
    /**
     * widget_stop_time and widget_stop_time_text are two separate layout files with two ids.
     */
    public static final int widget_stop_time = R.layout.widget_stop_time;
    public static final int widget_stop_time_text = R.layout.widget_stop_time_text;

    /**
     * Added after the blank line, outside alphabetical order; this changes nothing, as the value
     * comes from R alone.
     */
    public static final int favoirteitem_other = R.layout.favoirteitem_other;
    /**
     * A separate layout from screen_ride_preview_setting_option, though the names share a stem.
     */
    public static final int ride_preview_setting_option_content = R.layout.ride_preview_setting_option_content;
    /**
     * The private constructor stops instances, so the fields are read only through the class name.
     */
    private LayoutIds() {
    }
}
