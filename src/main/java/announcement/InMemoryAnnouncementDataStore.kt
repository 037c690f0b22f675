/*
 * Holds one mutable cached announcement, null until something sets it.
 */
package announcement

import taxi.tap30.passenger.feature.home.announcement.domain.Announcement

data class InMemoryAnnouncementDataStore(
    var cachedAnnouncement: Announcement? = null
)
