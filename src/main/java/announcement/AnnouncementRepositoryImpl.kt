/*
 * Serves announcements from the API, caching the first non-null result in a shared in-memory store
 * for later calls.
 */
package announcement

import app.resources7.AnnouncementApi
import banner.dto.toAnnouncement
import taxi.tap30.passenger.feature.home.announcement.domain.Announcement

class AnnouncementRepositoryImpl(
    private val announcementApi: AnnouncementApi,
    private val inMemoryAnnouncementDataStore: InMemoryAnnouncementDataStore
) : AnnouncementSource {
    override suspend fun getAnnouncement(): Announcement? {
        // Both methods read and write this same field, so once either has stored a value the other
        // returns it without a request.
        inMemoryAnnouncementDataStore.cachedAnnouncement?.let { return it }
        // Null data leaves the cache empty, so the next call requests again.
        inMemoryAnnouncementDataStore.cachedAnnouncement = announcementApi
            .getAnnouncement()
            .data
            ?.toAnnouncement()
        return inMemoryAnnouncementDataStore.cachedAnnouncement
    }

    override suspend fun getOldAnnouncement(): Announcement? {
        inMemoryAnnouncementDataStore.cachedAnnouncement?.let { return it }
        inMemoryAnnouncementDataStore.cachedAnnouncement = announcementApi
            .getOldAnnouncement()
            .data
            ?.toAnnouncement()
        return inMemoryAnnouncementDataStore.cachedAnnouncement
    }
}
