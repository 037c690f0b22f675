/*
 * Lists the icon layouts a PillChip can hold: icon alone, leading, trailing, or both. Each variant
 * carries exactly the painters it draws, and toString gives a short label.
 */
package app.galrotix

import androidx.compose.ui.graphics.painter.Painter

sealed class IconContent {
    data class JustIcon(val iconPainter: Painter) : IconContent() {
        override fun toString(): String {
            return "Just Icon"
        }
    }

    data class LeadingIcon(val iconPainter: Painter) : IconContent() {
        override fun toString(): String {
            return "Leading"
        }
    }

    data class TrailingIcon(val iconPainter: Painter) : IconContent() {
        override fun toString(): String {
            return "Trailing"
        }
    }

    /**
     * Needs two separate painters, one for each end.
     */
    data class BothIcons(
        val leadingPainter: Painter,
        val trailingPainter: Painter
    ) : IconContent() {
        override fun toString(): String {
            return "Both"
        }
    }
}
