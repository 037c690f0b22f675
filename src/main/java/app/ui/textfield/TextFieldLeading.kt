package app.ui.textfield

import app.galrotix.icon.GalrotixIcon

/**
 * Wraps a single GalrotixIcon with no click handler, unlike TextFieldSlot.TextFieldIcon.
 */
data class TextFieldLeading(
    val icon: GalrotixIcon,
)
