/*
 * Holds composable lambdas that render order widgets with fixed sample input. They are stored as
 * values, so a caller invokes them directly. Two of them take a ColumnScope receiver and so must
 * run inside a Column.
 */
package app.order.preview

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import app.res2.DrawableRes
import app.resources3.StringResources

internal object OrderPreviewComposables {

    internal val voucherPackPreview: @Composable (ColumnScope.() -> Unit) = {
        OrderVoucherComponent {

        }
    }

    internal val cancelDiscountIcon: @Composable (() -> Unit) = {
        Icon(
            painterResource(DrawableRes.ic_cross),
            stringResource(StringResources.cancel_discount)
        )
    }

    /**
     * Uses a sample code and price, and dismissing does nothing.
     */
    internal val acceptedVoucherBoxPreview: @Composable (ColumnScope.() -> Unit) = {
        AcceptedVoucherBox(
            discountCode = "GIFTCODE",
            orderPrice = 30_000L,
            dismissDiscount = {}
        )
    }
}
