/*
 * Stores the given submission response as a Success in contractSubmission, whatever the response
 * variant is.
 */
package directdebit4

import app.state.Success
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

class SetContractSubmissionResponse(private val response: SubmitContractResponse) :
    (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        // Passing SubmitContractResponse.Success here arms the refetch in
        // ContractSubmissionCollector; Idle disarms it.
        return state.copy(
            contractSubmission = Success(response)
        )
    }
}
