/*
 * Hosts the short-term show-up page in a SwipeToDismiss whose remembered state asks
 * ShortTermDismissCallback to confirm each change.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import showup.ShowUpMessage

class ShortTermSwipeToDismissContent(
    private val screen: InRideRedesignScreen,
    private val status: ShowUpMessage,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The empty background draws nothing behind the card while it is swiped, and the
        // dismissContent lambda passes its RowScope to the page wrapper.
        SwipeToDismiss(
            state = rememberDismissState(confirmStateChange = ShortTermDismissCallback(screen)),
            dismissContent = { ShortTermShowUpContent(status)(this) },
            background = {},
        )
    }
}
