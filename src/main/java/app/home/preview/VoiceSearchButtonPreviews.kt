/*
 * Supplies column-scoped preview content showing the voice search button with a plain Modifier and
 * a click handler that does nothing.
 */
package app.home.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content for the voice search button.
@Suppress("unused")
object VoiceSearchButtonPreviews {
    internal val VoiceSearchButtonPreview: @Composable ColumnScope.() -> Unit = {
        VoiceSearchButton(
            modifier = Modifier,
            onClicked = {}
        )
    }
}
