/*
 * Draws the long-term show-up page from a ShowUpMessage, filling its title, description and image
 * URL.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import showup.ShowUpMessage
import ride.preview.components.LongTermShowUpPage

class LongTermShowUpContent(private val status: ShowUpMessage) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // The cast throws ClassCastException unless status is ShowUpMessage.LongTerm; after it
        // succeeds, description and imageUrl are read from the LongTerm type.
        LongTermShowUpPage(
            title = (status as ShowUpMessage.LongTerm).title,
            description = status.description,
            imageUrl = status.imageUrl,
        )
    }
}
