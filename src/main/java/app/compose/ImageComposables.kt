/*
 * Shows a remote image through landscapist's GlideImage, translating the app's own ImageOptions
 * and ContentScaleType into the library's types.
 */
package app.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun RemoteImage(
    imageModel: () -> Any,
    modifier: Modifier = Modifier,
    options: ImageOptions = ImageOptions(),
    placeholderRes: Int = 0,
    loading: (@Composable BoxScope.() -> Unit)? = null,
    failure: (@Composable BoxScope.() -> Unit)? = null
) {
    // GlideImage always gets loading and failure slots. Each draws nothing when the caller passed
    // null, and placeholderRes is forwarded as the preview placeholder.
    GlideImage(
        imageModel = imageModel,
        modifier = modifier,
        imageOptions = options.toRequestOptions(),
        previewPlaceholder = placeholderRes,
        loading = {
            loading?.invoke(this)
        },
        failure = {
            failure?.invoke(this)
        }
    )
}

/**
 * Maps each constant one to one. Because this when is an expression over the enum, a new constant
 * won't compile until it is mapped here.
 */
fun ContentScaleType.toContentScale() = when (this) {
    ContentScaleType.Crop -> ContentScale.Crop
    ContentScaleType.Fit -> ContentScale.Fit
    ContentScaleType.FillHeight -> ContentScale.FillHeight
    ContentScaleType.FillWidth -> ContentScale.FillWidth
    ContentScaleType.Inside -> ContentScale.Inside
    ContentScaleType.None -> ContentScale.None
    ContentScaleType.FillBounds -> ContentScale.FillBounds
}

/**
 * Fields are copied across by name, and only contentScale needs converting.
 */
fun ImageOptions.toRequestOptions(): com.skydoves.landscapist.ImageOptions =
    com.skydoves.landscapist.ImageOptions(
        alignment = alignment,
        contentDescription = contentDescription,
        contentScale = contentScale.toContentScale(),
        colorFilter = colorFilter,
        alpha = alpha,
        requestSize = requestSize
    )
