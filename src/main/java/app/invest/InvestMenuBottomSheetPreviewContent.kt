/*
 * Previews InvestMenuBottomSheet with no-op history, help and close callbacks, so every click in
 * the preview does nothing.
 */
package app.invest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.RowScope

@Preview
@Composable
private fun RowScope.InvestMenuBottomSheetPreviewContent() {
    InvestMenuBottomSheet(
        onHistoryClick = {},
        onHelpClick = {},
        onCloseClick = {},
    )
}
