/*
 * Defines the pieces a text field can show beside its input: a tappable icon and a line of
 * supporting text. Each variant draws itself through Content, which receives the field's current
 * TextFieldState. Only the icon variant uses that state, to stop handling clicks while the field
 * is disabled.
 */
package app.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.conditional
import app.galrotix.icon.GalrotixIcon
import app.theme.AppTheme

sealed class TextFieldSlot {
    /**
     * Must run inside composition because each variant reads AppTheme values while drawing.
     */
    @Composable
    abstract fun Content(state: TextFieldState)

    data class TextFieldIcon(
        val icon: GalrotixIcon,
        val contentDescription: String,
        val onClick: () -> Unit
    ) : TextFieldSlot() {
        @Composable
        override fun Content(state: TextFieldState) {
            val iconItem = icon.galrotixIconItem
            // Clipping to the circle before clickable keeps the click indication inside the circle
            // shape.
            val itemUi: Modifier = Modifier.clip(AppTheme.shapes.circle)
            // Clicks are only handled while the field is not disabled
            val changeHandledModifier: Modifier = Modifier.conditional(
                condition = state !is TextFieldState.Disabled,
                modifier = itemUi.clickable(onClick = onClick)
            )
            Icon(
                imageVector = iconItem,
                contentDescription = "",
                modifier = changeHandledModifier,
                tint = icon.tint ?: AppTheme.colors.content.primary
            )
        }

        // Replaces the generated data class toString, so the icon, description and lambda are left
        // out of the text; a null simpleName gives an empty string.
        override fun toString(): String = TextFieldIcon::class.simpleName ?: ""
    }

    data class TextFieldSupportingText(
        val text: String,
        val textColor: Color? = null
    ) : TextFieldSlot() {
        @Composable
        override fun Content(state: TextFieldState) {
            val textStyle: TextStyle = AppTheme.typography.body.small
            // Falls back to the theme's tertiary content color when no text color was passed.
            val calaedTextColor: Color = textColor ?: AppTheme.colors.content.tertiary

            Text(
                text = text,
                color = calaedTextColor,
                style = textStyle
            )
        }

        /**
         * Like the icon variant, reports only the class name, not the text.
         */
        override fun toString(): String = TextFieldSupportingText::class.simpleName ?: ""
    }
}
