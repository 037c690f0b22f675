/*
 * Binds FavoriteCandidateStore to SharedActivityRepositoryImp, whose one constructor dependency
 * Koin resolves from the scope by parameter type; parameters are ignored.
 */
package app.di5

import app.passenger.data.SharedActivityRepositoryImp
import org.koin.core.scope.Scope
import passenger.api.FavoriteCandidateStore
import org.koin.core.parameter.ParametersHolder

object LocationRepositoryFactory : Function2<Scope, ParametersHolder, FavoriteCandidateStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteCandidateStore {
        return SharedActivityRepositoryImp(scope.get())
    }
}
