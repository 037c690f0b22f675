/*
 * Composable callable that draws the screen's alert by delegating to alertDisplay.showAlert on
 * each composition.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.runtime.Composable

class AlertContent(
    private val screen: InRideLegacyScreen,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.alertDisplay.showAlert()
    }
}
