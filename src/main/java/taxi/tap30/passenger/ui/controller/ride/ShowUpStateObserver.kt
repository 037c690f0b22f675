package taxi.tap30.passenger.ui.controller.ride

import app.feedback.showup.ShowUpViewModel

/**
 * Observer that ignores every show-up state; an object because it holds nothing.
 */
object ShowUpStateObserver : (ShowUpViewModel.State) -> Unit {
    override fun invoke(state: ShowUpViewModel.State) {
        // The state is intentionally ignored.
    }
}
