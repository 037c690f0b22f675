/*
 * Keeps the composable lambdas used by the auto-charge promotion sheet as values in one object:
 * the two button labels and a sample sheet for previews.
 */
package directdebit.promotion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources4.StringResources

internal object PromotionLambdas {
    /**
     * The label is resolved with stringResource during composition, so it follows the current
     * locale.
     */
    val rejectLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResources.direct_debit_promotion_auto_charge_reject),
        )
    }

    val acceptLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResources.direct_debit_promotion_auto_charge_accept),
        )
    }

    /**
     * Uses a sample amount of 10_000 and empty callbacks. The ColumnScope receiver is declared but
     * not used by the body.
     */
    val preview: @Composable ColumnScope.() -> Unit = {
        AutoChargePromotionBottomSheet(
            amount = 10_000,
            onAccept = {},
            onReject = {},
        )
    }
}
