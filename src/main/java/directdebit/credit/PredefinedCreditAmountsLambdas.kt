/*
 * Preview lambda showing PredefinedCreditAmounts with the same three charges and 20_000 selected;
 * here the list is passed through stable, unlike the in-ride variant's plain list.
 */
package directdebit.credit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.state.stable

object PredefinedCreditAmountsLambdas {
    val PredefinedCreditAmountsPreview: @Composable ColumnScope.() -> Unit = {
        PredefinedCreditAmounts(
            suggestedCharges = stable(listOf(10_000, 20_000, 50_000)),
            selectedAmount = 20_000,
            onItemSelected = { },
        )
    }
}
