/*
 * Implements the payment gateway over PaymentApi, using the mapper functions to turn domain values
 * into request DTOs and responses back into entities. It keeps the transaction from the latest
 * ride payment update in memory, and getToken reads its token until invalidateToken clears it.
 * initPayment leaves this stored transaction untouched.
 */
package app.payment.data

import app.driver.toRide
import app.payment.api.PaymentApi
import passenger.api.PaymentGatewayApi
import taxi.tap30.api.UpdatePaymentMethodRequestDto
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

class PaymentRepositoryImp(
    val api: PaymentApi
) : PaymentGatewayApi {
    // Last transaction returned by a payment method update; source of the current token.
    private var transaction: PaymentTransaction? = null
    /**
     * Null before any update, after invalidateToken, or when the last update returned no
     * transaction.
     */
    override fun getToken(): String? = transaction?.token

    override suspend fun initPayment(paymentInfo: PaymentInfo): PaymentTransaction {
        val dto = mapToInitPaymentRequestDto(paymentInfo)
        return api.initiatePayment(dto).data
            .let {
                it.paymentTransaction.mapToPaymentOnlineTransaction()
            }
    }

    override fun invalidateToken() {
        transaction = null
    }

    override suspend fun updateRidePaymentMethod(
        rideId: RideId,
        payment: Payment,
        amount: Int
    ): Pair<Ride, PaymentTransaction?> {
        val dto = UpdatePaymentMethodRequestDto(mapToPaymentDto(payment, amount))
        val response = api.updatePaymentMethod(rideId.id, dto).data

        // Overwritten on every update, even with null, so an older token is dropped.
        transaction = response.paymentTransaction?.mapToPaymentTransaction()

        return response.ride.toRide() to
            response.paymentTransaction?.mapToPaymentTransaction()
    }
}
