package di

import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paymentprovider.PaymentProvider
import ride.rate.RideReceiptViewModel
import riderequest.ReceiptDataStore

/**
 * Dispatchers come from the CoroutineDispatcherProvider binding rather than being fixed here; all
 * three dependencies must be registered.
 */
internal object ViewModelRideReceipt : Function2<Scope, ParametersHolder, RideReceiptViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RideReceiptViewModel =
        ride.rate.RideReceiptViewModel(
            rideReceiptDataStore = p1.get<ReceiptDataStore>(),
            paymentProvider = p1.get<PaymentProvider>(),
            dispatcherProvider = p1.get<CoroutineDispatcherProvider>()
        )
}
