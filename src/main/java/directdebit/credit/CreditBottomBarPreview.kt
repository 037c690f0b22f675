package directdebit.credit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.space.Space

// Preview content with two bottom bars, separated by a spacer
internal val CreditBottomBarPreview: @Composable ColumnScope.() -> Unit = {
    CreditBottomBar(false, 2000, "2000", false, onPaymentClicked = CreditBottomBarFirstAction)
    Space(16.dp)
    CreditBottomBar(true, 2000, "2000", false, onPaymentClicked = CreditBottomBarSecondAction)
}
