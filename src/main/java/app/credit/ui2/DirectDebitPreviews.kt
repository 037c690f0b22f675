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
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        directdebit.ui2.CreditBalanceContentPreview()
    }
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
        directdebit2.CreditPaymentMethodsContentPreview()
    }
    /**
     * Shows the page as Ineligible at full size; lambda1 and lambda2 fill two content arguments,
     * and every other lambda argument does nothing.
     */
    internal val lambda3: @Composable ColumnScope.() -> Unit = {
        app.credit.ui2.ProfitableCreditPage(
            ProfitStatus.Ineligible, Modifier.fillMaxSize(),
            {}, {}, lambda1, lambda2, {}, {}, {}
        )
    }
}
