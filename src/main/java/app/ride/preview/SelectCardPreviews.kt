/*
 * Preview content for the card selection row, which renders TaraIpgSelectCard with one sample
 * wallet option and a label.
 */
package app.ride.preview

import androidx.compose.runtime.Composable
import tara.model.WalletOption
import androidx.compose.foundation.layout.ColumnScope

internal object SelectCardPreviews {

    object SelectCardContent {

        /**
         * It is bound to onClick, and its empty body makes taps do nothing.
         */
        object SelectCardOnDismiss : () -> Unit {
            override fun invoke() {}
        }

        @Composable
        operator fun ColumnScope.invoke() {
            TaraIpgSelectCard(
                walletOption = WalletOption(accountNumber = "", title = "کیف ۱"),
                labelTitle = "انتخاب کیف",
                onClick = SelectCardOnDismiss
            )
        }
    }
}
