/*
 * Describes a chip as either a pill or a circle. A pill holds an optional title, optional
 * IconContent and an optional tint. A circle holds exactly one painter with an optional tint.
 * toString gives each shape a short label.
 */
package app.galrotix

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

sealed interface ChipShape {
    class PillChip : ChipShape {
        val title: String?
        val iconContent: IconContent?
        val iconTint: Color?

        constructor(title: String?, iconContent: IconContent?, iconTint: Color? = null) {
            this.title = title
            this.iconContent = iconContent
            this.iconTint = iconTint
        }

        /**
         * Icon-only pill, so the title is always null.
         */
        constructor(iconContent: IconContent?, iconTint: Color? = null) {
            this.iconContent = iconContent
            this.title = null
            this.iconTint = iconTint
        }

        /**
         * Text-only pill with no icon content and no tint.
         */
        constructor(title: String) {
            this.title = title
            this.iconContent = null
            this.iconTint = null
        }

        override fun toString(): String {
            return "Pill"
        }
    }

    data class CircleChip(val iconPainter: Painter, val iconTint: Color? = null) : ChipShape {
        override fun toString(): String {
            return "Circle"
        }
    }
}
