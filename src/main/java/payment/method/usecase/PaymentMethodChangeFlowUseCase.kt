package payment.method.usecase

import ridestate.GetRideUseCase
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class PaymentMethodChangeFlowUseCase(private val rideUseCase: GetRideUseCase) {
    /**
     * Emits Unit on each payment-method change of the ride, not for the payment method it starts with.
     */
    fun execute() = rideUseCase.ride.filterNotNull()
        .distinctUntilChangedBy { it.paymentMethod }
        .drop(1)
        .transformLatest {
            emitAll(flowOf(Unit))
        }

}
