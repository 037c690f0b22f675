/*
 * Composable entry point that wraps the short-term swipe-to-dismiss card in PassengerTheme,
 * passing screen and message through.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.runtime.Composable
import showup.ShowUpMessage
import app.ui.theme.PassengerTheme

class ShortTermPassengerThemeContent(
    private val screen: InRideRedesignScreen,
    private val status: ShowUpMessage,
) {
    @Composable
    operator fun invoke() {
        PassengerTheme(content = { ShortTermSwipeToDismissContent(screen, status)() })
    }
}
