package app.directdebit2

import androidx.compose.runtime.Composable
import directdebit4.DirectDebitRegistrationViewModel

// Sample content for the auto-charge page, every callback left empty
internal val autoChargePagePreview: @Composable () -> Unit = {
    DirectDebitAutoChargePage(
        DirectDebitRegistrationViewModel.RegistrationState(),
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
