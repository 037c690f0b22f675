package passenger.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.galrotix.ButtonStyle
import app.theme.AppTheme
import theme.ColorPalette

/**
 * Colors and action-button style for a themed button. The color getters read the theme, so they
 * run inside composition.
 */
interface ButtonColors {

    val backgroundColorBrush: Brush
        @Composable get

    val actionButtonBackgroundColor: Color
        @Composable get

    /**
     * Shared default: always Ghost, for every style.
     */
    val actionButtonType: ButtonStyle
        get() = ButtonStyle.Ghost

    // Title and description share the theme's primary content color, for every style.
    val descriptionTextColor: Color
        @Composable get() = AppTheme.colors.content.primary

    val titleTextColor: Color
        @Composable get() = AppTheme.colors.content.primary

    /**
     * Blue gradient background, with the theme's tertiary surface color behind the action button.
     */
    object SurfaceStyle : ButtonColors {
        override val backgroundColorBrush: Brush
            @Composable get() = AppTheme.colors.surfaceGradient.blue

        override val actionButtonBackgroundColor: Color
            @Composable get() = AppTheme.colors.surface.tertiary
    }

    /**
     * Red gradient background. The action button color comes from the fixed palette, not the
     * theme, so it does not follow theme changes.
     */
    object RedStyle : ButtonColors {
        override val backgroundColorBrush: Brush
            @Composable get() = AppTheme.colors.surfaceGradient.red

        override val actionButtonBackgroundColor: Color
            @Composable get() = ColorPalette.red100
    }
}
