/*
 * Names int identifiers in one flat list from 2131361918 to 2131365062. The values rise strictly
 * down the list, so no two entries collide, and most neighbouring values differ by more than one.
 * As compile-time constants they are copied into calling code and can act as switch case labels.
 */
package app.maps;

public final class IdRes {
    /**
     * Steps between entries are uneven; for example, action_container at 2131361918 to
     * action_divider at 2131361924 is a step of 6.
     */
    public static final int action_container = 2131361918;
    public static final int action_divider = 2131361924;
    public static final int action_image = 2131361943;
    public static final int action_text = 2131361996;
    public static final int actions = 2131362008;
    public static final int adjust_height = 2131362041;
    public static final int adjust_width = 2131362042;
    public static final int async = 2131362107;
    public static final int auto = 2131362110;
    public static final int blocking = 2131362136;
    public static final int bottom = 2131362139;
    public static final int chronometer = 2131362340;
    public static final int dark = 2131362471;
    public static final int end = 2131362686;
    public static final int forever = 2131362806;
    public static final int icon = 2131362898;
    public static final int icon_group = 2131362899;
    public static final int icon_only = 2131362900;
    public static final int image = 2131362904;
    public static final int info = 2131363047;
    public static final int infowindow_description = 2131363050;
    public static final int infowindow_title = 2131363051;
    public static final int italic = 2131363060;
    public static final int left = 2131363145;
    public static final int light = 2131363148;
    /**
     * line1 and line3 are neighbours in value, 2131363149 and 2131363150, even though their names
     * skip a digit.
     */
    public static final int line1 = 2131363149;
    public static final int line3 = 2131363150;
    public static final int none = 2131363528;
    public static final int normal = 2131363529;
    public static final int notification_background = 2131363534;
    public static final int notification_main_column = 2131363535;
    public static final int notification_main_column_container = 2131363536;
    public static final int right = 2131364171;
    public static final int right_icon = 2131364174;
    public static final int right_side = 2131364175;
    public static final int standard = 2131364527;
    public static final int start = 2131364528;
    /**
     * The three tag_ entries are consecutive, 2131364609 to 2131364611, as are text and text2 just
     * after them.
     */
    public static final int tag_transition_group = 2131364609;
    public static final int tag_unhandled_key_event_manager = 2131364610;
    public static final int tag_unhandled_key_listeners = 2131364611;
    public static final int text = 2131364623;
    public static final int text2 = 2131364624;
    public static final int time = 2131364888;
    public static final int title = 2131364908;
    public static final int top = 2131364932;
    /**
     * wide is the last and largest entry at 2131365062, 130 above top.
     */
    public static final int wide = 2131365062;
}
