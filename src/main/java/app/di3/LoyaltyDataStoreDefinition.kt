/*
 * Returns a new LoyaltyStore as the LoyaltyDataStore binding; the scope and parameters go unused.
 */
package app.di3

import data.store.LoyaltyStore
import loyaltystore.LoyaltyDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoyaltyDataStoreDefinition: Function2<Scope, ParametersHolder, LoyaltyDataStore> =
    lambda@{ _, _ ->
        LoyaltyStore()
    }
