package app.invest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.Loading
import app.state.Success
import androidx.compose.foundation.layout.RowScope
import invest.withdraw.domain.model.UserSettlement
import invest.withdraw.domain.model.WithdrawRequest

@Preview
@Composable
private fun RowScope.WithdrawConfirmPreview() {
    // The request is wrapped in Success, so the sheet shows a loaded amount and a 16-digit card.
    // The withdraw result is Loading.
    WithdrawConfirmBottomSheet(
        withdraw = Success(
            WithdrawRequest(
                amount = 10_000,
                userSettlement = UserSettlement(
                    cardNumber = "1234567812345678",
                    fullName = "",
                    paymentType = UserSettlement.PaymentType.Daily,
                    bank = "باب دیلن",
                )
            )
        ),
        withdrawResult = Loading,
        onCloseClick = {},
        onClick = {},
    )

}
