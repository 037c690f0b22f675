/*
 * Turns the chosen registration values and the three callback strings into a SubmitContractRequest
 * and returns the response of the submit use case.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

suspend fun DirectDebitRegistrationViewModel.submitContractWork(
    callback: String,
    failureCallback: String,
    cancelCallback: String,
    registrationState: RegistrationData
): SubmitContractResponse {
    return submitContractUseCase.execute(
        SubmitContractRequest(
            callback = callback,
            failureCallback = failureCallback,
            cancelCallback = cancelCallback,
            durationId = registrationState.selectedContractDuration!!.id,
            maxDailyTransactionCount = registrationState.selectedMaxDailyTransactionCount!!.value,
            maxTransactionAmount = registrationState.selectedMaxTransactionAmount!!.value,
            // The threshold is only sent while auto-charge is selected.
            autoCharge = registrationState.selectedAutoChargeMaxThreshold
                ?.takeIf { registrationState.isAutoChargeSelected }
                ?.let { AutoCharge(enable = true, upperBoundThreshold = it.value) }
                ?: AutoCharge(enable = false, upperBoundThreshold = null)
        )
    )
}
