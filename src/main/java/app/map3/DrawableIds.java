/*
 * Table of integer drawable resource ids, such as the one OriginPin passes to painterResource to
 * load its image. Values rise strictly in the same order as the names sort, so no two fields share
 * a value. Most fields are compile-time constants, which the Java compiler copies into the code
 * that uses them. The three assigned in the static block are not, so reading one of those loads
 * this class and takes the value held here at run time.
 */
package app.map3;

/**
 * The annotation only silences unused-field warnings. Nothing in this class reads its own fields,
 * so removing an entry affects only code that names it.
 */
@SuppressWarnings("unused")
public final class DrawableIds {
    /**
     * The abc_ entries count up by exactly one from this value to abc_vector_test. For example,
     * abc_btn_check_material is this value plus three, 2131230730. A value that matches no
     * drawable makes painterResource fail with Resources.NotFoundException, and one that matches
     * another drawable silently loads the wrong image.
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
     * This value ends the first unbroken run. The next entry is 110 higher (2131230915 −
     * 2131230805), so no field in this class holds an id inside that span.
     */
    public static final int abc_vector_test = 2131230805;
    /**
     * The eight btn_ entries form their own run of consecutive values, ending at 2131230922.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230915;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230916;
    public static final int btn_checkbox_unchecked_mtrl = 2131230917;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230918;
    public static final int btn_radio_off_mtrl = 2131230919;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230920;
    public static final int btn_radio_on_mtrl = 2131230921;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230922;
    /**
     * This value is 25 above the end of the btn_ run (2131230947 − 2131230922) and starts the
     * common_ run.
     */
    public static final int common_full_open_on_phone = 2131230947;
    /**
     * The 18 sign-in button ids that follow stay consecutive through the dark, disabled and light
     * variants of both icon and text, ending at 2131230965.
     */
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
     * The two googleg_ ids are consecutive and start 49 above the last sign-in id.
     */
    public static final int googleg_disabled_color_18 = 2131231014;
    public static final int googleg_standard_color_18 = 2131231015;
    /**
     * These three are blank finals with no initializer, so the compiler does not copy them into
     * callers. Their values come from the static block, and any read goes through this class's
     * field at run time.
     */
    public static final int ic_destination_pin;
    public static final int ic_origin_pin;
    public static final int map_car;
    /**
     * The mapbox_ run starts three above map_car and counts up by one through
     * mapbox_user_stroke_icon at 2131231685, 19 values in all.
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
     * The notification run starts 39 above the last mapbox id.
     */
    public static final int notification_action_background = 2131231724;
    public static final int notification_bg = 2131231725;
    public static final int notification_bg_low = 2131231726;
    public static final int notification_bg_low_normal = 2131231727;
    public static final int notification_bg_low_pressed = 2131231728;
    public static final int notification_bg_normal = 2131231729;
    public static final int notification_bg_normal_pressed = 2131231730;
    public static final int notification_icon_background = 2131231731;
    /**
     * One value is skipped here. notification_icon_background is 2131231731 and this field is
     * 2131231733, so the notification run has a gap of two.
     */
    public static final int notification_template_icon_bg = 2131231733;
    public static final int notification_template_icon_low_bg = 2131231734;
    public static final int notification_tile_bg = 2131231735;
    public static final int notify_panel_notification_icon_bg = 2131231736;
    /**
     * The tooltip pair starts 108 above notify_panel_notification_icon_bg and ends the table. A
     * new entry must go in name order to keep the values ascending.
     */
    public static final int tooltip_frame_dark = 2131231844;
    public static final int tooltip_frame_light = 2131231845;

    static {
        // Each blank final must be assigned exactly once in this block, or the class does not
        // compile. These values fall between googleg_standard_color_18 and mapbox_compass_icon,
        // which keeps the whole table ascending.
        ic_destination_pin = 2131231182;
        // OriginPin reads this field every time it draws, so a change here takes effect without
        // recompiling OriginPin.
        ic_origin_pin = 2131231408;
        map_car = 2131231664;
    }
}
