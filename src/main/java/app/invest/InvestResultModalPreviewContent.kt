/*
 * Previews InvestResultModal with the light high-priority success spot icon, placeholder Persian
 * title and description strings, and a no-op click handler.
 */
package app.invest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppTheme
import androidx.compose.foundation.layout.RowScope

@Preview
@Composable
private fun RowScope.InvestResultModalPreviewContent() {
    InvestResultModal(
        icon = AppTheme.icons.spot.highPriority.light.success,
        description = "توضیحات",
        title = "عنوان",
        onClick = {},
    )
}
