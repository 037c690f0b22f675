/*
 * Immutable holder that groups a ride's passenger share and price, its payment method, an optional
 * wallet type, the payment setting and the tip.
 */
package app.payment

import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.WalletType

data class RideAndPaymentSetting(
    val passengerShare: Long,
    val passengerPrice: Long,
    val ridePaymentMethod: PaymentMethod,
    val rideWalletType: WalletType?,
    val paymentSetting: PaymentSetting,
    val tip: Tip,
)
