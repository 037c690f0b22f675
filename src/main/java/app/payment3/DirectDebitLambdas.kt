/*
 * Holds a composable lambda that renders the direct debit entry of the more-payment list, kept in
 * an object so every use shares one instance.
 */
package app.payment3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.di.DrawableRes
import app.di.StringResources
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * Direct debit lambdas.
 */
internal object DirectDebitLambdas {

    /**
     * The trailing click handler is empty, so taps on this item do nothing.
     */
    val directDebitPreviewLambda: @Composable ColumnScope.() -> Unit = {
        MorePaymentItem(
            iconRes = DrawableRes.ic_direct_debit,
            titleRes = StringResources.direct_pay,
            descriptionRes = StringResources.direct_debit_description,
            paymentMethod = PurchaseMethod.DirectDebit
        ) {

        }
    }
}
