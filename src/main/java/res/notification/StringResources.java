/*
 * Holds one string resource ID, set in the static initializer.
 */
package res.notification;

public final class StringResources {
    public static final int status_bar_notification_info_overflow;

    static {
        status_bar_notification_info_overflow = 2131953214;
    }
}
