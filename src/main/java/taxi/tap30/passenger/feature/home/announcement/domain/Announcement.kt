/*
 * Holds the domain form of the announcement sections, where banners are Banner values instead of
 * BannerDto and other sections reuse the DTO's datastore types.
 */
package taxi.tap30.passenger.feature.home.announcement.domain

import androidx.annotation.Keep
import superapp.banner.Banner
import taxi.tap30.passenger.datastore.BrateNorAds
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.datastore.LoyaltyClubBanner

/**
 * Any section may be null, and the bottom banner list can be null rather than empty.
 */
@Keep
data class Announcement(
    val fullPageAnnouncement: FullPageAnnouncement?,
    val brateNorAds: BrateNorAds?,
    val loyaltyClubBanner: LoyaltyClubBanner?,
    val superAppTopBanner: Banner?,
    val superAppBottomBanners: List<Banner>?,
    val homePageItem: HomePageItem?,
)
