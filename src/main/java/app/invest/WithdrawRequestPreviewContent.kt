/*
 * Previews WithdrawRequestBottomSheet with user settlement and withdraw request both in IdleState
 * and a maxAmount of 0, so no data is loaded and both callbacks ignore their input.
 */
package app.invest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.IdleState
import androidx.compose.foundation.layout.RowScope

@Preview
@Composable
private fun RowScope.WithdrawRequestPreviewContent() {
    WithdrawRequestBottomSheet(
        userSettlement = IdleState,
        withdrawRequest = IdleState,
        maxAmount = 0,
        onClick = { _, _ -> },
        onCloseClick = {})
}
