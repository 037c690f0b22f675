/*
 * Supplies a current and an old Announcement through two Kotlin suspend-style calls that each take
 * a continuation.
 */
package announcement;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.feature.home.announcement.domain.Announcement;

public interface AnnouncementSource {
    Object getAnnouncement(Continuation<? super Announcement> continuation);

    Object getOldAnnouncement(Continuation<? super Announcement> continuation);
}
