/*
 * Holds nine named int constants rising from 2132017629 to 2132018020. The names starting with
 * capitals come before the lowercase mapbox_ one.
 */
package app.maps;

public final class StyleRes {
    /**
     * The five TextAppearance_Compat_Notification entries are consecutive, 2132017629 to
     * 2132017633.
     */
    public static final int TextAppearance_Compat_Notification = 2132017629;
    public static final int TextAppearance_Compat_Notification_Info = 2132017630;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017631;
    public static final int TextAppearance_Compat_Notification_Time = 2132017632;
    public static final int TextAppearance_Compat_Notification_Title = 2132017633;
    public static final int Widget_Compat_NotificationActionContainer = 2132017877;
    public static final int Widget_Compat_NotificationActionText = 2132017878;
    public static final int Widget_Support_CoordinatorLayout = 2132018019;
    public static final int mapbox_LocationComponent = 2132018020;
}
