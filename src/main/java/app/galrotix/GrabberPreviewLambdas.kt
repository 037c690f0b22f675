/*
 * Holds a composable lambda that shows one Grabber stretched to the full width of its column.
 */
package app.galrotix

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object GrabberPreviewLambdas {
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        Grabber(modifier = Modifier.fillMaxWidth())
    }
}
