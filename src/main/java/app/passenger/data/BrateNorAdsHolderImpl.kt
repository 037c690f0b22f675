package app.passenger.data

import passenger.datastore.FindingDriverAdsDataStore
import taxi.tap30.passenger.datastore.BrateNorAds

class BrateNorAdsHolderImpl : FindingDriverAdsDataStore {

    /**
     * Held in memory only: null until first set, and lost with this instance.
     */
    private var brateNorAds: BrateNorAds? = null

    override fun getBrateNorAds(): BrateNorAds? = brateNorAds

    override fun setBrateNorAds(brateNorAds: BrateNorAds) {
        this.brateNorAds = brateNorAds
    }
}
