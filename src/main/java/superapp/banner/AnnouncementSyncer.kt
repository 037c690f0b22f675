/*
 * Pulls the current announcement from its source and copies its parts into three separate stores,
 * then returns the announcement unchanged. A null announcement writes nothing and is returned as
 * null.
 */
package superapp.banner

import announcement.AnnouncementSource
import app.home.promotions.BrateNorAdsDataStore
import app.home.promotions.FullPageAnnouncementDataStore
import app.home.promotions.LoyaltyBannerDataStore
import taxi.tap30.passenger.feature.home.announcement.domain.Announcement

class AnnouncementSyncer(
    private val announcementRepository: AnnouncementSource,
    private val loyaltyBannerDataStore: LoyaltyBannerDataStore,
    private val brateNorAdsDataStore: BrateNorAdsDataStore,
    private val fullPageAnnouncementDataStore: FullPageAnnouncementDataStore,
) {
    // Fetches the announcement and stores each present part in its data store.
    suspend fun execute(): Announcement? = announcementRepository.getAnnouncement().also {
        // A missing part leaves that store's earlier value in place rather than clearing it. The
        // three writes do not depend on each other's order.
        it?.brateNorAds?.let { brateNorAdsDataStore.brateNorAds = it }
        it?.loyaltyClubBanner?.let { loyaltyBannerDataStore.banner = it }
        it?.fullPageAnnouncement?.let { fullPageAnnouncementDataStore.fullPage = it }
    }
}
