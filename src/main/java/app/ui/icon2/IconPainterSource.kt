package app.ui.icon2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.theme.AppTheme

/**
 * Supplies the painter for an icon. It must be read during composition because it reads the
 * theme and remembers state.
 */
interface IconPainterSource {
    val iconPainter: Painter
        @Composable get

    object DefaultIconPainterSource : IconPainterSource {
        // Uses the theme's filled call vector. The remembered painter is reused while that
        // vector stays the same.
        override val iconPainter: Painter
            @Composable get() = rememberVectorPainter(AppTheme.icons.filled.call)
    }
}
