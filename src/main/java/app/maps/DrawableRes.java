/*
 * Gives each name a fixed int. The values rise strictly down the list from 2131230947 to
 * 2131231736, so no value is shared by two entries. javac inlines these constants into any class
 * that uses them, so a changed value takes effect in callers only after they are rebuilt. Prefixes
 * split the entries into blocks: common_, googleg_, mapbox_ and notification_ or notify_.
 */
package app.maps;

public final class DrawableRes {
    /**
     * The nineteen common_ entries occupy 2131230947 through 2131230965 with no gap. The icon
     * entries come first, then the text entries.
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
     * The two googleg_ entries sit at 2131231014 and 2131231015, between the common_ and mapbox_
     * blocks.
     */
    public static final int googleg_disabled_color_18 = 2131231014;
    public static final int googleg_standard_color_18 = 2131231015;
    /**
     * The nineteen mapbox_ entries run unbroken from 2131231667 to 2131231685, so any value
     * follows from its position. For example, mapbox_logo_helmet is fifth in the block and holds
     * 2131231667 + 4 = 2131231671.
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
     * The notification_ values run from 2131231724 to 2131231731, then resume at 2131231733 for
     * the template and tile entries.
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
    /**
     * notify_panel_notification_icon_bg closes the class at 2131231736, the highest value here,
     * one above notification_tile_bg.
     */
    public static final int notify_panel_notification_icon_bg = 2131231736;
}
