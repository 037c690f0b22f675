/*
 * Provides composables for showing images. A GIF resource is loaded by Glide into a platform
 * ImageView hosted through AndroidView. A URL image is requested through the Coil loader taken
 * from the composition and drawn by a Compose Image. The URL request has disk and memory caching
 * on and can crop the image to a circle. A gray ColorFilter is also offered to remove color.
 */
package app.compose

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.bumptech.glide.Glide

@Composable
fun GifImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // A new resId makes a new view, which loads that GIF once; recomposition only updates the description.
    key(resId) {
        AndroidView(
            modifier = modifier,
            factory = { context: Context ->
                ImageView(context)
                    .also {
                        // Glide uses the view's context and decodes the resource as an animated
                        // GIF into the newly made ImageView.
                        Glide.with(context)
                            .asGif()
                            .load(resId).into(it)
                    }
            },
            update = { view -> view.contentDescription = contentDescription }
        )
    }
}

@Composable
fun UrlImage(
    url: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    crossfade: Boolean = false,
    @DrawableRes placeholder: Int = 0,
    isCircular: Boolean = false,
    @DrawableRes errorDrawableResId: Int = 0
) {
    // The image loader comes from the composition local, so callers can swap loaders by providing
    // a different one higher in the tree.
    val coil = LocalImageLoader.current
    // The painter is remembered across recompositions and gets the request built below from the
    // current parameters.
    val painter = rememberImagePainter(
        request = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .apply {
                placeholder(placeholder)
                error(errorDrawableResId)
                // Keying by url and crop lets requests with the same url and crop share one memory entry.
                memoryCacheKey(if (isCircular) "$url#circle" else url)
                // The crop and the memory key above are both chosen from isCircular; if they were
                // chosen apart, a round result and a square one for the same url could share one
                // cache entry.
                transformations(if (isCircular) listOf(CircleCropTransformation()) else emptyList())
                diskCachePolicy(CachePolicy.ENABLED)
                memoryCachePolicy(CachePolicy.ENABLED)
                crossfade(crossfade)
            }.build(),
        imageLoader = coil,
        onExecute = ImagePainter.ExecuteCallback.Default
    )

    // The Compose Image draws whatever state the painter is in, such as placeholder, error or
    // loaded result.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
    )
}

/**
 * A new matrix and filter are built on each read; saturation 0 removes all color and keeps only
 * brightness.
 */
val ColorFilter.Companion.gray: ColorFilter
    get() = ColorMatrix()
            .apply { setToSaturation(0f) }
            .let(ColorFilter.Companion::colorMatrix)
