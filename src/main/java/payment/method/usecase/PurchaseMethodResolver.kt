/*
 * Chooses which purchase method to preselect for a ride from the payment setting, the ride's
 * stored method or an explicit one, and indexing. Wallet sufficiency here is checked against
 * passengerShare alone. A positive indexing pushes wallet and direct-debit rides towards an online
 * method even when the wallet would suffice.
 */
package payment.method.usecase

import app.driver.isBNPLSufficient
import app.driver.isTapsiWalletSufficient
import app.payment.RideAndPaymentSetting
import app.payment.extractPurchaseMethod
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class PurchaseMethodResolver {


    /**
     * The first true flag wins, in the order Cash, DirectDebit, TaraIPG, IPG. If none is true, the
     * result is TapsiWallet.
     */
    fun purchaseMethodFromFlags(
        isCash: Boolean,
        isDirectDebit: Boolean,
        isIpg: Boolean,
        isTaraIpg: Boolean
    ): PurchaseMethod = when {
        isCash -> PurchaseMethod.Cash
        isDirectDebit -> PurchaseMethod.DirectDebit
        isTaraIpg -> PurchaseMethod.TaraIPG
        isIpg -> PurchaseMethod.IPG
        else -> PurchaseMethod.TapsiWallet
    }

    fun getSelectedItem(
        rideAndPaymentSetting: RideAndPaymentSetting,
        method: PurchaseMethod?,
        indexing: Int = 0,
    ): PurchaseMethod {
        val bnplSufficient =
            rideAndPaymentSetting.paymentSetting.isBNPLSufficient(rideAndPaymentSetting.passengerShare)

        val tapsiWalletIsSufficient =
            rideAndPaymentSetting.paymentSetting.isTapsiWalletSufficient(rideAndPaymentSetting.passengerShare)

        val directDebitStatusIsActive =
            rideAndPaymentSetting.paymentSetting.directDebitInfo?.status == Contract.Status.Active

        val directDebitStatusIsDailyLimitReached =
            rideAndPaymentSetting.paymentSetting.directDebitInfo?.status == Contract.Status.DailyLimitReached

        val bralaVexIsActive = rideAndPaymentSetting.paymentSetting.bralaVexIsActive

        val anySufficient = bnplSufficient || tapsiWalletIsSufficient


        val paymentMethod = method ?: rideAndPaymentSetting.extractPurchaseMethod()


        return when (paymentMethod) {
            PurchaseMethod.BNPL -> paymentMethod

            PurchaseMethod.TapsiWallet,
            PurchaseMethod.DirectDebit ->
                when {
                    // The three cases share the condition that the wallet is short or indexing is
                    // positive, and are tried in the order direct debit, bralaVex, daily limit.
                    // Example: direct debit Active, wallet sufficient, indexing 0 falls to
                    // TapsiWallet.
                    directDebitStatusIsActive && (!tapsiWalletIsSufficient || indexing > 0) ->
                        PurchaseMethod.DirectDebit

                    bralaVexIsActive && (!tapsiWalletIsSufficient || indexing > 0) ->
                        PurchaseMethod.TaraIPG

                    directDebitStatusIsDailyLimitReached && (!tapsiWalletIsSufficient || indexing > 0) ->
                        PurchaseMethod.IPG

                    else -> PurchaseMethod.TapsiWallet
                }


            // Cash stays selected while BNPL or the wallet covers the share. Otherwise an active
            // direct debit gives DirectDebit, then an active bralaVex gives TaraIPG, then a
            // reached daily limit gives IPG. With none of these, the result is TapsiWallet.
            PurchaseMethod.Cash ->
                purchaseMethodFromFlags(
                    anySufficient,
                    directDebitStatusIsActive,
                    directDebitStatusIsDailyLimitReached,
                    bralaVexIsActive
                )


            // A wallet that covers the share at indexing 0 replaces either IPG kind.
            PurchaseMethod.IPG, PurchaseMethod.TaraIPG ->

                if (tapsiWalletIsSufficient && indexing == 0) PurchaseMethod.TapsiWallet else paymentMethod
        }
    }
}
