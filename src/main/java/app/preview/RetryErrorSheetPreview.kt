package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.state.IdleState

/**
 * No hint is passed, so this previews the sheet with only a title, retry text and the cancel
 * button.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun RetryErrorSheetPreview() {
    PassengerPreview {
        ErrorBottomSheet(
            title = "غیرفعال‌سازی فلان",
            confirmText = "تلاش مجدد",
            onConfirmClicked = {},
            errorDialogType = IdleState,
            showCancelButton = true
        )
    }

}
