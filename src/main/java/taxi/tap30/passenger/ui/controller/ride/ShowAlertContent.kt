/*
 * Composable that draws the screen's alert through its alertDisplay.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.runtime.Composable

class ShowAlertContent(private val screen: InRideRedesignScreen) {
    @Composable
    operator fun invoke() {
        screen.alertDisplay.showAlert()
    }
}
