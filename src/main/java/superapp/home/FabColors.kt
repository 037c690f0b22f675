/*
 * Holds three-stop gradient colors (start, center, end) for the button, with a neutral grey set
 * and a warm tinted set as defaults.
 */
package superapp.home

import androidx.compose.ui.graphics.Color

sealed class FabColors(
    open val startColor: Color,
    open val centerColor: Color,
    open val endColor: Color
) {
    /**
     * Hex literals are ARGB, so the leading FF makes each default stop fully opaque.
     */
    data class NormalColors(
        override val startColor: Color = Color(0xFFF7F7F7),
        override val centerColor: Color = Color(0xFFF7F7F7),
        override val endColor: Color = Color(0xFFE6E6E6)
    ) : FabColors(startColor, centerColor, endColor)

    data class PromotedColors(
        override val startColor: Color = Color(0xFFFFEEEB),
        override val centerColor: Color = Color(0xFFFFF4F0),
        override val endColor: Color = Color(0xFFF7DAD0)
    ) : FabColors(startColor, centerColor, endColor)
}
