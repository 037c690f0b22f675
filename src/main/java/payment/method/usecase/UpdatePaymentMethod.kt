/*
 * Sets the current ride's payment method on the server, refreshes the payment settings and then
 * stores the returned ride locally. It returns the requested method with any gateway transaction
 * from the response.
 */
package payment.method.usecase

import ridestate.GetRideUseCase
import ridestate.PaymentSettingsApi
import ridestate.getRideId
import passenger.api.PaymentGatewayApi
import payment2.Action
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class UpdatePaymentMethod(
    private val paymentRepository: PaymentGatewayApi,
    private val setRideUseCase: PaymentSettingsApi,
    private val getRideUseCase: GetRideUseCase,
    private val fetchPaymentSettingUseCase: Action,
) {
    suspend fun execute(
        purchaseMethod: PurchaseMethod,
        retries: Int,
    ): Pair<PurchaseMethod, PaymentTransaction?> {
        // This throws if there is no ride id, and retries goes to the gateway call unchanged.
        val (ride, ipg) = paymentRepository.updateRidePaymentMethod(
            getRideUseCase.getRideId()!!,
            Payment(purchaseMethod),
            retries
        )
        fetchPaymentSettingUseCase.execute()
        setRideUseCase.setRide(ride)
        return Pair(purchaseMethod, ipg)
    }
}
