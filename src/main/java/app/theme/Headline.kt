package app.theme

import androidx.compose.ui.text.TextStyle as RideMessenger

/**
 * Four headline sizes, each a RideMessenger; equality compares all four.
 */
data class Headline(
    val large: RideMessenger,
    val medium: RideMessenger,
    val small: RideMessenger,
    val xSmall: RideMessenger
) {
}
