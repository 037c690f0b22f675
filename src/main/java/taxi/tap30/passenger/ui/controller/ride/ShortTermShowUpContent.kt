/*
 * Draws the short-term show-up page from a ShowUpMessage, filling only its title and image URL.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import showup.ShowUpMessage
import ride.preview.components.ShortTermShowUpPage

class ShortTermShowUpContent(private val status: ShowUpMessage) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // The cast throws ClassCastException unless status is ShowUpMessage.ShortTerm; after it
        // succeeds, imageUrl is read from that type.
        ShortTermShowUpPage(
            title = (status as ShowUpMessage.ShortTerm).title,
            imageUrl = status.imageUrl,
        )
    }
}
