package directdebit4

import app.profile.DirectDebitConfig
import app.state.IdleState
import app.state.Success

class SelectPreferredDefaults(
    private val directDebitConfig: DirectDebitConfig
) : (ViewModelState) -> ViewModelState {
    /**
     * Step is 3 when auto-charge is enabled, otherwise 2; a null auto-charge configuration throws
     * NullPointerException here.
     */
    override fun invoke(applyState: ViewModelState): ViewModelState {
        return applyState
            .selectPreferredDefaultsIfNotYet(directDebitConfig)
            .copy(
                step = if (directDebitConfig.selectableAutoChargeConfiguration!!.enable)
                    3
                else
                    2
            )
    }

    private fun ViewModelState.selectPreferredDefaultsIfNotYet(directDebitConfig: DirectDebitConfig): ViewModelState {
        // Defaults are filled only from an idle state, so existing selections are never
        // overwritten by reapplying.
        if (registrationState !is IdleState) return this
        return copy(
            registrationState = Success(
                RegistrationState(
                    directDebitConfig = directDebitConfig,
                    selectedMaxDailyTransactionCount = directDebitConfig.selectableMaxDailyTransactionCount.first {
                        it.isPreferred == true
                    },
                    selectedAutoChargeMaxThreshold = directDebitConfig.selectableAutoChargeConfiguration?.run {
                        // Disabled auto-charge or a missing threshold list leaves no threshold
                        // preselected.
                        if (enable) maxThresholds?.first { it.isPreferred == true } else null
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
