/*
 * Holds three label TextStyle sizes; equality compares all three.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class Label(
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle
) {
}
