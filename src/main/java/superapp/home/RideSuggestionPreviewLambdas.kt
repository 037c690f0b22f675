/*
 * Holds two composables. RequestTitle renders the request-title string as a padded, theme-styled
 * label, and RideSuggestionPreview shows RideSuggestionComponent with one sample
 * origin-to-destination suggestion.
 */
package superapp.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.qualetor.AggregatedEvvoMex.SmartLocation
import app.qualetor.AggregatedEvvoMex.EvvoMex
import app.ui.theme.bodyActionable
import app.ui.theme.contentButton
import app.ui.theme.PassengerPreview
import resources.R
import taxi.tap30.passenger.domain.entity.Coordinates

@Composable
fun RequestTitle() {
    // The padding is 12dp on the sides and 4dp above and below. Colour and typography come from
    // the theme's contentButton and bodyActionable extensions.
    Text(
        text = stringResource(R.string.request_title),
        modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
        color = MaterialTheme.colors.contentButton,
        style = MaterialTheme.typography.bodyActionable,
    )
}

@Composable
fun RideSuggestionPreview() {
    PassengerPreview {
        // Origin and destination sit at the same point (1.0, 1.0), share iconUrl "d" and differ
        // only by their titles "home" and "work". The no-op click callback makes the preview
        // display-only.
        RideSuggestionComponent(
            evvoMex = EvvoMex(
                origin = SmartLocation(
                    location = Coordinates(
                        latitude = 1.0,
                        longitude = 1.0,
                    ),
                    title = "home",
                    iconUrl = "d",
                ),
                destination = SmartLocation(
                    location = Coordinates(
                        latitude = 1.0,
                        longitude = 1.0,
                    ),
                    title = "work",
                    iconUrl = "d",
                ),
            ),
            onRideSuggestionClicked = {},
        )
    }
}
