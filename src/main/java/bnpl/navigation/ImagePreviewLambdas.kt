/*
 * Holds three replaceable composables that load images from a path or URL with Glide: a full-width
 * preview, a 24dp icon, and a 24dp icon shifted right by start padding. Each is an internal var,
 * so code in the same module can assign its own renderer. The two icon loaders take their content
 * description from the caller, while the preview always uses the credit payment string.
 */
package bnpl.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bnpl.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

object ImagePreviewLambdas {
    /**
     * The image fills the available width and is scaled to it, so its height follows the image's
     * aspect ratio. Its description is the credit payment string whatever the path points to.
     */
    internal var imagePlaceHolder: @Composable (imagePath: String) -> Unit = { imagePath: String ->
        GlideImage(
            imageModel = { imagePath },
            imageOptions = ImageOptions(
                contentDescription = stringResource(R.string.credit_payment),
                contentScale = ContentScale.FillWidth,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Unlike the padded variant below, this one requires a non-null URL and description. It has no
     * padding, and no content scale is given, so the library's default scaling fits the image into
     * the 24dp square.
     */
    internal var iconLoader: @Composable (url: String, content: String) -> Unit = {
            url: String,
            content: String
        ->
        GlideImage(
            imageModel = { url },
            imageOptions = ImageOptions(
                contentDescription = content,
            ),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * content is the content description, not a second image. Padding comes before size, so the
     * layout takes 56dp of width around a 24dp image.
     */
    internal var paddedIconLoader: @Composable (url: String?, content: String?) -> Unit = {
            url: String?,
            content: String?
        ->
        GlideImage(
            imageModel = { url },
            modifier = Modifier
                .padding(start = 32.dp)
                .size(24.dp),
            imageOptions = ImageOptions(
                contentDescription = content,
            )
        )
    }

}
