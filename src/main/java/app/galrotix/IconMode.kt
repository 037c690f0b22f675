/*
 * Either an icon-only mode carrying one painter or a none mode with no icon, and toString labels
 * each.
 */
package app.galrotix

import androidx.compose.ui.graphics.painter.Painter

sealed class IconMode {
    data class IconOnlyMode(val icon: Painter) : IconMode() {
        override fun toString(): String {
            return "Icon"
        }
    }

    object NoneMode : IconMode() {
        override fun toString(): String {
            return "None"
        }
    }
}
