package app.invest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.EmptyState
import app.state.Success
import androidx.compose.foundation.layout.RowScope as RowScope2
import withdraw.DebitCard
import withdraw.WithdrawRequest

@Preview
@Composable
private fun RowScope2.WithdrawConfirmPreview() {
    // The request is wrapped in Success, so the sheet shows a loaded amount and a 16-digit card.
    // Pagination is EmptyState.
    WithdrawConfirmBottomSheet(
        requestState = Success(
            WithdrawRequest(
                amount = 10_000,
                card = DebitCard(
                    number = "1234567812345678",
                    type = DebitCard.Type.Daily,
                    bank = "باب دیلن",
                )
            )
        ),
        paginationState = EmptyState,
        onDismiss = {},
        onConfirmClick = {},
    )

}
