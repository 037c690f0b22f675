/*
 * Renders an empty-state panel for when no favorite locations exist: an illustration, a heading, a
 * hint line and a small pill-shaped button. The only interaction is that button, which calls the
 * caller's addFavoriteClicked lambda. The composable holds no state, so the caller decides what
 * happens after the tap. A preview at the end renders it inside PassengerPreview with a no-op
 * callback.
 */
package superapp.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources7.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.button
import app.ui.theme.buttonBackgroundLight
import app.ui.theme.information
import app.ui.theme.inputBody
import app.ui.theme.title2

/**
 * The caller's modifier is applied only to the outer Column, so outside sizing and placement
 * affect the whole panel while each child starts from a fresh Modifier.
 */
@Composable
fun NoFavorite(addFavoriteClicked: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it and the heading carries the meaning.
        Image(painterResource(app.resources7.DrawableResources.ic_empity_saved_location), null, Modifier)

        Space(8.dp)
        Text(
            text = stringResource(StringResources.no_favorite_location),
            modifier = Modifier,
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.title2,
        )
        Text(
            text = stringResource(StringResources.add_favorite_to_get_tapsi_faster),
            style = MaterialTheme.typography.subtitle1,
        )
        Space(16.dp)
        // Modifier order matters here: the background is drawn in the button shape, clip comes
        // before clickable so the press ripple stays inside that shape, and padding comes after
        // clickable so the padded area also takes taps.
        Row(
            modifier =
                Modifier
                    .background(MaterialTheme.colors.buttonBackgroundLight, MaterialTheme.shapes.button)
                    .clip(MaterialTheme.shapes.button)
                    .clickable(onClick = addFavoriteClicked)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(app.resources7.DrawableResources.ic_add_new), null, Modifier.size(18.dp))
            Space(4.dp)
            Text(
                text = stringResource(app.resources7.StringResources.add_favorite_title),
                color = MaterialTheme.colors.information,
                style = MaterialTheme.typography.inputBody
            )
            Space(4.dp)
        }
    }
}

@Composable
@Preview(showBackground = true, name = "Persian")
fun NoFavoritePreview() {
    PassengerPreview {
        // An empty lambda is enough because the preview only renders the layout.
        NoFavorite(addFavoriteClicked = {})
    }
}
