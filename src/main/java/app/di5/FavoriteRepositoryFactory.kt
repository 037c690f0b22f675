/*
 * Builds FavoriteLocationRepositoryImpl from one dependency that Koin resolves by its constructor
 * parameter type, and exposes it as FavoriteLocationApi.
 */
package app.di5

import app.passenger.data.FavoriteLocationRepositoryImpl
import org.koin.core.scope.Scope
import passenger.api.FavoriteLocationApi
import org.koin.core.parameter.ParametersHolder

object FavoriteRepositoryFactory :Function2<Scope, ParametersHolder, FavoriteLocationApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteLocationApi {
     return FavoriteLocationRepositoryImpl(scope.get())
    }
}
