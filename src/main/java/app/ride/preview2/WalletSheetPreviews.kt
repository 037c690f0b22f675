/*
 * Renders SelectBralaVexBottomSheet inside PassengerPreview with four sample WalletOption entries,
 * so its list layout can be checked without live data.
 */
package app.ride.preview2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui.theme.PassengerPreview
import tara.model.WalletOption

@Composable
private fun SelectBralaVexBottomSheetPreview() {
    PassengerPreview {
        Column {
            // Both callbacks are empty lambdas, so dismissing the sheet or tapping an item does
            // nothing here.
            SelectBralaVexBottomSheet(
                onDismissPressed = {},
                onItemClicked = {},
                walletOptions = listOf(
                    WalletOption("", "\u06a9\u06cc\u0641 \u06f1"),
                    WalletOption("", "\u06a9\u06cc\u0641 \u06f2"),
                    WalletOption("", "\u06a9\u06cc\u0641 \u06f3"),
                    WalletOption("", "\u06a9\u06cc\u0641 \u06f4")
                )
            )
        }
    }
}
