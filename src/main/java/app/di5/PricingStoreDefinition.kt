package app.di5

import ads.BrateNorAdsDataStore
import app.passenger.data.BrateNorAdsHolderImpl
import org.koin.core.scope.Scope

internal object PricingStoreDefinition :
    (Scope, fp.a_2) -> BrateNorAdsDataStore {
    override fun invoke(
        scope: Scope,
        parametersHolder: fp.a_2
    ): BrateNorAdsDataStore {
        // BrateNorAdsHolderImpl is built with no arguments; nothing is read from the scope.
        return BrateNorAdsHolderImpl()
    }
}
