/*
 * Decides whether the ride's purchase method, or an explicitly given one, covers the passenger
 * share. It returns Sufficient, or InSufficient naming the method to top up with. getPaymentStatus
 * computes the sufficiency and activity flags once and branches on the method. For insufficient
 * cases it picks a method through fallbackMethod, methodForWallet or the method itself, then
 * passes it to buildInsufficientStatus, which computes the missing amount. Here wallet sufficiency
 * is tested against passengerShare plus indexing, so a nonzero indexing raises the bar.
 */
package payment.method.usecase

import app.driver.isBNPLSufficient
import app.driver.isTapsiWalletSufficient
import app.payment.PaymentCheck
import app.payment.RideAndPaymentSetting
import app.payment.extractPurchaseMethod
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.Tip

/**
 * Calculates payment status (sufficient/insufficient)
 *
 */
class PaymentStatusCalculator {

    /**
     * DirectDebit or TaraIPG is chosen only when no method was passed by the caller. Any explicit
     * method falls through to IPG.
     */
    fun fallbackMethod(
        isDirectDebitActive: Boolean,
        method: PurchaseMethod?,
        isBralaVexActive: Boolean
    ): PurchaseMethod {
        return when {
            isDirectDebitActive && method == null -> PurchaseMethod.DirectDebit
            isBralaVexActive && method == null -> PurchaseMethod.TaraIPG
            else -> PurchaseMethod.IPG
        }
    }

    /**
     * Priority is direct debit, then TaraIPG, then IPG.
     */
    fun methodForWallet(
        directDebitStatusIsActive: Boolean,
        bralaVexIsActive: Boolean
    ): PurchaseMethod {
        return when {
            directDebitStatusIsActive -> PurchaseMethod.DirectDebit
            bralaVexIsActive -> PurchaseMethod.TaraIPG
            else -> PurchaseMethod.IPG
        }
    }

    /**
     * Example: credit 30,000, share 50,000, indexing 0 gives passengerShare 20,000. With credit
     * 60,000 and indexing 2, the shortfall is 0 and the result is 2.
     */
    fun buildInsufficientStatus(
        method: PurchaseMethod,
        paymentSetting: PaymentSetting,
        passengerShare: Long,
        passengerPrice: Long,
        tip: Tip,
        indexing: Int
    ): PaymentCheck.InSufficient {
        // tip.amount is nullable, so the tip field is null when no tip amount is set.
        val tapsiCredit = paymentSetting.tapsiCreditInfo.amount
        val amountNeedToIncrease = if (tapsiCredit < passengerShare)
            passengerShare - tapsiCredit
        else
            0L
        return PaymentCheck.InSufficient(
            method,
            price = passengerPrice.toInt(),
            tip = tip.amount?.toInt(),
            balance = tapsiCredit,
            passengerShare = amountNeedToIncrease + indexing
        )
    }


    fun getPaymentStatus(
        rideWithPaymentSetting: RideAndPaymentSetting,
        method: PurchaseMethod? = null,
        indexing: Int = 0
    ): PaymentCheck {

        val bnplSufficient =
            rideWithPaymentSetting.paymentSetting.isBNPLSufficient(rideWithPaymentSetting.passengerShare)
        val tapsiWalletIsSufficient =
            rideWithPaymentSetting.paymentSetting.isTapsiWalletSufficient(rideWithPaymentSetting.passengerShare + indexing)
        // A null directDebitInfo counts as not active.
        val directDebitStatusIsActive =
            rideWithPaymentSetting.paymentSetting.directDebitInfo?.status == Contract.Status.Active

        val bralaVexIsActive = rideWithPaymentSetting.paymentSetting.bralaVexIsActive

        // An explicit method overrides the one stored on the ride.
        val paymentMethod = method ?: rideWithPaymentSetting.extractPurchaseMethod()

        return when (paymentMethod) {
            // BNPL is reported Sufficient without consulting bnplSufficient.
            PurchaseMethod.BNPL -> PaymentCheck.Sufficient(
                purchaseMethod = paymentMethod,
                price = rideWithPaymentSetting.passengerShare
            )

            // For the insufficient path, fallbackMethod receives the raw method argument, not
            // paymentMethod. This keeps its null check meaningful.
            PurchaseMethod.Cash -> {
                if (bnplSufficient || tapsiWalletIsSufficient) {
                    PaymentCheck.Sufficient(
                        purchaseMethod = paymentMethod,
                        price = rideWithPaymentSetting.passengerShare
                    )
                } else {
                    buildInsufficientStatus(
                        method = fallbackMethod(
                            directDebitStatusIsActive,
                            method,
                            bralaVexIsActive
                        ),
                        paymentSetting = rideWithPaymentSetting.paymentSetting,
                        passengerShare = rideWithPaymentSetting.passengerShare,
                        passengerPrice = rideWithPaymentSetting.passengerPrice,
                        tip = rideWithPaymentSetting.tip,
                        indexing = indexing,
                    )
                }
            }



            PurchaseMethod.TapsiWallet-> {
                // A nonzero indexing always sends the wallet to the insufficient path, even with
                // enough credit.
                if (tapsiWalletIsSufficient && indexing == 0) {
                    PaymentCheck.Sufficient(
                        purchaseMethod = paymentMethod,
                        price = rideWithPaymentSetting.passengerShare
                    )
                } else {
                    buildInsufficientStatus(
                        method = methodForWallet(
                            directDebitStatusIsActive,
                            bralaVexIsActive
                        ),
                        paymentSetting = rideWithPaymentSetting.paymentSetting,
                        passengerShare = rideWithPaymentSetting.passengerShare,
                        passengerPrice = rideWithPaymentSetting.passengerPrice,
                        tip = rideWithPaymentSetting.tip,
                        indexing = indexing,
                    )
                }
            }


            PurchaseMethod.DirectDebit -> {
                // A sufficient wallet turns a direct-debit ride into a TapsiWallet Sufficient,
                // with no indexing condition here.
                if (tapsiWalletIsSufficient) {
                    PaymentCheck.Sufficient(
                        purchaseMethod = PurchaseMethod.TapsiWallet,
                        price = rideWithPaymentSetting.passengerShare
                    )
                } else {
                    buildInsufficientStatus(
                        method = PurchaseMethod.DirectDebit,
                        paymentSetting = rideWithPaymentSetting.paymentSetting,
                        passengerShare = rideWithPaymentSetting.passengerShare,
                        passengerPrice = rideWithPaymentSetting.passengerPrice,
                        tip = rideWithPaymentSetting.tip,
                        indexing = indexing
                    )
                }
            }


            // Both IPG kinds switch to the wallet only when it suffices and indexing is 0.
            // Otherwise they keep their own method for top-up.
            PurchaseMethod.IPG, PurchaseMethod.TaraIPG -> {
                if (tapsiWalletIsSufficient && indexing == 0) {

                    PaymentCheck.Sufficient(
                        purchaseMethod = PurchaseMethod.TapsiWallet,
                        price = rideWithPaymentSetting.passengerShare
                    )
                } else {
                    buildInsufficientStatus(
                        method = paymentMethod,
                        paymentSetting = rideWithPaymentSetting.paymentSetting,
                        passengerShare = rideWithPaymentSetting.passengerShare,
                        passengerPrice = rideWithPaymentSetting.passengerPrice,
                        tip = rideWithPaymentSetting.tip,
                        indexing = indexing
                    )
                }
            }
        }
    }
}
