/*
 * Wraps content in the app theme by providing colors, typography, paddings, elevations, shapes,
 * icons, a ripple indication and a non-preview mode through composition locals, all inside
 * ProvideActivity. Each theme value defaults to the current AppTheme value, so a caller overrides
 * only what it passes. The preview entry point instead hands its content straight to
 * PassengerTestThemePreview.
 */
package app.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.compose.ProvideActivity
import app.preview.LocalPreviewMode
import app.preview.PreviewMode
import app.theme.ElevationTokensKt.LocalElevations
import app.theme.IconTokensKt.LocalIcons
import app.theme.PaddingTokensKt.LocalPadding
import app.ui.theme.PassengerTestThemePreview
import androidx.compose.foundation.layout.ColumnScope

@Composable
fun GalrotixPreviewTheme(
    content: @Composable ColumnScope.() -> Unit,
) {
    PassengerTestThemePreview(content = content)
}

@Composable
fun GalrotixTheme(
    colors: SurfaceStyle = AppTheme.colors,
    typography: Typography = AppTheme.typography,
    paddings: Padding = AppTheme.paddings,
    elevations: Elevation = AppTheme.elevations,
    shapes: Shape = AppTheme.shapes,
    icons: Icon = AppTheme.icons,
    content: @Composable () -> Unit,
) {
    // The first colors instance is kept and updated in place with later values
    val currentColors = remember { colors }.apply { updateColorsFrom(colors) }
    // The ripple is supplied as LocalIndication, so clickable elements below use it as their
    // default press feedback.
    val rippleIndication = ripple()

    ProvideActivity {
        CompositionLocalProvider(
            localColors provides currentColors,
            LocalIndication provides rippleIndication,
            localTypography provides typography,
            LocalPadding provides paddings,
            LocalElevations provides elevations,
            LocalShapes provides shapes,
            LocalIcons provides icons,
            LocalPreviewMode provides PreviewMode.NotInPreview,
            content = content
        )
    }
}
