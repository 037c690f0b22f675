package app.di5

import app.passenger.data.FavoriteLocationRepositoryImpl
import org.koin.core.scope.Scope
import passenger.api.FavoriteLocationApi

object FavoriteRepositoryFactory :Function2<Scope, fp.a_2, FavoriteLocationApi> {
    override fun invoke(scope: Scope, params: fp.a_2): FavoriteLocationApi {
     // The implementation is exposed only through the FavoriteLocationApi type.
     return FavoriteLocationRepositoryImpl(scope.get())
    }
}
