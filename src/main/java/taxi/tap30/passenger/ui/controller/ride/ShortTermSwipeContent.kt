package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import showup.ShowUpMessage
import ride.preview.components.ShortTermShowUpPage

/**
 * Row content for the short-term swipe: draws ShortTermShowUpPage from the message's title and
 * image URL only.
 */
class ShortTermSwipeContent(
    private val message: ShowUpMessage,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(swipeToDismissScope: RowScope) {
        val message = message
        // The cast throws unless message is ShowUpMessage.ShortTerm; after it, the local is
        // smart-cast so its fields can be read.
        message as ShowUpMessage.ShortTerm
        ShortTermShowUpPage(title = message.title, imageUrl = message.imageUrl)
    }
}
