/*
 * Maps a ride's payment method and wallet type to a PurchaseMethod, once for RideAndPaymentSetting
 * and once for Ride. Both functions follow the same rules, so a change to one should be made in
 * the other too.
 */
package app.payment

import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.WalletType

fun RideAndPaymentSetting.extractPurchaseMethod(): PurchaseMethod {
    return when (ridePaymentMethod) {
        PaymentMethod.Cash -> PurchaseMethod.Cash
        else -> when (rideWalletType) {
            null -> PurchaseMethod.Cash
            WalletType.BNPL -> PurchaseMethod.BNPL
            WalletType.TapsiWallet -> PurchaseMethod.TapsiWallet
        }
    }
}

fun Ride.mapToPurchaseMethod(): PurchaseMethod {
    return when (paymentMethod) {
        PaymentMethod.Cash -> PurchaseMethod.Cash
        else -> when (walletType) {
            null -> PurchaseMethod.Cash
            WalletType.BNPL -> PurchaseMethod.BNPL
            WalletType.TapsiWallet -> PurchaseMethod.TapsiWallet
        }
    }
}
