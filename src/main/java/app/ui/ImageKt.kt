/*
 * Shows a picture loaded from a URL string through Landscapist's Glide loader, passing the scale
 * and content description in as ImageOptions, and supplies a grayscale color filter.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun UrlImage(
    url: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale
) {
    GlideImage(
        imageModel = { url },
        modifier = modifier,
        imageOptions = ImageOptions(
            contentScale = contentScale,
            contentDescription = contentDescription
        )
    )
}

/**
 * This is a getter, so each read builds a new matrix and filter; a saturation of 0 maps every
 * pixel to its luminance, which gives gray tones.
 */
val ColorFilter.Companion.gray: ColorFilter
    get() {
        val matrix = ColorMatrix()
        matrix.setToSaturation(0f)
        return ColorFilter.colorMatrix(matrix)
    }
