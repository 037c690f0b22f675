/*
 * Renders a design-time preview of ErrorBottomSheet as an informational message in the idle state,
 * with title, explanatory subtitle and action text.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.IdleState
import app.ui.theme.PassengerPreview

/**
 * Omits onDismiss and sets isError to false, previewing the sheet without a cancel
 * button.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun DeactivateInfoSheetPreview() {
    PassengerPreview {
        // The action callback is empty, so pressing the button in the preview has no effect.
        ErrorBottomSheet(
            titleText = "غیرفعال‌سازی فلان",
            actionButtonText = "غیرفعال‌سازی",
            subtitleText = "برای غیر فعالسازی پرداخت اعتباری، ابتدا باید بدهی خود را تسویه کنید. سپس از همین طریق می توانید پرداخت اعتباری را غیر فعال کنید.",
            onActionButtonPressed = {},
            state = IdleState,
            isError = false
        )
    }

}
