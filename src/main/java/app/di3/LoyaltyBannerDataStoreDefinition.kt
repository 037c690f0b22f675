/*
 * Supplies a new LoyaltyClubBannerStore under the LoyaltyBannerDataStore type, taking nothing from
 * the scope or the parameters.
 */
package app.di3

import app.passenger.data.LoyaltyClubBannerStore
import app.home.promotions.LoyaltyBannerDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoyaltyBannerDataStoreDefinition: Function2<Scope, ParametersHolder, LoyaltyBannerDataStore> =
    lambda@{ _, _ ->
        LoyaltyClubBannerStore()
    }
