/*
 * Marks the contract as submitted by setting contractSubmission to
 * Success(SubmitContractResponse.Success), which makes ContractSubmissionCollector refetch the
 * contract.
 */
package directdebit4

import app.state.Success
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

object SetContractSubmitted : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        return state.copy(
            contractSubmission = Success(SubmitContractResponse.Success)
        )
    }
}
