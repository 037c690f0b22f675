/*
 * Picks an icon source: the DefaultIcon case, none, or a caller-supplied painter. Only CustomIcon
 * carries data, and the other two are singletons.
 */
package app.galrotix

import androidx.compose.ui.graphics.painter.Painter

sealed class IconSlot {
    object DefaultIcon : IconSlot() {
        override fun toString(): String {
            return "Default"
        }
    }
    object NoIcon : IconSlot() {
        override fun toString(): String {
            return "None"
        }
    }
    data class CustomIcon(val icon: Painter) : IconSlot() {
        override fun toString(): String {
            return "Custom"
        }
    }
}
