/*
 * Supplies a composable preview for the origin submission button.
 */
package app.home.mylocation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources7.StringResources

object OriginSubmissionPreviews {

    /**
     * The lambda is an extension on ColumnScope, so it runs inside a column; it passes the
     * select-origin string and a click handler that does nothing.
     */
    val originSubmissionPreview: @Composable ColumnScope.() -> Unit = {
        OriginSubmissionButton(
            Modifier,
            stringResource(StringResources.selectorigin_button),
            onClicked = {}
        )
    }
}
