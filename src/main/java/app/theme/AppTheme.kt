/*
 * Gives composables a single entry point to the theme's tokens. Each property reads the current
 * value of its CompositionLocal, so it follows whatever a surrounding provider supplies. The
 * properties can only be read during composition.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object AppTheme {
    val colors: SurfaceStyle
        @Composable @ReadOnlyComposable get() = localColors.current

    val elevations: Elevation
        @Composable @ReadOnlyComposable get() = ElevationTokensKt.LocalElevations.current

    val icons: Icon
        @Composable @ReadOnlyComposable get() = IconTokensKt.LocalIcons.current

    val paddings: Padding
        @Composable @ReadOnlyComposable get() = PaddingTokensKt.LocalPadding.current

    val shapes: Shape
        @Composable @ReadOnlyComposable get() = LocalShapes.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = localTypography.current
}
