/*
 * Previews a CreditDepositButton with an empty click handler, placed in a Row and wrapped in the
 * test preview theme.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.ui.theme.PassengerTestThemePreview

@Composable
private fun CreditDepositButtonPreview() {
    PassengerTestThemePreview(content = CreditDepositSheetPreviews.creditDepositButtonContent)
}

private object CreditDepositSheetPreviews {

    val creditDepositButtonContent: @Composable ColumnScope.() -> Unit = {
        Row {
            CreditDepositButton {}
        }
    }
}
