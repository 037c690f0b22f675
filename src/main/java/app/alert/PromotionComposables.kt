/*
 * Supplies composable lambdas for promotion screens: one draws an animated integer as localized,
 * centered, single-line text in the title color, and the other stacks two waiting-time settings
 * whose change handlers do nothing.
 */
package app.alert

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.ui.theme.getBodyActionable
import app.ui.theme.getTitle

internal object PromotionComposables {
    /**
     * Receives each target value from the animated content, and the fixed 24dp width keeps the
     * slot the same size whatever the number's digit count.
     */
    internal val animatedNumberText: @Composable AnimatedContentScope.(Int) -> Unit = { targetState: Int ->
            Text(
                text = targetState.localized(),
                modifier = Modifier.width(24.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.getBodyActionable().copy(
                    color = MaterialTheme.colors.getTitle(),
                )
            )
        }

    internal val waitingTimeSettingsPreview: @Composable ColumnScope.() -> Unit = {
            Column {
                // The two settings differ only in their first two arguments, so the preview shows
                // both variants.
                WaitingTimeSetting(0, true, false, 5,
                    onChanged = {})
                WaitingTimeSetting(5, false, false, 5,
                    onChanged = {})
            }
        }
}
