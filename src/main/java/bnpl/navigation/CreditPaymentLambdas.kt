/*
 * Holds a replaceable composable that shows a credit payment image at the end of a full-width row,
 * or nothing when the path is null. Because the lambda is an internal var, code in the same module
 * can assign a different renderer before it is composed.
 */
package bnpl.navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bnpl.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

object CreditPaymentLambdas {
    internal var imageLoader: @Composable (imagePath: String?) -> Unit = { imagePath: String? ->
        // Nothing is shown while no image path is available
        if (imagePath != null) {
            // With weights 2 and 1, the spacer takes two thirds of the row and the image slot one
            // third. For example, a 360dp row gives a 240dp spacer and a 120dp slot, and the
            // slot's 8dp side padding leaves 104dp for the image.
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(Modifier.weight(2f))
                // FillWidth scales the image to the slot's width, so its height follows the
                // image's aspect ratio.
                GlideImage(
                    imageModel = { imagePath },
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .weight(1f),
                    imageOptions = ImageOptions(
                        contentDescription = stringResource(R.string.credit_payment),
                        contentScale = ContentScale.FillWidth,
                    ),
                )
            }
        }
    }

}
