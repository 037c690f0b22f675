/*
 * Bundles the settings for showing an image: alignment, description, scaling, tint, opacity and
 * requested size, each with a default when left out.
 */
package app.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.IntSize

data class ImageOptions(
        val alignment: Alignment = Alignment.Center,
        val contentDescription: String? = null,
        val contentScale: ContentScaleType = ContentScaleType.Crop,
        val colorFilter: ColorFilter? = null,
        val alpha: Float = 1f,
        val requestSize: IntSize = IntSize(DEFAULT_IMAGE_SIZE, DEFAULT_IMAGE_SIZE)
) {
    companion object {
        /**
         * Both dimensions of the default requestSize take this value.
         */
        @Deprecated("") const val DEFAULT_IMAGE_SIZE: Int = -1
    }
}
