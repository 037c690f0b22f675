package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Four headline sizes, each a TextStyle; equality compares all four.
 */
data class Headline(
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle,
    val xSmall: TextStyle
) {
}
