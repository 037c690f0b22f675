/*
 * Supplies column content showing the promotion banner with amount 12000, percent 25 and a no-op
 * click.
 */
package app.ui.notice

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal object DirectDebitPreviewLambdas {
    val `lambda-1`: @Composable (ColumnScope.() -> Unit) = { -> InvestRegistrationPromotionBanner(12000L, 25) {} }
}
