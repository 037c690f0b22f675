/*
 * Integer color resource IDs for notifications, with one assigned in the static initializer
 * instead of inline.
 */
package res.notification;

public final class ColorResources {
    public static final int androidx_core_ripple_material_light = 2131099692;
    public static final int androidx_core_secondary_text_default_material_light = 2131099693;
    public static final int notification_action_color_filter;
    public static final int notification_icon_bg_color = 2131100028;

    static {
        notification_action_color_filter = 2131100026;
    }
}
