/*
 * Renders the other-payment row with a click handler that does nothing.
 */
package app.payment3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object OtherPaymentItemPreview {
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        OtherPaymentItem(
            onClicked = {}
        )
    }
}
