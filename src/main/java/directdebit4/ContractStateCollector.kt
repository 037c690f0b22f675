/*
 * Copies a loaded contract's details into the registration data through ApplyContractDetails
 * whenever the contract state flow emits ContractLoaded.
 */
package directdebit4

import kotlinx.coroutines.flow.FlowCollector
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

class ContractStateCollector(
    private val viewModel: DirectDebitRegistrationViewModel
) : FlowCollector<DirectDebitState> {

    override suspend fun emit(value: DirectDebitState) {
        // An emission that arrives before the registration data or its config exists is dropped,
        // not kept for later.
        val registrationState = viewModel.currentState.registrationState.data
            ?: return
        val directDebitConfig = registrationState.directDebitConfig
            ?: return

        if (value is DirectDebitState.ContractLoaded) {
            viewModel.applyRegistrationState(
                ApplyContractDetails(value, directDebitConfig)
            )
        }
    }
}
