package app.di5

import app.home.promotions.BrateNorAdsDataStore
import app.passenger.data.BrateNorAdsHolderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object BrateNorAdsDataStoreDefinition :
    (Scope, ParametersHolder) -> BrateNorAdsDataStore {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BrateNorAdsDataStore {
        // BrateNorAdsHolderImpl is built with no arguments; nothing is read from the scope.
        return BrateNorAdsHolderImpl()
    }
}
