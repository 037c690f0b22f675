/*
 * Supplies preview content for the error bottom sheet by rendering TaraErrorBottomSheet with a
 * fixed title and two callbacks whose bodies are empty.
 */
package app.ride.preview

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal object ErrorSheetPreviews {

    object ErrorSheetContent {
        /**
         * Each callback is a singleton object that implements () -> Unit, so every composition
         * receives the same instance.
         */
        object ErrorSheetOnDismiss : () -> Unit {
            override fun invoke() {}
        }

        object ErrorSheetOnRetry : () -> Unit {
            override fun invoke() {}
        }

        @Composable
        operator fun ColumnScope.invoke() {
            TaraErrorBottomSheet(
                titleText = "خطا در ارتباط با تارا",
                onCancelButtonPressed = ErrorSheetOnDismiss,
                onRetryButtonPressed = ErrorSheetOnRetry
            )
        }
    }
}
