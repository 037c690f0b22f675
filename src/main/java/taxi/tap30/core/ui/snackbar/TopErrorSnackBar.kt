/*
 * Builds a TopSnackBar in one of two fixed background colours. The constructor is private, so make
 * and makeSuccessMode are the only ways to get one, and each passes the view, message and layout
 * direction straight on to TopSnackBar.
 */
package taxi.tap30.core.ui.snackbar

import android.view.View

/** [TopSnackBar] for an error (red) or, with [makeSuccessMode], a success (green). */
class TopErrorSnackBar private constructor(
    view: View,
    message: String,
    rtlLayout: Boolean,
    backgroundColor: Int,
) : TopSnackBar(view, message, rtlLayout, backgroundColor) {

    companion object {
        private const val ERROR_COLOR = 0xFFD32F2F.toInt()
        private const val SUCCESS_COLOR = 0xFF2E7D32.toInt()

        fun make(view: View, message: String, rtlLayout: Boolean): TopErrorSnackBar =
            TopErrorSnackBar(view, message, rtlLayout, ERROR_COLOR)

        fun makeSuccessMode(view: View, message: String, rtlLayout: Boolean): TopErrorSnackBar =
            TopErrorSnackBar(view, message, rtlLayout, SUCCESS_COLOR)
    }
}
