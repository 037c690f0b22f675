/*
 * Swipe-to-dismiss confirmation for the long-term show-up card: a completed swipe in either
 * direction reports the dismissal to the screen's show-up view model.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
class LongTermDismissCallback(private val screen: InRideRedesignScreen) : Function1<DismissValue, Boolean> {
    override fun invoke(
        dismissValue: DismissValue,
    ): Boolean {
        if (dismissValue == DismissValue.DismissedToEnd || dismissValue == DismissValue.DismissedToStart) {
            screen.showUpViewModel.showUpDismissed()
        }
        // Returning true accepts every state change, including ones that are not a dismissal, so
        // no swipe is ever vetoed.
        return true
    }
}
