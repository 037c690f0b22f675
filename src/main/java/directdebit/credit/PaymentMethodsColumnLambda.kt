package directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.space.Space

// Sample payment method rows, one per state
internal val PaymentMethodsColumnLambda: @Composable () -> Unit = suspend@{
    // Top and Start are already the Column defaults.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Rows vary only in the first flag, action, activeStatus, trailing slot and statusText;
        // subText is the same in all four.
        CreditPaymentMethod(
            false,
            SelectPaymentMethodAction,
            activeStatus = true,
            subText = "زیرنویس",
            trailing = EmptyPaymentContentLambda,
            statusText = "فعال، انتخاب‌نشده"
        )
        // 8dp gaps go only between rows, not after the last.
        Space(8.dp)
        CreditPaymentMethod(
            true,
            SelectedPaymentMethodAction,
            activeStatus = true,
            subText = "زیرنویس",
            trailing = EmptyPaymentIconLambda,
            statusText = "فعال، انتخاب‌شده"
        )
        Space(8.dp)
        // This is the only row with activeStatus set to false.
        CreditPaymentMethod(
            false,
            InactivePaymentMethodAction,
            activeStatus = false,
            subText = "زیرنویس",
            trailing = EmptyPaymentTrailingLambda,
            statusText = "غیرفعال"
        )
        Space(8.dp)
        // This is the only row whose trailing slot draws content.
        CreditPaymentMethod(
            false,
            ManagePaymentMethodAction,
            activeStatus = true,
            subText = "زیرنویس",
            trailing = PaymentButtonTextLambda,
            statusText = "دکمه‌دار"
        )
    }
}
