package app.wallet.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview
import androidx.compose.ui.unit.dp

@Composable
fun CreditDepositPreview() {
    // Previews the theme wrapper alone: themePreview is an empty ColumnScope block, so no sheet
    // content is rendered.
    PassengerTestThemePreview(content = CreditDepositPreviews.themePreview)
}

internal object CreditDepositPreviews {

    val themePreview: @Composable ColumnScope.() -> Unit = {}

    // Shown by the direct debit state renderer below the credit selection
    val spacerPreview: @Composable () -> Unit = {
        Space(32.dp)
    }
}
