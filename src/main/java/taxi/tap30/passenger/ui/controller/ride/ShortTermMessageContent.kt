/*
 * Entry of the short-term show-up chain: applies PassengerTheme and places ShortTermDismissContent
 * for the same screen and message inside it.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.runtime.Composable
import showup.ShowUpMessage
import app.ui.theme.PassengerTheme

class ShortTermMessageContent(
    private val screen: InRideLegacyScreen,
    private val message: ShowUpMessage,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PassengerTheme(ShortTermDismissContent(screen = screen, message = message))
    }
}
