/*
 * Builds HomeViewModelState from the rating status setter, the rating clearer and the dispatcher
 * provider, all resolved from the scope; parameters are ignored.
 */
package di

import app.flow.CoroutineDispatcherProvider
import home.HomeViewModelState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.ClearRideRatingUseCase
import ride.SetRideRatingStatusUseCase

internal object ViewModelHomeViewModelState : Function2<Scope, ParametersHolder, HomeViewModelState> {
    /**
     * Named arguments are evaluated in written order, so an unregistered
     * SetRideRatingStatusUseCase fails before the others are looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModelState =
        home.HomeViewModelState(
            setRideRatingStatusUseCase = scope.get<SetRideRatingStatusUseCase>(),
            clearRideRatingUseCase = scope.get<ClearRideRatingUseCase>(),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        )
}
