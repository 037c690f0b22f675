package app.di5

import passenger.api.RideApi2
import org.koin.core.scope.Scope
import receipt.ReceiptDataStore
import ride.usecase.GetRideReceipt
import org.koin.core.parameter.ParametersHolder

internal object GetRideReceiptDefinition :
    (Scope, ParametersHolder) -> GetRideReceipt {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetRideReceipt {
        // GetRideStatusDefinition takes this GetRideReceipt as a dependency, so RideApi2 and
        // ReceiptDataStore must resolve for it too.
        return GetRideReceipt(
            rideRepository = scope.get<RideApi2>(),
            rideReceiptDataStore = scope.get<ReceiptDataStore>()
        )
    }
}
