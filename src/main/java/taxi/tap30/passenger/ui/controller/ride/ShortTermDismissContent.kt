/*
 * Composable that wraps the short-term show-up page in a Material SwipeToDismiss:
 * ShortTermDismissHandler receives each requested state change and reports dismissals to the view
 * model, while ShortTermSwipeContent draws the page itself.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import showup.ShowUpMessage

/**
 * Render and handle short term showup dismissing
 */
class ShortTermDismissContent(
    private val screen: InRideLegacyScreen,
    private val message: ShowUpMessage,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // rememberDismissState keeps the swipe state across recompositions, and the empty
        // background leaves nothing drawn behind the page while it slides away.
        SwipeToDismiss(
            state = rememberDismissState(
                confirmStateChange = ShortTermDismissHandler(screen)
            ),
            background = {},
            dismissContent = ShortTermSwipeContent(message)
        )
    }
}
