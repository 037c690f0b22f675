/*
 * Renders a design-time preview of ErrorBottomSheet in the idle state, with title, subtitle and
 * action text and no-op callbacks, inside the PassengerPreview wrapper.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.IdleState
import app.ui.theme.PassengerPreview

@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun DeactivateErrorSheetPreview() {
    PassengerPreview {
        // Passes onDismiss, unlike the info preview, and leaves isError at its default.
        ErrorBottomSheet(
            titleText = "غیرفعال‌سازی فلان",
            actionButtonText = "غیرفعال‌سازی",
            subtitleText = "در صورت غیرفعال‌سازی این امکان، شما نمی‌توانید از این امکان استفاده کنید. آیا مطمئن هستید؟",
            onActionButtonPressed = {},
            state = IdleState,
            onDismiss = {}
        )
    }

}
