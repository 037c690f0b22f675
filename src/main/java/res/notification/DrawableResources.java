/*
 * Integer drawable resource IDs for notification backgrounds and icons, some assigned inline and
 * some in the static initializer.
 */
package res.notification;

public final class DrawableResources {
    public static final int notification_action_background = 2131231724;
    public static final int notification_bg;
    public static final int notification_bg_low;
    public static final int notification_bg_low_normal = 2131231727;
    public static final int notification_bg_low_pressed = 2131231728;
    public static final int notification_bg_normal = 2131231729;
    public static final int notification_bg_normal_pressed = 2131231730;
    public static final int notification_icon_background;
    public static final int notification_template_icon_bg;
    public static final int notification_template_icon_low_bg;
    public static final int notification_tile_bg = 2131231735;
    public static final int notify_panel_notification_icon_bg = 2131231736;

    static {
        notification_bg = 2131231725;
        notification_bg_low = 2131231726;
        notification_icon_background = 2131231731;
        notification_template_icon_bg = 2131231733;
        notification_template_icon_low_bg = 2131231734;
    }
}
