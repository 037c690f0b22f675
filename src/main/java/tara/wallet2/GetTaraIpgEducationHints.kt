/*
 * Produces a flow holding the education hint that matches a key, or a one-shot null flow when none
 * applies. Eligibility and activation are read once from the payment manager's current setting
 * when execute is called; they are not observed. A flow that has been returned therefore keeps
 * following hint updates even if the setting changes later.
 */
package tara.wallet2

import payment.PaymentManager
import hints.HintsDataStore
import hintusecase.GetTaraIpgEducationHintUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

internal class GetTaraIpgEducationHints(
    private val hintsDataStore: HintsDataStore, private val creditDataStore: PaymentManager
) : GetTaraIpgEducationHintUseCase {

    override fun execute(key: HintKey): Flow<Hint.FeatureEducationHint?> {
        // A missing setting ends the call at once with a single null emission.
        val paymentSetting = creditDataStore.paymentSettingFlow.value
            ?: return flowOf(null)

        return when {
            // The education hint is only shown to eligible users whose Tara wallet is not active yet
            paymentSetting.bralaVexInfo?.isEligible == true && !paymentSetting.bralaVexIsActive -> {
                // Each hints emission is searched for the first hint with this key, and a missing
                // list gives null. distinctUntilChanged drops repeats, so an update that leaves
                // this hint unchanged emits nothing.
                hintsDataStore.observeHints().map { dto ->
                    dto.taraIpgEducation?.find { hint -> hint.key == key }
                }.distinctUntilChanged()
            }

            else -> flowOf(null)
        }
    }
}
