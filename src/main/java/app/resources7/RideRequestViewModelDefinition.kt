/*
 * Wires RideRequestViewModel from seven scope lookups covering hints storage, ride creation, event
 * logging, user data, profile fetching, credit history and dispatchers.
 */
package app.resources7

import app.credit.ProfitCreditHistoryRepository
import app.flow.CoroutineDispatcherProvider
import hints.HintsDataStore
import app.ride.CreateRideRequest
import app.passenger.ride.UserRepository
import flow.action.RideRequestEventLoggerUseCase
import app.torvavex.RideRequestViewModel
import app.session.FetchProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideRequestViewModelDefinition : Function2<Scope, ParametersHolder, RideRequestViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestViewModel {
        // The arguments are positional, so their order must follow the constructor's parameter
        // order; each lookup is unqualified, and any missing binding aborts the whole
        // construction.
        return RideRequestViewModel(
            scope.get(HintsDataStore::class, null, null),
            scope.get(CreateRideRequest::class, null, null),
            scope.get(RideRequestEventLoggerUseCase::class, null, null),
            scope.get(UserRepository::class, null, null),
            scope.get(FetchProfileUseCase::class, null, null),
            scope.get(ProfitCreditHistoryRepository::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null),
        )
    }
}
