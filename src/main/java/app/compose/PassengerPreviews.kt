/*
 * Holds preview content meant for a row layout. The lambda has a RowScope receiver, so it can only
 * be called inside a Row. It lays out a fixed-size box whose look comes from the verticalShadow
 * modifier, using red and 50f as its arguments.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Passenger is internal, so only code in this module can use it.
 */
object PassengerPreviews {
    // Preview content: an empty 100dp box with a red vertical shadow
    internal val Passenger: @Composable RowScope.() -> Unit = {
        Box(
                modifier = Modifier.size(100.dp)
                        .verticalShadow(Color.Red, 50f),
                contentAlignment = Alignment.TopStart,
                content = {

                }
        )
    }
}
