package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetRideStatusV22UseCase

object ComposedServiceFactory : (Scope, ParametersHolder) -> GetRideStatusV22UseCase {
    /**
     * All ten collaborators are resolved by type on every invocation; if any is missing from the
     * scope, the use case is never constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetRideStatusV22UseCase(
            clientStorage = scope.get(),
            isInRideDataStore = scope.get(),
            gatewayStorage = scope.get(),
            tipStorage = scope.get(),
            appConfigApi = scope.get(),
            updateRideDriverDeafness = scope.get(),
            appReceiptUseCase = scope.get(),
            paymentProvider = scope.get(),
            paymentSettingsApi = scope.get(),
            getRideUseCase = scope.get()
        )
}
