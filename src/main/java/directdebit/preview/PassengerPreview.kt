package directdebit.preview

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope as RowScope2

/**
 * Shows one InfoRow with the boolean flag off and one with it on.
 */
val passengerPreviewContent: @Composable RowScope2.() -> Unit = {
    InfoRow("لیبل", "مقدار",false)
    InfoRow("لیبل", "مقدار", true)
}
