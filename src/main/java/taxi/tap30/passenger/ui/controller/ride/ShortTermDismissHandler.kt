/*
 * Confirms swipe state changes for the short-term show-up and reports a dismissal in either
 * direction to the show-up view model.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.material.DismissValue

class ShortTermDismissHandler(
    private val screen: InRideLegacyScreen,
) : (DismissValue) -> Boolean {
    override fun invoke(dismissValue: DismissValue): Boolean {
        if (dismissValue == DismissValue.DismissedToEnd || dismissValue == DismissValue.DismissedToStart) {
            screen.showUpViewModel.showUpDismissed()
        }
        // Returning true for every value, including Default, lets each state change proceed.
        return true
    }
}
