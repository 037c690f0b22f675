/*
 * Stacks four sample CreditPaymentMethod rows at the top-start of a column, separated by 8 dp
 * spaces. Each row gets its own no-op action and button-area lambda. CardContainerLambda uses this
 * column as its card content.
 */
package directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.space.Space

// Sample payment method rows, one per state
internal val PaymentMethodsColumnLambda: @Composable () -> Unit = suspend@{
    // Top arrangement packs the rows upward; Alignment.Start follows layout direction, so in a
    // right-to-left locale the rows align to the right edge.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Rows vary only in the first flag, action, enabled, button area and title; subtitle is
        // the same in all four.
        CreditPaymentMethod(
            false,
            SelectPaymentMethodAction,
            enabled = true,
            subtitle = "زیرنویس",
            buttonArea = EmptyPaymentContentLambda,
            title = "فعال، انتخاب‌نشده"
        )
        Space(8.dp)
        // The leading true marks this row as the selected one; the other three rows pass false.
        CreditPaymentMethod(
            true,
            SelectedPaymentMethodAction,
            enabled = true,
            subtitle = "زیرنویس",
            buttonArea = EmptyPaymentIconLambda,
            title = "فعال، انتخاب‌شده"
        )
        Space(8.dp)
        // Only this row passes enabled = false, pairing it with the inactive action.
        CreditPaymentMethod(
            false,
            InactivePaymentMethodAction,
            enabled = false,
            subtitle = "زیرنویس",
            buttonArea = EmptyPaymentTrailingLambda,
            title = "غیرفعال"
        )
        Space(8.dp)
        CreditPaymentMethod(
            false,
            ManagePaymentMethodAction,
            enabled = true,
            subtitle = "زیرنویس",
            buttonArea = PaymentButtonTextLambda,
            title = "دکمه‌دار"
        )
    }
}
