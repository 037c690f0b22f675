package app.home.promotions;

import taxi.tap30.passenger.datastore.BrateNorAds;

/**
 * Get/set pair for one BrateNorAds; storage and null handling belong to each implementation.
 */
public interface BrateNorAdsDataStore {
    void setBrateNorAds(BrateNorAds brateNorAds);

    BrateNorAds getBrateNorAds();
}
