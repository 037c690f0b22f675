/*
 * Holds int ids named for notification background and icon drawables. The twelve fields with
 * initializers are compile-time constants that javac copies into callers. abc_vector_test is
 * assigned in the static block instead, so it is not a constant and callers read it at runtime.
 */
package app.resources2;

public final class NotificationDrawables {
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
    public static final int notify_panel_notification_icon_bg = 2131231736;

    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131230805;
    }
}
