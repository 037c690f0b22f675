package app.di5

import app.triphistory.TripHistoryRepositoryImp
import org.koin.core.scope.Scope

object TripHistoryFactory : Function2<Scope, fp.a_2, TripHistoryRepositoryImp> {
    override fun invoke(scope: Scope, params: fp.a_2): TripHistoryRepositoryImp{
        // The declared result is the concrete class, not an interface type.
        return  TripHistoryRepositoryImp(scope.get())
    }
}
