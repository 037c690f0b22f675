/*
 * Builds the first registration data from the config by picking each list's preferred entry, and
 * sets the number of steps. The defaults are written only while registrationState is still
 * IdleState, so applying this again with a newer config keeps the existing selections but still
 * recomputes totalSteps.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState
import app.profile.DirectDebitConfig
import app.state.IdleState
import app.state.Success

class SelectPreferredDefaults(
    private val directDebitConfig: DirectDebitConfig
) : (RegistrationState) -> RegistrationState {
    /**
     * Step is 3 when auto-charge is enabled, otherwise 2; a null auto-charge configuration counts
     * as disabled.
     */
    override fun invoke(state: RegistrationState): RegistrationState {
        // For example, a config whose auto-charge is enabled but has a null threshold list gives
        // totalSteps 3 with no threshold preselected.
        return state
            .selectPreferredDefaultsIfNotYet(directDebitConfig)
            .copy(
                totalSteps = if (directDebitConfig.selectableAutoChargeConfiguration?.enable == true)
                    3
                else
                    2
            )
    }

    private fun RegistrationState.selectPreferredDefaultsIfNotYet(directDebitConfig: DirectDebitConfig): RegistrationState {
        // Any state other than IdleState is returned as is.
        if (registrationState !is IdleState) return this
        return copy(
            registrationState = Success(
                RegistrationData(
                    directDebitConfig = directDebitConfig,
                    selectedMaxDailyTransactionCount = directDebitConfig.selectableMaxDailyTransactionCount.first {
                        it.isPreferred == true
                    },
                    selectedAutoChargeMaxThreshold = directDebitConfig.selectableAutoChargeConfiguration?.run {
                        // Disabled auto-charge, or a threshold list that is missing or has no
                        // preferred entry, leaves no threshold preselected.
                        if (enable) maxThresholds?.firstOrNull { it.isPreferred == true } else null
                    },
                    selectedContractDuration = directDebitConfig.selectableContractDuration.first {
                        it.isPreferred == true
                    },
                    selectedMaxTransactionAmount = directDebitConfig.selectableMaxTransactionAmounts.first {
                        it.isPreferred == true
                    }
                )
            )
        )
    }
}
