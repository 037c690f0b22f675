/*
 * Preview lambda showing InRidePredefinedCreditAmounts with three suggested charges, 20_000
 * preselected, and a selection callback that does nothing.
 */
package directdebit.credit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object PredefinedAmountsPreviewLambdas {
    val PredefinedAmountsPreview: @Composable ColumnScope.() -> Unit = {
        InRidePredefinedCreditAmounts(
            suggestedCharges = listOf(10_000, 20_000, 50_000),
            selectedAmount = 20_000,
            onAmountSelected = { }
        )
    }
}
