/*
 * Draws a full-width elevated card. An image sits on the left and a title with a description is
 * stacked on the right, all vertically centred in one Row. The preview reuses the shared sample
 * content lambda, so sample data lives in one place.
 */
package ride.preview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.boldTitle
import app.ui.theme.mediumCard
import app.ui.theme.subTitle
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun LongTermShowUpPage(modifier: Modifier = Modifier, title: String, description: String, imageUrl: String) {
    // The padding comes before the Card's own styling, so it acts as a 16dp outer margin around
    // the card surface.
    Card(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.mediumCard,
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 1 and 2.5 split the row width, so the image gets 1/3.5 (about 29%) and the
            // text column about 71%. Fit scales the image to its slot without cropping and anchors
            // it bottom-left.
            GlideImage(
                modifier = Modifier.weight(1f),
                imageModel = { imageUrl },
                imageOptions = ImageOptions(
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.BottomStart,
                ),
            )
            // The negative offset shifts the column 8dp left over the image slot without changing
            // the measured layout.
            Column(
                modifier = Modifier
                    .weight(2.5f)
                    .offset(x = (-8).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top padding stands in for card inner padding, since the Card itself adds
                // none.
                Text(
                    text = title,
                    style = MaterialTheme.typography.boldTitle,
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
                )
                Space(4.dp)
                Text(
                    text = description,
                    modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
                    color = MaterialTheme.colors.subTitle,
                    style = MaterialTheme.typography.body2
                )
            }
        }

    }
}

/**
 * Hands the shared sample lambda to PassengerPreview instead of building its own arguments.
 */
@Composable
fun LongTermShowUpPagePreview() {
    PassengerPreview(longTermShowUpPagePreviewContent)
}
