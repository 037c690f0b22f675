/*
 * Checks a given purchase method, or the ride's current one, against the payment settings and ride
 * read at that moment from their state flows.
 */
package payment.method.usecase

import app.driver.isBNPLSufficient
import app.driver.isTapsiWalletSufficient
import app.payment.mapToPurchaseMethod
import ridestate.GetRideUseCase
import payment.PaymentManager
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class PurchaseSufficiencyChecker(
    private val creditDataStore: PaymentManager,
    private val rideUseCase: GetRideUseCase
) {

    fun execute(method: PurchaseMethod? = null, ): Boolean {
        // Both flows must already hold values, or the `!!` throws.
        val paymentSettings = creditDataStore.paymentSettingFlow.value!!
        val ride = rideUseCase.ride.value!!
        val paymentMethod = method ?: ride.mapToPurchaseMethod()
        val isBnplSufficient = paymentSettings.isBNPLSufficient(ride.passengerShare)
        val isTapsiWalletSufficient = paymentSettings.isTapsiWalletSufficient(ride.passengerShare)

        // Wallet, gateway and direct-debit methods give true. Cash gives true only when neither
        // BNPL nor the wallet covers the passenger share. For example, Cash with a wallet that
        // covers it gives false.
        return ((paymentMethod == PurchaseMethod.Cash
                && !isBnplSufficient
                && !isTapsiWalletSufficient)
                || listOf(
            PurchaseMethod.TapsiWallet,
            PurchaseMethod.IPG,
            PurchaseMethod.TaraIPG,
            PurchaseMethod.DirectDebit
        )
            .contains(paymentMethod))
    }
}
