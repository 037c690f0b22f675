/*
 * Composable function object that draws the origin top navigation menu in black. The menu sits in
 * a full-width box that wraps its height and is wired to the in-ride screen.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.home2.OriginTopNavigationMenu

class TopNavigationContent(
    private val screen: InRideRedesignScreen
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // The back action goes to the activity's back press and the menu action opens the
            // screen's menu. New handler objects are created on every recomposition.
            OriginTopNavigationMenu(
                BackPressHandler(this@TopNavigationContent.screen),
                MenuOpener(this@TopNavigationContent.screen),
                color = Color.Black
            )
        }
    }
}
