/*
 * Holds an empty composable to fill a column slot.
 */
package app.payment3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object EmptyPaymentPreview {
    // Renders nothing.
    internal val lambda1: @Composable ColumnScope.() -> Unit = {}
}
