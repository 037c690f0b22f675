/*
 * Getter and setter contract for one stored LoyaltyClubBanner value.
 */
package app.home.promotions;

import taxi.tap30.passenger.datastore.LoyaltyClubBanner;

public interface LoyaltyBannerDataStore {
    LoyaltyClubBanner getBanner();

    void setBanner(LoyaltyClubBanner loyaltyBanner);
}
