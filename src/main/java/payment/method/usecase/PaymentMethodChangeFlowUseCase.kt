package payment.method.usecase

import ridestate.GetRideUseCase
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class PaymentMethodChangeFlowUseCase(private val rideUseCase: GetRideUseCase) {
    /**
     * Emits Unit for the first non-null ride and on each later payment-method change.
     */
    fun execute() = rideUseCase.ride.filterNotNull()
        .distinctUntilChangedBy { it.paymentMethod }
        .transformLatest {
            emitAll(flowOf(Unit))
        }

}
