/*
 * Keeps one BrateNorAds value in memory only; the getter returns null until the first set, and
 * each later set replaces the value.
 */
package app.passenger.data

import app.home.promotions.BrateNorAdsDataStore
import taxi.tap30.passenger.datastore.BrateNorAds

class BrateNorAdsHolderImpl : BrateNorAdsDataStore {

    private var brateNorAds: BrateNorAds? = null

    override fun getBrateNorAds(): BrateNorAds? = brateNorAds

    override fun setBrateNorAds(brateNorAds: BrateNorAds) {
        this.brateNorAds = brateNorAds
    }
}
