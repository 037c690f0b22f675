/*
 * Row content for the long-term swipe: draws LongTermShowUpPage from the message's title,
 * description and image URL; the RowScope argument is not used.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import showup.ShowUpMessage
import ride.preview.components.LongTermShowUpPage

class LongTermSwipeContent(
    private val message: ShowUpMessage,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(swipeToDismissScope: RowScope) {
        val message = message
        // The cast throws unless message is ShowUpMessage.LongTerm; after it, the local is
        // smart-cast so its fields can be read.
        message as ShowUpMessage.LongTerm
        LongTermShowUpPage(
            title = message.title,
            description = message.description,
            imageUrl = message.imageUrl
        )
    }
}
