package passenger.api

import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

interface PaymentGatewayApi {
    fun getToken(): String?

    suspend fun initPayment(paymentInfo: PaymentInfo): PaymentTransaction

    /**
     * Pairs with getToken.
     */
    fun invalidateToken()

    /**
     * amount is an int; the result is the updated Ride and its PaymentTransaction, null when the
     * method needs no online payment.
     */
    suspend fun updateRidePaymentMethod(rideId: RideId, payment: Payment, amount: Int): Pair<Ride, PaymentTransaction?>
}
