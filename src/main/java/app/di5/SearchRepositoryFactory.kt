/*
 * Provides SearchRepositoryImpl typed as SearchApi2, injecting its api argument resolved by type
 * from the Koin scope.
 */
package app.di5

import app.passenger.data.SearchRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.SearchApi2

object SearchRepositoryFactory : (Scope, ParametersHolder) -> SearchApi2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchApi2 =
        SearchRepositoryImpl(api = scope.get())
}
