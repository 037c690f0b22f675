/*
 * Resolves each badge colour from AppTheme when it is read, so value must be read in composition
 * and follows theme changes.
 */
package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * A badge's fill, taken from the theme.
 */
enum class BadgeColor {
    Red;

    val value: Color
        @Composable @ReadOnlyComposable get() = when (this) {
            Red -> AppTheme.colors.surface.negative
        }
}
