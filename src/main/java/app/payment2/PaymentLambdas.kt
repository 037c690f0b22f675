/*
 * Holds composable lambdas that load an image from a URL through Landscapist's Glide integration,
 * so callers can pass image rendering around as a value. Both are internal, so only this module
 * can use them.
 */
package app.payment2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.StringResources
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

object PaymentLambdas {
    /**
     * Scales with FillWidth so the height follows the aspect ratio at full width; the content
     * description is always the credit payment string, whatever the URL.
     */
    internal val imagePlaceHolder: @Composable (String) -> Unit =
        { imageUrl ->
            GlideImage(
                imageModel = { imageUrl },
                modifier = Modifier.fillMaxWidth(),
                imageOptions = ImageOptions(
                    contentDescription = stringResource(StringResources.credit_payment),
                    contentScale = ContentScale.FillWidth,
                )
            )
        }
    /**
     * Fixed 24dp icon; unlike imagePlaceHolder, the caller supplies the content description.
     */
    internal val iconLoader: @Composable (String, String) -> Unit =
        { url, contentDescription ->
            GlideImage(
                imageModel = { url },
                modifier = Modifier.size(24.dp),
                imageOptions = ImageOptions(contentDescription = contentDescription)
            )
        }
}
