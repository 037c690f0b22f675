/*
 * Lists named int constants in ascending value order from 2131951848 to 2131953214. The common_
 * block, the mapbox_ block and one final status_bar entry lie far apart in value. Each is a
 * compile-time constant, so javac writes the number straight into calling classes, and a value
 * edited here reaches them only on recompilation.
 */
package app.maps;

public final class StringRes {
    /**
     * The eighteen common_ entries are contiguous, 2131951848 through 2131951865, and the
     * common_google_play_services_ names take the first fifteen.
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
     * The mapbox_ values start at 2131952473 and rise by one up to
     * mapbox_attributionTelemetryTitle at 2131952478.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2131952473;
    public static final int mapbox_attributionTelemetryMessage = 2131952474;
    public static final int mapbox_attributionTelemetryNegative = 2131952475;
    public static final int mapbox_attributionTelemetryNeutral = 2131952476;
    public static final int mapbox_attributionTelemetryPositive = 2131952477;
    public static final int mapbox_attributionTelemetryTitle = 2131952478;
    /**
     * The sequence resumes at 2131952480, two above the previous 2131952478, and then runs without
     * a break to 2131952496.
     */
    public static final int mapbox_attributionsDialogTitle = 2131952480;
    public static final int mapbox_attributionsIconContentDescription = 2131952481;
    public static final int mapbox_compassContentDescription = 2131952482;
    public static final int mapbox_mapActionDescription = 2131952483;
    public static final int mapbox_myLocationViewContentDescription = 2131952484;
    public static final int mapbox_offline_error_region_definition_invalid = 2131952485;
    /**
     * The eight mapbox_style_ entries take 2131952486 to 2131952493 in listing order.
     */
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
     * status_bar_notification_info_overflow stands alone at 2131953214, 718 above the last mapbox_
     * value.
     */
    public static final int status_bar_notification_info_overflow = 2131953214;
}
