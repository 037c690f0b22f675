/*
 * Holds two composable lambdas that both take an image URL and an optional content description and
 * draw it with RemoteImage. The first is a full-width banner with a minimum height, and the second
 * is a fixed-size icon.
 */
package app.onboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ContentScaleType
import app.compose.ImageOptions
import app.compose.RemoteImage

object RemoteImageLambdas {
    /**
     * The Box keeps at least 190dp of height even when the image is shorter. animateContentSize
     * animates any later change in the Box's measured size.
     */
    internal val `lambda-1`: @Composable (String, String?) -> Unit = { url, contentDescription ->
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 190.dp)
                .animateContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // imageModel receives a lambda that returns the captured url, not the url itself, and
            // FillWidth is requested so the image follows the Box width.
            RemoteImage(
                imageModel = { url },
                options =
                ImageOptions(
                    contentDescription = contentDescription,
                    contentScale = ContentScaleType.FillWidth
                ),
                modifier =
                Modifier
                    .fillMaxWidth()
            )
        }
    }

    /**
     * No contentScale is passed, so ImageOptions' default applies, and size(24.dp) fixes both
     * dimensions whatever the source image's size.
     */
    internal val `lambda-2`: @Composable (String, String?) -> Unit = { url, contentDescription ->
        RemoteImage(
            imageModel = { url },
            options =
            ImageOptions(
                contentDescription = contentDescription
            ),
            modifier =
            Modifier
                .size(24.dp)
        )
    }
}
