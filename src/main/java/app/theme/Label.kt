package app.theme

import androidx.compose.ui.text.TextStyle as RideMessenger

/**
 * Three label sizes; unlike Headline, this type has no xSmall entry.
 */
data class Label(
    val large: RideMessenger,
    val medium: RideMessenger,
    val small: RideMessenger
) {
}
