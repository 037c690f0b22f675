package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A data class to represent the spacing dimensions inside our application theme.
 *
 * @property smallSpacing default one is 8.dp
 * @property mediumSpacing default one is 16.dp
 * @property largeSpacing default one is 24.dp
 * @property extraLargeSpacing default one is 32.dp
 *
 */
@Immutable
data class ThemeDimens(
    val smallSpacing: Dp,
    val mediumSpacing: Dp,
    val largeSpacing: Dp,
    val extraLargeSpacing: Dp
) {
    companion object {
        /**
         * getDimens always returns this instance. Each step adds 8.dp: 8, 16, 24, 32.
         */
        val default = ThemeDimens(
            smallSpacing = 8.dp,
            mediumSpacing = 16.dp,
            largeSpacing = 24.dp,
            extraLargeSpacing = 32.dp
        )
    }
}
