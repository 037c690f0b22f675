/*
 * Draws the in-ride top bar: a full-width box, as tall as its content, with the origin navigation
 * menu pinned to the top start. Its back and menu callbacks act on the screen.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.home2.OriginTopNavigationMenu

class TopBarComposable(private val screen: InRideLegacyScreen) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Its height wraps the menu, so the bar does not reserve more vertical space than the menu
        // needs.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // New callback objects are created on each composition, each bound to the same screen.
            OriginTopNavigationMenu(
                BackNavigationAction(screen),
                MenuOpenAction(screen),
                color = Color.Black
            )
        }
    }
}
