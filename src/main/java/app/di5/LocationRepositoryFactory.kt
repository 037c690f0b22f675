package app.di5

import app.passenger.data.SharedActivityRepositoryImp
import org.koin.core.scope.Scope
import passenger.api.FavoriteCandidateStore

object LocationRepositoryFactory : Function2<Scope, fp.a_2, FavoriteCandidateStore> {
    override fun invoke(scope: Scope, params: fp.a_2): FavoriteCandidateStore {
        // Koin resolves the constructor argument by its parameter type and throws if no binding
        // exists.
        return SharedActivityRepositoryImp(scope.get())
    }
}
