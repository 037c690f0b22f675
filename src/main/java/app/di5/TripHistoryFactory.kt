package app.di5

import app.triphistory.TripHistoryRepositoryImp
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TripHistoryFactory : Function2<Scope, ParametersHolder, TripHistoryRepositoryImp> {
    override fun invoke(scope: Scope, params: ParametersHolder): TripHistoryRepositoryImp{
        // The declared result is the concrete class, not an interface type.
        return  TripHistoryRepositoryImp(scope.get())
    }
}
