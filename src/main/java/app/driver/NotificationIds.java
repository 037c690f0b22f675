package app.driver;

import taxi.tapsi.passengers.R;

/** Id resource ids under the names the code reads them by. */
public final class NotificationIds {
    public static final int getEndRideNotificationId = R.id.getEndRideNotificationId;

    private NotificationIds() {
    }
}
