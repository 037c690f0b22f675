/*
 * Holds the latest LoyaltyClubBanner in memory.
 */
package app.passenger.data

import app.home.promotions.LoyaltyBannerDataStore
import taxi.tap30.passenger.datastore.LoyaltyClubBanner

class LoyaltyClubBannerStore : LoyaltyBannerDataStore {

    /**
     * Null until the first setBanner, which accepts only non-null banners, so it never returns to
     * null.
     */
    private var banner: LoyaltyClubBanner? = null

    override fun getBanner(): LoyaltyClubBanner? = banner

    override fun setBanner(loyaltyClubBanner: LoyaltyClubBanner) {
        banner = loyaltyClubBanner
    }

}
