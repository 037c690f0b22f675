/*
 * Draws a card filling the width, holding one row with an image loaded by URL through Glide and a
 * bold title beside it.
 */
package ride.preview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.theme.boldTitle
import app.ui.theme.mediumCard
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/** The short show-up notice: the long one's card with its image and a title, without a description. */
@Composable
fun ShortTermShowUpPage(modifier: Modifier = Modifier, title: String, imageUrl: String) {
    // The padding comes before fillMaxWidth in the chain, so the card's surface is inset by 16dp
    // on every side from the space it is given.
    Card(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.mediumCard,
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp,
    ) {
        // The row's children split its width by weight: with 1 for the image and 2.5 for the
        // title, the image gets 1/3.5, about 29%, and the title about 71%.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fit keeps the whole image visible without cropping, and BottomStart places it at the
            // lower start corner of its share of the row when it does not fill that share.
            GlideImage(
                modifier = Modifier.weight(1f),
                imageModel = { imageUrl },
                imageOptions = ImageOptions(contentScale = ContentScale.Fit, alignment = Alignment.BottomStart),
            )
            // The 16dp padding is applied after the weight, so it lies inside the title's share of
            // the row.
            Text(
                text = title,
                style = MaterialTheme.typography.boldTitle,
                modifier = Modifier
                    .weight(2.5f)
                    .padding(16.dp)
            )
        }
    }
}
