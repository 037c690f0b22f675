/*
 * Holds one FullPageAnnouncement in memory, and each setFullPage call replaces it.
 */
package app.passenger.data

import app.home.promotions.FullPageAnnouncementDataStore
import taxi.tap30.passenger.datastore.FullPageAnnouncement

class FullPageAnnouncementStore : FullPageAnnouncementDataStore {
    /**
     * Calling getFullPage before any setFullPage throws, because this lateinit property is still
     * uninitialized.
     */
    private lateinit var fullPageAnnouncement: FullPageAnnouncement

    override fun getFullPage(): FullPageAnnouncement = fullPageAnnouncement

    override fun setFullPage(fullPageAnnouncement: FullPageAnnouncement) {
        this.fullPageAnnouncement = fullPageAnnouncement
    }
}
