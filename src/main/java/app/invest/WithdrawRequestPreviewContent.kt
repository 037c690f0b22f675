package app.invest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.IdleState
import androidx.compose.foundation.layout.RowScope as RowScope2

@Preview
@Composable
private fun RowScope2.WithdrawRequestPreviewContent() {
    // Both states are idle and maxAddAmount is zero. The analytic and confirm callbacks do
    // nothing.
    WithdrawRequestBottomSheet(
        amount = IdleState,
        interestState = IdleState,
        maxAddAmount = 0,
        sendAnalyticEvent = { _, _ -> },
        onConfirmClick = {})
}
