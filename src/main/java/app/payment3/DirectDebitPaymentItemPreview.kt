/*
 * Supplies one checked direct-debit payment row with an available wallet balance of 12000 and
 * empty handlers.
 */
package app.payment3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.di.StringResources
import app.payment.PurchaseMethodInfo
import app.payment.WalletBalanceStatus
import taxi.tap30.passenger.domain.entity.PurchaseMethod

object DirectDebitPaymentItemPreview {
    /**
     * The ColumnScope receiver means this must be invoked from a Column content block; taps on the
     * row or its settings do nothing.
     */
    internal val enabledItemPreview: @Composable ColumnScope.() -> Unit = {
        PaymentItemView(
            item = PurchaseMethodInfo(
                method = PurchaseMethod.DirectDebit,
                status = WalletBalanceStatus.Available(amount = 12000)
            ),
            isChecked = true,
            titleRes = StringResources.bnpl_title,
            onDirectDebitSettingPressed = {},
            onSelect = {}
        )
    }
}
