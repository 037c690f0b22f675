/*
 * Renders one of each badge composable inside the app's preview theme wrapper, so they can be
 * checked side by side.
 */
package app.badge2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.ui.theme.PassengerPreview

object BadgePreviews {

    @Composable
    fun BadgePreview() {
        PassengerPreview {
            // Badges stack top-down from the top-left corner, one per row.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                CircleBadge(Color.Red)
                NumberBadge("2", Color.Blue, Color.White)
                TextBadge("Test", Color.Green, Color.White)
            }
        }
    }
}
