package app.credit.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.credit.ProfitStatus

/**
 * Composable content shared by the profitable credit page previews.
 */
object DirectDebitPreviews {
    internal val creditBalancePreview: @Composable ColumnScope.() -> Unit = {
        directdebit.ui2.CreditBalanceContentPreview()
    }
    internal val paymentMethodsPreview: @Composable ColumnScope.() -> Unit = {
        directdebit2.CreditPaymentMethodsContentPreview()
    }
    /**
     * Shows the page as Ineligible at full size; creditBalancePreview and paymentMethodsPreview
     * fill two content arguments, and every other lambda argument does nothing.
     */
    internal val ineligiblePagePreview: @Composable ColumnScope.() -> Unit = {
        app.credit.ui2.ProfitableCreditPage(
            ProfitStatus.Ineligible, Modifier.fillMaxSize(),
            {}, {}, creditBalancePreview, paymentMethodsPreview, {}, {}, {}
        )
    }
}
