/*
 * Turns each payment-settings emission into a MorePaymentMethods value that flags which setup
 * options are still open. BNPL counts when eligible without a contract, direct debit when it has
 * no info yet, and BralaVex when eligible but unregistered. Null settings are skipped.
 */
package payment.method.usecase

import app.payment.MorePaymentMethods
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import payment.PaymentManager

class MorePaymentsMethodsFlowUseCase(private val creditDataStore: PaymentManager) {

    fun execute(): Flow<MorePaymentMethods> {
        return creditDataStore.paymentSettingFlow.filterNotNull().map {
            // The "more" option is shown when any of these methods is still available to set up.
            val bnplNotShown = it.bnplInfo.isEligible && it.bnplInfo.contract == null
            val directDebitShown = it.directDebitInfo == null
            // Missing BralaVex info gives false, because the let result is compared with true.
            val bralaVexNotShown =
                it.bralaVexInfo?.let { info -> info.isEligible && !info.isRegistered } == true
            MorePaymentMethods(
                bnplNotShown || directDebitShown || bralaVexNotShown,
                directDebitShown,
                bnplNotShown,
                bralaVexNotShown
            )
        }
    }
}
