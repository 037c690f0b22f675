package di

import app.flow.CoroutineDispatcherProvider
import home.HomeViewModelState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.ClearRideRatingUseCase
import ride.SetRideRatingStatusUseCase

/**
 * Combines the two rating use cases with CoroutineDispatcherProvider; definition parameters are
 * not read, so none need be passed.
 */
internal object ViewModelHomeViewModelState : Function2<Scope, ParametersHolder, HomeViewModelState> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HomeViewModelState =
        home.HomeViewModelState(
            setRideRatingStatusUseCase = p1.get<SetRideRatingStatusUseCase>(),
            clearRideRatingUseCase = p1.get<ClearRideRatingUseCase>(),
            dispatcherProvider = p1.get<CoroutineDispatcherProvider>()
        )
}
