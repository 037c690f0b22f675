/*
 * Holds named int constants whose values rise down the list from 2131099781 to 2131100094, a range
 * no other constant class here overlaps. Each is static final with a literal value, so javac
 * copies the number into every class that reads it: a value changed here reaches callers only
 * after they are recompiled. The same property lets the names serve as switch case labels.
 */
package app.maps;

public final class ColorRes {
    /**
     * The eleven common_google_signin_btn entries run consecutively, 2131099781 through
     * 2131099791.
     */
    public static final int common_google_signin_btn_text_dark = 2131099781;
    public static final int common_google_signin_btn_text_dark_default = 2131099782;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099783;
    public static final int common_google_signin_btn_text_dark_focused = 2131099784;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099785;
    public static final int common_google_signin_btn_text_light = 2131099786;
    public static final int common_google_signin_btn_text_light_default = 2131099787;
    public static final int common_google_signin_btn_text_light_disabled = 2131099788;
    public static final int common_google_signin_btn_text_light_focused = 2131099789;
    public static final int common_google_signin_btn_text_light_pressed = 2131099790;
    public static final int common_google_signin_btn_tint = 2131099791;
    /**
     * The five mapbox_ entries form a second unbroken run, 2131099933 to 2131099937.
     */
    public static final int mapbox_blue = 2131099933;
    public static final int mapbox_gray = 2131099934;
    public static final int mapbox_gray_dark = 2131099935;
    public static final int mapbox_location_layer_blue = 2131099936;
    public static final int mapbox_location_layer_gray = 2131099937;
    public static final int notification_action_color_filter = 2131100026;
    public static final int notification_icon_bg_color = 2131100028;
    public static final int primary_text_default_material_dark = 2131100051;
    public static final int ripple_material_light = 2131100086;
    public static final int secondary_text_default_material_dark = 2131100093;
    public static final int secondary_text_default_material_light = 2131100094;
}
