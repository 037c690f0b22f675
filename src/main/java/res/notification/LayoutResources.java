/*
 * Integer layout resource IDs for notification templates and a custom dialog; three are set in the
 * static initializer.
 */
package res.notification;

public final class LayoutResources {
    public static final int custom_dialog = 2131558519;
    public static final int notification_action;
    public static final int notification_action_tombstone;
    public static final int notification_template_custom_big;
    public static final int notification_template_icon_group = 2131558797;
    public static final int notification_template_part_chronometer = 2131558798;
    public static final int notification_template_part_time = 2131558799;

    static {
        notification_action = 2131558792;
        notification_action_tombstone = 2131558793;
        notification_template_custom_big = 2131558796;
    }
}
