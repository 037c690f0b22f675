/*
 * Maps names to fixed int values set out in three consecutive runs by prefix: compat_ 2131165283
 * to 2131165289, mapbox_ 2131165402 to 2131165421 and notification_ 2131165696 to 2131165710. The
 * class declares no methods. Each value is a compile-time constant that javac inlines wherever it
 * is referenced.
 */
package app.maps;

public final class DimenRes {
    /**
     * The seven compat_ entries step up by one each, for example 2131165283 for the horizontal
     * inset and 2131165284 for the vertical inset.
     */
    public static final int compat_button_inset_horizontal_material = 2131165283;
    public static final int compat_button_inset_vertical_material = 2131165284;
    public static final int compat_button_padding_horizontal_material = 2131165285;
    public static final int compat_button_padding_vertical_material = 2131165286;
    public static final int compat_control_corner_material = 2131165287;
    public static final int compat_notification_large_icon_max_height = 2131165288;
    public static final int compat_notification_large_icon_max_width = 2131165289;
    /**
     * The twenty mapbox_ entries fill 2131165402 to 2131165421 with no gaps. Every value is
     * written out literally, so adding a name between two of them would not renumber the rest.
     */
    public static final int mapbox_angular_velocity_multiplier = 2131165402;
    public static final int mapbox_defaultMultiTapMovementThreshold = 2131165403;
    public static final int mapbox_defaultScaleSpanSinceStartThreshold = 2131165404;
    public static final int mapbox_defaultShovePixelThreshold = 2131165405;
    public static final int mapbox_density_constant = 2131165406;
    public static final int mapbox_eight_dp = 2131165407;
    public static final int mapbox_four_dp = 2131165408;
    public static final int mapbox_infowindow_margin = 2131165409;
    public static final int mapbox_infowindow_tipview_width = 2131165410;
    /**
     * Names ending in digits follow the same ascending order: mapbox_internalMinSpan23 is
     * 2131165411 and mapbox_internalMinSpan24 is 2131165412.
     */
    public static final int mapbox_internalMinSpan23 = 2131165411;
    public static final int mapbox_internalMinSpan24 = 2131165412;
    public static final int mapbox_locationComponentTrackingInitialMoveThreshold = 2131165413;
    public static final int mapbox_locationComponentTrackingMultiFingerMoveThreshold = 2131165414;
    public static final int mapbox_minimum_angled_scale_speed = 2131165415;
    public static final int mapbox_minimum_angular_velocity = 2131165416;
    public static final int mapbox_minimum_scale_span_when_rotating = 2131165417;
    public static final int mapbox_minimum_scale_speed = 2131165418;
    public static final int mapbox_minimum_scale_velocity = 2131165419;
    public static final int mapbox_my_locationview_outer_circle = 2131165420;
    public static final int mapbox_ninety_two_dp = 2131165421;
    /**
     * The fifteen notification_ entries run from 2131165696 to 2131165710, well clear of the
     * mapbox_ run, so values stay unique within the class.
     */
    public static final int notification_action_icon_size = 2131165696;
    public static final int notification_action_text_size = 2131165697;
    public static final int notification_big_circle_margin = 2131165698;
    public static final int notification_content_margin_start = 2131165699;
    public static final int notification_large_icon_height = 2131165700;
    public static final int notification_large_icon_width = 2131165701;
    public static final int notification_main_column_padding_top = 2131165702;
    public static final int notification_media_narrow_margin = 2131165703;
    public static final int notification_right_icon_size = 2131165704;
    public static final int notification_right_side_padding_top = 2131165705;
    public static final int notification_small_icon_background_padding = 2131165706;
    public static final int notification_small_icon_size_as_large = 2131165707;
    public static final int notification_subtext_size = 2131165708;
    public static final int notification_top_pad = 2131165709;
    public static final int notification_top_pad_large_text = 2131165710;
}
