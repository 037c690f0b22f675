/*
 * Previews ErrorBottomSheet as a retry prompt in the idle state, with isError set and neither
 * subtitle nor onDismiss passed, so those parameters fall back to their defaults.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.IdleState
import app.ui.theme.PassengerPreview

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun RetryErrorSheetPreview() {
    PassengerPreview {
        ErrorBottomSheet(
            titleText = "غیرفعال‌سازی فلان",
            actionButtonText = "تلاش مجدد",
            onActionButtonPressed = {},
            state = IdleState,
            isError = true
        )
    }

}
