/*
 * Records a successful contract submission by setting contractSubmission to Success of
 * SubmitContractResponse.Success, copying the rest of the state unchanged.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState
import app.state.Success
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

class MarkContractSubmitted : (RegistrationState) -> RegistrationState {
    override fun invoke(state: RegistrationState): RegistrationState {
        return state.copy(
            contractSubmission = Success(SubmitContractResponse.Success)
        )
    }
}
