package viewmodel

import app.fenbenix.InitialStateViewModel
import app.flow.CoroutineDispatcherProvider
import bnpl.BnplEligibilityChecker

/**
 * Whether the passenger holds a pay-later contract, read from the loaded payment settings.
 */
class BnplEligibilityViewModel(
    bnplEligibilityChecker: BnplEligibilityChecker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<BnplEligibilityViewModel.State>(
    State(hasContract = bnplEligibilityChecker()),
    coroutineDispatcherProvider
) {
    data class State(val hasContract: Boolean)
}
