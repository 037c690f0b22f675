package app.di5

import passenger.api.AppConfigApi
import tip.TipDataStore
import org.koin.core.scope.Scope
import app.store.IsInRideDataStore
import ride.usecase.GetRideStatusV22
import ride.usecase.GetRideReceipt
import ride.usecase.GetRideStatus
import ride.usecase.InRideDeafDriverNotifier
import org.koin.core.parameter.ParametersHolder

internal object GetRideStatusDefinition :
    (Scope, ParametersHolder) -> GetRideStatus {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetRideStatus {
        // Six dependencies come from this scope. GetRideReceipt is built by
        // GetRideReceiptDefinition from RideApi2 and ReceiptDataStore. Any unresolved
        // dependency makes this throw.
        return GetRideStatus(
            fetchRideUseCase = scope.get<GetRideStatusV22>(),
            isInRideDataStore = scope.get<IsInRideDataStore>(),
            tipDataStore = scope.get<TipDataStore>(),
            appRepository = scope.get<AppConfigApi>(),
            updateRideDriverDeafness = scope.get<InRideDeafDriverNotifier>(),
            getRideReceipt = scope.get<GetRideReceipt>()
        )
    }

}
