/*
 * Supplies column content that shows InvestTodayNoPaymentNotice twice, with amounts 0 and then
 * 12000.
 */
package app.ui.notice

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal object DirectDebitNoticePreviewLambdas {
    val `lambda-1`: @Composable (ColumnScope.() -> Unit) = { ->
        InvestTodayNoPaymentNotice(0L)
        InvestTodayNoPaymentNotice(12000L)
    }
}
