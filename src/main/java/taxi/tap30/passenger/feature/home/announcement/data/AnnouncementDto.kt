/*
 * Describes the home-page announcement JSON payload that Gson maps by the serialized keys, with
 * every section nullable, so any missing key leaves its field null.
 */
package taxi.tap30.passenger.feature.home.announcement.data

import androidx.annotation.Keep
import banner.dto.BannerDto
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.BrateNorAds
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.datastore.LoyaltyClubBanner

/**
 * Keep stops shrinking from stripping or renaming this class; several field names differ from
 * their JSON keys, so only the SerializedName values must match the payload.
 */
@Keep
data class AnnouncementDto(
    @SerializedName("fullPage")
    val fullPageAnnouncement: FullPageAnnouncement?,
    @SerializedName("brateNor")
    val brateNorAds: BrateNorAds?,
    @SerializedName("loyaltyClubBanner")
    val loyaltyClubBanner: LoyaltyClubBanner?,
    @SerializedName("topBanner")
    val superAppTopBannerDto: BannerDto?,
    @SerializedName("bottomBanners")
    val superAppInsideBanners: List<BannerDto>?,
    @SerializedName("homePage")
    val homePageItems: HomePageItem?
)
