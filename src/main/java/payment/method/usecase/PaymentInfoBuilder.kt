/*
 * Computes a WalletBalanceStatus for each of six purchase methods and packs them into PaymentData
 * with the ride's current purchase method. The inputs are the payment setting, the ride's
 * passenger share (as the debt) and indexing. Each state function is independent, and
 * getPaymentInfo calls all six once. The rules share one pattern: when the Tapsi wallet covers the
 * debt and indexing is 0, the online methods stay Pending. When direct debit or bralaVex is
 * active, the wallet itself is only Available in that same case.
 */
package payment.method.usecase

import app.driver.isBNPLSufficient
import app.driver.isTapsiWalletSufficient
import app.payment.PaymentData
import app.payment.PurchaseMethodInfo
import app.payment.RideAndPaymentSetting
import app.payment.WalletBalanceStatus
import app.payment.extractPurchaseMethod
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * Builds PaymentData with balance statuses for all payment methods
 */
class PaymentInfoBuilder {

    /**
     * With no BNPL contract the result is Pending. A recharge reminder is checked before
     * sufficiency, so it makes BNPL Unavailable even when the balance would cover the debt.
     */
    fun bnplState(paymentSetting: PaymentSetting, debtAmount: Long): WalletBalanceStatus {
        val bnpl = paymentSetting.bnplInfo.contract ?: return WalletBalanceStatus.Pending
        val clearPurchases = paymentSetting.isBNPLSufficient(debtAmount)
        val hasReminder = bnpl.recharge.reminder != null
        return when {
            hasReminder -> WalletBalanceStatus.Unavailable
            clearPurchases -> WalletBalanceStatus.Available(amount = bnpl.balance)
            else -> WalletBalanceStatus.InSufficient(bnpl.balance)
        }
    }

    /**
     * Cash is reported as Available(0) when BNPL or the Tapsi wallet can cover the debt, otherwise
     * Pending.
     */
    fun cashState(paymentSetting: PaymentSetting, debtAmount: Long): WalletBalanceStatus {
        val sufficient = paymentSetting.isBNPLSufficient(debtAmount) ||
            paymentSetting.isTapsiWalletSufficient(debtAmount)
        return if (sufficient) WalletBalanceStatus.Available(0) else WalletBalanceStatus.Pending
    }

    fun directDebitState(
        paymentSetting: PaymentSetting,
        debtAmount: Long,
        indexing: Int,
    ): WalletBalanceStatus {
        val hasTapsi = paymentSetting.isTapsiWalletSufficient(debtAmount)
        val direct = paymentSetting.directDebitInfo
        return when {
            // && binds tighter than ||. So the result is Pending if the wallet covers the debt
            // with indexing 0, or if there is no direct-debit info at all.
            hasTapsi && indexing == 0 || direct == null -> WalletBalanceStatus.Pending
            else -> when (direct.status) {
                Contract.Status.DailyLimitReached -> WalletBalanceStatus.Unavailable
                Contract.Status.Inactive -> WalletBalanceStatus.Unknown
                Contract.Status.Expired -> WalletBalanceStatus.Loading
                else -> WalletBalanceStatus.Available(direct.maxTransactionAmount.value)
            }
        }
    }

    /**
     * Pending when the wallet covers the debt at indexing 0, or when neither direct debit nor
     * bralaVex is active. Otherwise the amount shown is the Tapsi credit balance.
     */
    fun ipgState(paymentSetting: PaymentSetting, debtAmount: Long, indexing: Int): WalletBalanceStatus {
        return if (
            paymentSetting.isTapsiWalletSufficient(debtAmount) && indexing == 0 ||
            (!paymentSetting.directDebitIsActive && !paymentSetting.bralaVexIsActive)
        ) {
            WalletBalanceStatus.Pending
        } else {
            WalletBalanceStatus.Available(paymentSetting.tapsiCreditInfo.amount)
        }
    }

    fun tapsiWalletState(
        paymentSetting: PaymentSetting,
        debtAmount: Long,
        indexing: Int,
    ): WalletBalanceStatus {
        val tapsiWalletSufficient = paymentSetting.isTapsiWalletSufficient(debtAmount)

        // needsFallback means another online method exists to top up the wallet.
        val needsFallback = paymentSetting.directDebitIsActive ||
            paymentSetting.bralaVexIsActive
        // With no fallback, the wallet is Available even when it is short. With a fallback, it is
        // Available only if it covers the debt at indexing 0. Example: direct debit active, wallet
        // sufficient, indexing 1 gives Pending.
        return when {
            needsFallback && tapsiWalletSufficient && indexing == 0 ->
                WalletBalanceStatus.Available(paymentSetting.tapsiCreditInfo.amount)
            needsFallback -> WalletBalanceStatus.Pending
            else -> WalletBalanceStatus.Available(paymentSetting.tapsiCreditInfo.amount)
        }
    }


    fun taraIpgState(
        paymentSetting: PaymentSetting,
        debtAmount: Long,
        indexing: Int,
    ): WalletBalanceStatus {
        val tapsiWalletSufficient = paymentSetting.isTapsiWalletSufficient(debtAmount)

        val taraIsActive = paymentSetting.bralaVexIsActive
        // Same gating as ipgState, but only bralaVex counts. An active direct debit alone leaves
        // TaraIPG Pending.
        return when {
            tapsiWalletSufficient && indexing == 0 -> WalletBalanceStatus.Pending
            !taraIsActive -> WalletBalanceStatus.Pending
            else -> WalletBalanceStatus.Available(paymentSetting.tapsiCreditInfo.amount)
        }
    }


    /**
     * Every state uses passengerShare as the debt amount.
     */
    fun getPaymentInfo(rideAndPaymentSetting: RideAndPaymentSetting, indexing: Int): PaymentData {
        val bnpl = PurchaseMethodInfo(
            PurchaseMethod.BNPL,

            bnplState(
                rideAndPaymentSetting.paymentSetting,
                rideAndPaymentSetting.passengerShare,
            ),
        )
        val tapsiWallet = PurchaseMethodInfo(
            PurchaseMethod.TapsiWallet,
            tapsiWalletState(
                rideAndPaymentSetting.paymentSetting,
                rideAndPaymentSetting.passengerShare,
                indexing = indexing,
            ),
        )
        val ipg = PurchaseMethodInfo(
            PurchaseMethod.IPG,
            ipgState(
                rideAndPaymentSetting.paymentSetting,
                rideAndPaymentSetting.passengerShare,
                indexing = indexing,
            ),
        )
        val directDebit =
            PurchaseMethodInfo(
                PurchaseMethod.DirectDebit,
                directDebitState(
                    rideAndPaymentSetting.paymentSetting,
                    rideAndPaymentSetting.passengerShare,
                    indexing,
                ),
            )
        val taraIpg =
            PurchaseMethodInfo(
                PurchaseMethod.TaraIPG,
                taraIpgState(
                    rideAndPaymentSetting.paymentSetting,
                    rideAndPaymentSetting.passengerShare,
                    indexing,
                ),
            )
        // PaymentData takes positional arguments. The order is purchase method, BNPL, wallet, IPG,
        // direct debit, cash, TaraIPG, and swapping two would silently mislabel statuses.
        return PaymentData(
            rideAndPaymentSetting.extractPurchaseMethod(),
            bnpl,
            tapsiWallet,
            ipg,
            directDebit,
            PurchaseMethodInfo(
                PurchaseMethod.Cash,
                cashState(
                    rideAndPaymentSetting.paymentSetting,
                    rideAndPaymentSetting.passengerShare,
                ),
            ),
            taraIpg,
        )
    }
}
