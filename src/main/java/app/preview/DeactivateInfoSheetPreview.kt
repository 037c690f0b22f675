package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.IdleState

/**
 * Omits onDismiss and sets showCancelButton to false, previewing the sheet without a cancel
 * button.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun DeactivateInfoSheetPreview() {
    PassengerPreview {
        ErrorBottomSheet(
            title = "غیرفعال‌سازی فلان",
            confirmText = "غیرفعال‌سازی",
            hint = "برای غیر فعالسازی پرداخت اعتباری، ابتدا باید بدهی خود را تسویه کنید. سپس از همین طریق می توانید پرداخت اعتباری را غیر فعال کنید.",
            onConfirmClicked = {},
            errorDialogType = IdleState,
            showCancelButton = false
        )
    }

}
