/*
 * Draws three 40dp-tall banner visuals: a tinted icon from a bitmap, a tinted icon from a drawable
 * resource, and a cropped full-width image. Bitmaps arrive wrapped in Stabler.
 */
package app.banner

import androidx.compose.runtime.Composable
import app.update.Stabler
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ImageBitmap

/**
 * Draws the bitmap as a 40x40 icon over white at iconOpacity alpha, so 0.2f gives a faint white
 * square. It adds no inner padding, so the bitmap fills the square.
 */
@Composable
internal fun BannerBitmapIcon(
    iconOpacity: Float,
    imageBitmap: Stabler<ImageBitmap>,
    contentDescription: String? = null,
    tint: Color = MaterialTheme.colors.background
) {
    val image = imageBitmap.unwrap()
    Icon(
        bitmap = image,
        contentDescription = contentDescription,
        modifier = Modifier
            .background(Color.White.copy(iconOpacity))
            .width(40.dp)
            .height(40.dp)
            ,
            tint = tint
    )
}

@Composable
internal fun BannerIcon(
    iconOpacity: Float,
    drawableId: Int,
    contentDescription: String? = null,
    tint: Color = MaterialTheme.colors.background
) {
    // The 8dp padding comes after the size, so the glyph is drawn in 24dp inside the 40dp square,
    // since 40 minus 8 on each side is 24.
    val image = painterResource(id = drawableId)
    Icon(
        painter = image,
        contentDescription = contentDescription,
        modifier = Modifier
            .background(Color.White.copy(iconOpacity))
            .width(40.dp)
            .height(40.dp)
            .padding(8.dp),

        tint = tint

    )
}

@Composable
internal fun BannerUrlImage(
    imageBitmap: Stabler<ImageBitmap>,
    contentDescription: String? = null

) {
    val image = imageBitmap.value

    // Crop scales the bitmap to cover the full-width, 40dp-tall box without distorting it and
    // trims whatever overflows. No tint is applied.
    Image(
        bitmap = image,
        contentDescription = contentDescription,
        modifier = Modifier.fillMaxWidth().height(40.dp),
        contentScale = ContentScale.Crop
    )
}
