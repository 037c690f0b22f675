package ride.usecase

import payment.PaymentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.payment.InRidePaymentBadge
import payment.mapToPurchaseMethod
import rideui.R
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import wallet.isBNPLSufficient
import wallet.isTapsiWalletSufficient

class GetInRideBadgesState(
    private val creditDataStore: PaymentManager,
    private val rideUseCase: GetRideUseCase,
) {
    fun execute(): Flow<InRidePaymentBadge> {

        // Nothing is emitted until a ride is set; afterwards ride and setting changes both
        // re-emit. A null setting counts as insufficient for both balances.
        return rideUseCase.getRide().filterNotNull().combine(
            creditDataStore.getPaymentSettingFlow(),
        ) { ride, setting ->

            val isBnplSufficient = setting?.isBNPLSufficient(ride.passengerShare) ?: false
            val isTapsiWalletSufficient = setting?.isTapsiWalletSufficient(ride.passengerShare) ?: false
            val purchaseMethod = ride.mapToPurchaseMethod()

            // Branch order matters. A ride already mapped to wallet or BNPL matches first,
            // whatever the balances. The four cash branches cover every balance combination, so
            // else is reached only for non-cash rides mapped to neither.
            when {
                purchaseMethod == PurchaseMethod.TapsiWallet -> {
                    InRidePaymentBadge(
                        infoString = R.string.enough_credit_balance,
                        creditAmount = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                purchaseMethod == PurchaseMethod.BNPL -> {
                    InRidePaymentBadge(
                        infoString = R.string.enough_bnpl_balance,
                        creditAmount = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                // These first three cash branches build identical badges; only the no-balance case
                // differs.
                isBnplSufficient && isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        actionString = R.string.change_payment_method,
                        creditString = R.string.cash,
                        creditAmount = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                isBnplSufficient && !isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        actionString = R.string.change_payment_method,
                        creditString = R.string.cash,
                        creditAmount = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                !isBnplSufficient && isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        actionString = R.string.change_payment_method,
                        creditString = R.string.cash,
                        creditAmount = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                !isBnplSufficient && !isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        actionString = R.string.pay,
                        creditString = R.string.not_enough_balance,
                        creditAmount = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                else -> {
                    // Only this fallback sets shouldShowBadge to true.
                    InRidePaymentBadge(
                        actionString = R.string.empty,
                        creditAmount = ride.passengerShare,
                        shouldShowBadge = true
                    )
                }
            }
        }.distinctUntilChanged()
    }
}
