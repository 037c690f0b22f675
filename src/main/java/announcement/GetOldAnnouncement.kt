/*
 * Fetches the old announcement through the source and hands each present part to its own data
 * store before returning the announcement unchanged. Parts that are null are skipped, leaving
 * their stores as they were, and a null announcement stores nothing.
 */
package announcement

import app.home.promotions.BrateNorAdsDataStore
import app.home.promotions.FullPageAnnouncementDataStore
import app.home.promotions.HomePageDataStore
import app.home.promotions.LoyaltyBannerDataStore
import taxi.tap30.passenger.feature.home.announcement.domain.Announcement

class GetOldAnnouncement(
    private val announcementRepository: AnnouncementSource,
    private val loyaltyBannerDataStore: LoyaltyBannerDataStore,
    private val brateNorAdsDataStore: BrateNorAdsDataStore,
    private val fullPageAnnouncementDataStore: FullPageAnnouncementDataStore,
    private val homePageAnnouncementDataStore: HomePageDataStore
) {

    suspend fun execute(): Announcement? {
        val announcement = announcementRepository.getOldAnnouncement()
        announcement?.apply {
            brateNorAds?.run {
                brateNorAdsDataStore.setBrateNorAds(this)
            }
            loyaltyClubBanner?.run {
                loyaltyBannerDataStore.setBanner(this)
            }
            fullPageAnnouncement?.run {
                fullPageAnnouncementDataStore.setFullPage(this)
            }
            // The store takes a list, so the single home page item is wrapped in a one-element
            // list.
            homePageItem?.let {
                homePageAnnouncementDataStore.setHomePage(
                    listOf(it)
                )
            }
        }
        return announcement
    }
}
