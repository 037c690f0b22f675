package directdebit

import androidx.compose.runtime.staticCompositionLocalOf
import directdebit4.DirectDebitRegistrationViewModel
import feature.directdebit.contract.ContractViewModel

// The view models DirectDebitRegistrationPage provides to every page under its nav graph.
val LocalDDViewModel = staticCompositionLocalOf<DirectDebitRegistrationViewModel> {
    error("No DirectDebitRegistrationViewModel provided")
}

val LocalContractViewModel = staticCompositionLocalOf<ContractViewModel> {
    error("No ContractViewModel provided")
}
