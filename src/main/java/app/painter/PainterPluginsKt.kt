/*
 * Runs a painter through every painter plugin in a mixed plugin list, in list order, using the
 * given bitmap. If no plugin is a painter plugin, this painter is returned unchanged.
 */
package app.painter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.plugins.ImagePlugin

@Composable
fun Painter.composePainterPlugins(
    imagePlugins: List<ImagePlugin>,
    imageBitmap: ImageBitmap,
): Painter {
    // Plugins of any other kind are skipped here.
    val composerPlugins = imagePlugins.filterIsInstance<ImagePlugin.PainterPlugin>()
    var basePainter = this
    // Each painter plugin wraps the painter produced by the previous one.
    composerPlugins.forEach {
        basePainter = it.compose(imageBitmap, basePainter)
    }
    return basePainter
}
