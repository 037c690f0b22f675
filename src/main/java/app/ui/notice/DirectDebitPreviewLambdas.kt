package app.ui.notice

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope as RowScope2

internal object DirectDebitPreviewLambdas {
    /**
     * Preview sample with amount 12000, percent 25 and a no-op click.
     */
    val `lambda-1`: @Composable (RowScope2.() -> Unit) = { -> InvestRegistrationPromotionBanner(12000L, 25) {} }
}
