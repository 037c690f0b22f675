/*
 * Draws a 52 dp square voice-search button: a clipped, bordered box whose whole area calls
 * onClicked, with a tinted voice icon centered inside. Each click invokes the callback with no
 * arguments and no state is kept here. The preview passes an empty lambda.
 */
package app.home.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.theme.PassengerPreview
import app.ui.theme.getDefaultBorder
import app.ui.theme.getDefaultTint

@Composable
fun VoiceSearchButton(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {

    // Read once so the clip and the border use the same medium shape.
    val shape = MaterialTheme.shapes.medium

    // Modifier order matters here. clip comes before clickable, so the ripple stays inside the
    // shape. padding comes after clickable, so the whole 52 dp box stays tappable and only the
    // icon's area shrinks: 52 minus 14 on each side leaves 24 dp.
    Box(
        modifier = modifier
            .size(52.dp)
            .clip(shape)
            .border(1.dp, MaterialTheme.colors.getDefaultBorder(), shape)
            .clickable { onClicked() }
            .padding(14.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon's own align(Center) overrides the box's TopStart contentAlignment.
        Icon(
            painter = painterResource(DrawableResources.ic_voice),
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colors.getDefaultTint(),
            contentDescription = stringResource(StringResources.voice_search_content_description)
        )
    }
}

@Preview
@Composable
fun VoiceSearchButtonPreview() {
    PassengerPreview {
        VoiceSearchButton(
            onClicked = {}
        )
    }
}
