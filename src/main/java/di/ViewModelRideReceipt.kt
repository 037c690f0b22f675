/*
 * Creates RideReceiptViewModel from ReceiptDataStore, PaymentProvider passed as rateDataStore, and
 * the dispatcher provider, all taken from the scope with no caller parameters.
 */
package di

import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rate.PaymentProvider
import ride.rate.RideReceiptViewModel
import receipt.ReceiptDataStore

internal object ViewModelRideReceipt : Function2<Scope, ParametersHolder, RideReceiptViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideReceiptViewModel =
        ride.rate.RideReceiptViewModel(
            rideReceiptDataStore = scope.get<ReceiptDataStore>(),
            rateDataStore = scope.get<PaymentProvider>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        )
}
