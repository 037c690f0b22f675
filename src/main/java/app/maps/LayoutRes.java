/*
 * Named int constants in three consecutive runs: 2131558726 to 2131558728, then 2131558792 to
 * 2131558793, then 2131558796 to 2131558799. Each is a compile-time constant that javac copies
 * into the code using it.
 */
package app.maps;

public final class LayoutRes {
    public static final int mapbox_attribution_list_item = 2131558726;
    public static final int mapbox_infowindow_content = 2131558727;
    public static final int mapbox_view_image_marker = 2131558728;
    public static final int notification_action = 2131558792;
    public static final int notification_action_tombstone = 2131558793;
    public static final int notification_template_custom_big = 2131558796;
    public static final int notification_template_icon_group = 2131558797;
    public static final int notification_template_part_chronometer = 2131558798;
    public static final int notification_template_part_time = 2131558799;
}
