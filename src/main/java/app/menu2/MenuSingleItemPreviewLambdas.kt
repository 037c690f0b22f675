/*
 * Provides preview-only content: a credit-menu row with a divider, a no-op click and an empty
 * badge. MenuSingleItemPreview hands this content to PassengerPreview.
 */
package app.menu2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.menu.general.R

internal object MenuSingleItemPreviewLambdas {

    private val EmptyPreviewScopeContent: @Composable RowScope.() -> Unit = {
    }

    private val EmptyClickAction: () -> Unit = {
    }

    /**
     * The ColumnScope receiver matches the content type that PassengerPreview accepts.
     */
    private val PassengerPreviewContent: @Composable ColumnScope.() -> Unit = {
        MenuSingleItem(
            icon = R.drawable.ic_menu_credit,
            textRes = R.string.menu_credit,
            showDivider = true,
            onclick = EmptyClickAction,
            badgeContent = EmptyPreviewScopeContent,
        )
    }

    val emptyBadgeContent = EmptyPreviewScopeContent

    val previewContent = PassengerPreviewContent
}
