/*
 * Models the three states a text field can be in and maps each one to its colors for text,
 * placeholder, caption, border and background. Enabled and Disabled are singletons, while Error is
 * a data class with an optional message, so two errors with the same message compare equal. Colors
 * come from getColors, a composable that reads AppTheme, so it can only be called during
 * composition.
 */
package app.ui.textfield

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.resources8.StringResources
import app.theme.AppTheme

sealed class TextFieldState {
    object Enabled : TextFieldState() {
        @Composable
        override fun getColors(): TextFieldColors = TextFieldColors(
            textColor = AppTheme.colors.content.primary,
            placeHolderColor = AppTheme.colors.content.tertiary,
            captionColor = AppTheme.colors.content.tertiary,
            borderColor = Color.Transparent,
            backgroundColor = AppTheme.colors.surface.tertiary,
        )

        /**
         * Reports only the object's simple name, or an empty string if none is available.
         */
        override fun toString(): String = Enabled::class.simpleName ?: ""
    }

    object Disabled : TextFieldState() {
        @Composable
        override fun getColors(): TextFieldColors = TextFieldColors(
            textColor = AppTheme.colors.content.disable,
            placeHolderColor = AppTheme.colors.content.disable,
            captionColor = AppTheme.colors.content.disable,
            borderColor = Color.Transparent,
            backgroundColor = AppTheme.colors.surface.disable,
        )

        override fun toString(): String = Disabled::class.simpleName ?: ""
    }

    data class Error(
        val message: String? = null
    ) : TextFieldState() {
        companion object {
            /**
             * Builds an Error whose message is the localized required-field text, resolved through
             * the given Context when called.
             */
            fun getRequiredFieldError(context: Context): Error {
                return Error(message = context.getString(StringResources.empty_error_text_field))
            }
        }

        @Composable
        override fun getColors(): TextFieldColors = TextFieldColors(
            textColor = AppTheme.colors.content.primary,
            placeHolderColor = AppTheme.colors.content.tertiary,
            captionColor = AppTheme.colors.content.negative,
            borderColor = AppTheme.colors.border.negative,
            backgroundColor = AppTheme.colors.surface.negativeLight
        )

        // Only the class name is reported, not the message
        override fun toString(): String = Error::class.simpleName ?: ""
    }

    /**
     * Each state supplies its own palette; being internal, it is visible only within this module.
     */
    @Composable
    internal abstract fun getColors(): TextFieldColors
}
