/*
 * Emits the payment-method promotion hint to show, recomputed whenever the stored hints or the
 * non-null payment setting change. The setting picks a promotion key, that key selects the
 * matching entry from the hints, and equal consecutive results are suppressed.
 */
package bnpl

import hints.HintsDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import payment.PaymentManager
import promotion.GetPaymentPromotionHintUseCase
import taxi.tap30.api.Hint

class GetPaymentPromotionHint(
    private val hintsDataStore: HintsDataStore,
    private val creditDataStore: PaymentManager
) : GetPaymentPromotionHintUseCase {

    override fun execute(): Flow<Hint.PaymentMethodPromotionHint?> {
        return hintsDataStore.observeHints().combineTransform(
            creditDataStore.getPaymentSettingFlow().filterNotNull()
        ) { hints, paymentSetting ->
            val bnplIsEligible = paymentSetting.bnplInfo.isEligible
            // BNPL is promoted only when eligible but not yet active; an ineligible user never
            // gets this key.
            val bnplIsInactive = bnplIsEligible &&
                    !paymentSetting.bnplIsActive
            // A null bralaVexInfo counts as not eligible.
            val paymentDebtCartIsInactive = (paymentSetting.bralaVexInfo?.isEligible
                ?: false) && !paymentSetting.bralaVexIsActive
            val directDebitIsInactive = !paymentSetting.directDebitIsActive

            // Key of the payment method whose promotion should be shown, if any
            val hintKey = when {
                bnplIsInactive -> Hint.BNPLPromotionKey
                paymentDebtCartIsInactive -> Hint.TaraIpgPromotionKey
                // Direct debit is promoted only for BNPL-ineligible users, so eligible and active
                // BNPL with inactive direct debit still yields null.
                !bnplIsEligible && !paymentDebtCartIsInactive && directDebitIsInactive -> Hint.DirectDebitPromotionKey
                else -> null
            }

            emit(
                if (hintKey != null)
                    hints.paymentPromotions?.firstOrNull { it.key == hintKey }
                else null
            )
        }.distinctUntilChanged()
    }

}
