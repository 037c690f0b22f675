/*
 * Paints a MultiParagraph by drawing each paragraph and then translating the canvas down by its
 * height, so paragraphs stack vertically. drawMultiParagraph brackets the work with save and
 * restore, so these translations do not leave the caller's canvas moved. With one paragraph or a
 * solid color, each paragraph is painted with the brush as given; a shader brush instead gets one
 * shader sized for the whole block.
 */
package text.spans

import android.graphics.Matrix
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.MultiParagraph
import kotlin.math.max

private fun MultiParagraph.paintParagraphs(
    canvas: Canvas,
    brush: Brush,
    shadow: Shadow?,
    textDecoration: TextDecoration?
) {
    this.paragraphInfoList.forEach { paragraphInfo ->
        val paragraph = paragraphInfo.paragraph
        paragraph.paint(canvas, brush, shadow, textDecoration)
        // Translating after painting makes the next paragraph start where this one ends.
        canvas.translate(0f, paragraph.height)
    }
}

/**
 * Paint the [MultiParagraph] into the given [canvas].
 */
fun MultiParagraph.drawMultiParagraph(
    canvas: Canvas,
    brush: Brush,
    shadow: Shadow? = null,
    textDecoration: TextDecoration? = null
) {
    canvas.save()
    if (paragraphInfoList.size <= 1) {
        paintParagraphs(canvas, brush, shadow, textDecoration)
    } else {
        when (brush) {
            is SolidColor -> {
                paintParagraphs(canvas, brush, shadow, textDecoration)
            }

            is ShaderBrush -> {
                // One shader spans all paragraphs; its matrix is shifted per paragraph
                var totalHeight = 0f
                var totalWidth = 0f
                paragraphInfoList.forEach { paragraphInfo ->
                    totalHeight += paragraphInfo.paragraph.height
                    totalWidth = max(totalWidth, paragraphInfo.paragraph.width)
                }
                // The shader covers the widest paragraph and the summed heights; for example
                // widths 100 and 80 with heights 20 and 30 give Size(100, 50).
                val shader = brush.createShader(Size(totalWidth, totalHeight))
                val transform = Matrix()
                shader.getLocalMatrix(transform)
                for (paragraphInfo in paragraphInfoList) {
                    val paragraph = paragraphInfo.paragraph
                    paragraph.paint(
                        canvas,
                        ShaderBrush(shader),
                        shadow,
                        textDecoration
                    )
                    canvas.translate(0f, paragraph.height)
                    // shift the gradient for the next paragraph
                    transform.setTranslate(0f, -paragraphInfo.paragraph.height)
                    shader.setLocalMatrix(transform)
                }
            }
        }
    }
    canvas.restore()
}
