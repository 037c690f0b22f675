/*
 * Streams the in-ride payment badge by combining the current ride with the payment settings flow.
 * Once a non-null ride and a setting have both arrived, every new emission from either source runs
 * the same steps. The ride's passenger share is tested against BNPL and wallet sufficiency, and
 * the ride is mapped to a purchase method. A top-to-bottom when-chain then picks the badge texts
 * and visibility. distinctUntilChanged drops a badge equal to the one just emitted, so collectors
 * only react to real changes.
 */
package ride.usecase

import payment.PaymentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.payment.InRidePaymentBadge
import app.payment.mapToPurchaseMethod
import rideui.R
import ridestate.GetRideUseCase
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import app.driver.isBNPLSufficient
import app.driver.isTapsiWalletSufficient

class GetInRideBadgesState(
    private val creditDataStore: PaymentManager,
    private val rideUseCase: GetRideUseCase,
) {
    fun execute(): Flow<InRidePaymentBadge> {

        // filterNotNull holds everything back until a ride exists. combine also waits for the
        // first payment setting, then recomputes whenever either flow emits.
        return rideUseCase.getRide().filterNotNull().combine(
            creditDataStore.getPaymentSettingFlow(),
        ) { ride, setting ->

            val isBnplSufficient = setting?.isBNPLSufficient(ride.passengerShare) ?: false
            // A null setting makes both flags false, so a cash ride then lands in the
            // not-enough-balance branch.
            val isTapsiWalletSufficient = setting?.isTapsiWalletSufficient(ride.passengerShare) ?: false
            val purchaseMethod = ride.mapToPurchaseMethod()

            when {
                // Branches are tested in order, so a ride mapped to TapsiWallet or BNPL gets its
                // green badge whatever the sufficiency flags say.
                purchaseMethod == PurchaseMethod.TapsiWallet -> {
                    InRidePaymentBadge(
                        greenBadgeRes = R.string.enough_credit_balance,
                        price = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                purchaseMethod == PurchaseMethod.BNPL -> {
                    InRidePaymentBadge(
                        greenBadgeRes = R.string.enough_bnpl_balance,
                        price = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                // This branch and the next two cover a cash ride where at least one balance covers
                // the passenger share. All three build the same badge: a change-payment-method
                // button with a red cash badge. For example, BNPL sufficient and wallet not
                // sufficient matches the next branch.
                isBnplSufficient && isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        buttonTextRes = R.string.change_payment_method,
                        redBadgeRes = R.string.cash,
                        price = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                isBnplSufficient && !isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        buttonTextRes = R.string.change_payment_method,
                        redBadgeRes = R.string.cash,
                        price = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                !isBnplSufficient && isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        buttonTextRes = R.string.change_payment_method,
                        redBadgeRes = R.string.cash,
                        price = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                // Only a cash ride with neither balance sufficient gets the pay button and the
                // not-enough-balance red badge.
                !isBnplSufficient && !isTapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> {
                    InRidePaymentBadge(
                        buttonTextRes = R.string.pay,
                        redBadgeRes = R.string.not_enough_balance,
                        price = ride.passengerShare,
                        shouldShowBadge = false
                    )
                }
                else -> {
                    // Reached by any ride that is not cash and is mapped to neither TapsiWallet
                    // nor BNPL. This is the only branch that sets shouldShowBadge to true.
                    InRidePaymentBadge(
                        buttonTextRes = R.string.empty,
                        price = ride.passengerShare,
                        shouldShowBadge = true
                    )
                }
            }
        }.distinctUntilChanged()
    }
}
