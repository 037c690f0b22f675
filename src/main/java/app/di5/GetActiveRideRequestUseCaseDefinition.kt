package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.ActiveRideRequestAdapter
import riderequest.GetActiveRideRequestUseCase

object GetActiveRideRequestUseCaseDefinition : (Scope, ParametersHolder) -> GetActiveRideRequestUseCase {
    /**
     * Exposes ActiveRideRequestAdapter as GetActiveRideRequestUseCase; its repository must be
     * resolvable in scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ActiveRideRequestAdapter(
            rideRequestRepository = scope.get()
        )
}
