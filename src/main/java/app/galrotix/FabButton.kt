/*
 * Models a FAB's button as none, a titled text button, or an icon painter.
 */
package app.galrotix

import androidx.compose.ui.graphics.painter.Painter

sealed class FabButton {
    object NoneButton : FabButton() {
        override fun toString() = "None"
    }

    /**
     * toString returns only the kind of button, never the title.
     */
    data class TextButton(val title: String) : FabButton() {
        override fun toString() = "Button"
    }

    data class IconButton(val icon: Painter) : FabButton() {
        override fun toString() = "Icon"
    }
}
