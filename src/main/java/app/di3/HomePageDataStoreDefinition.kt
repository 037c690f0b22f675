/*
 * Returns a fresh HomePageStore as the HomePageDataStore binding, with no dependencies taken from
 * the scope.
 */
package app.di3

import app.passenger.data.HomePageStore
import app.home.promotions.HomePageDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HomePageDataStoreDefinition: Function2<Scope, ParametersHolder, HomePageDataStore> =
    lambda@{ _, _ ->
        HomePageStore()
    }
