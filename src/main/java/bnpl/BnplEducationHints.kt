/*
 * Gives the education hint for a key only to users who are eligible for BNPL but have not
 * activated it; every other user gets a single null.
 */
package bnpl

import education.AnalyticsTracker
import hints.HintsDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import payment.PaymentManager
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

class BnplEducationHints(
    private val hintsDataStore: HintsDataStore,
    private val creditDataStore: PaymentManager
) : AnalyticsTracker {
    override fun execute(key: HintKey): Flow<Hint.FeatureEducationHint?> {
        // The setting is read once per call, so later changes to it do not switch the returned
        // branch.
        val paymentSetting = creditDataStore.paymentSettingFlow.value
        return if (paymentSetting == null) {
            flowOf(null)
        } else if (paymentSetting.bnplInfo.isEligible && !paymentSetting.bnplIsActive) {
            hintsDataStore.observeHints().map { hints ->
                val bnplEducations = hints.bnplEducations
                // Yields null when the hints have no BNPL list or no entry matches the key, and
                // distinctUntilChanged suppresses repeats.
                val bnpl = bnplEducations?.find { it.key == key }
                bnpl
            }.distinctUntilChanged()
        } else flowOf(null)
    }
}
