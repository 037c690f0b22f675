/*
 * Draws a ride suggestion card with a heading, the origin and destination titles of an EvvoMex
 * joined by an arrow, and an order button at the trailing edge that reports that EvvoMex through a
 * callback. RideSuggestionShimmer repeats the card's background, row padding and column padding
 * with two shimmer bars, so its placeholder lines up with the real text column. A preview
 * composable wraps the card in PassengerPreview with sample locations.
 */
package superapp.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.qualetor.AggregatedEvvoMex.EvvoMex
import app.qualetor.AggregatedEvvoMex.SmartLocation
import app.ui.space.Space
import taxi.tap30.passenger.domain.entity.Coordinates
import app.ui.theme.PassengerPreview
import app.ui.theme.backgroundButton
import app.ui.theme.contentButton
import app.ui.theme.lightGray
import app.ui.theme.regularTitle
import app.ui.theme.subtitle3
import app.ui.theme.tapsiShapes
import app.ui.theme.title2
import unnamed.Shimmer

/**
 * Shows the origin and destination titles of one EvvoMex. Tapping the button hands that same
 * EvvoMex to onRideSuggestionClicked.
 */
@Composable
fun RideSuggestionComponent(
    evvoMex: EvvoMex,
    onRideSuggestionClicked: (EvvoMex) -> Unit,
) {
    // The outer Box only paints the theme background behind the single Row it holds.
    Box(
        Modifier.background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.padding(start = 3.dp, bottom = 3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // Fixed heading from string resources; unlike the line below it, it does not
                // depend on evvoMex.
                Text(
                    stringResource(StringResources.ride_suggestion_title),
                    color = MaterialTheme.colors.subtitle3,
                    style = MaterialTheme.typography.regularTitle
                )
                Space(2.dp)
                // Origin title, arrow and destination title share one line, centered vertically so
                // the icon aligns with the h1 text; the texts set no maxLines, so long titles can
                // wrap.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        evvoMex.origin.title,
                        color = MaterialTheme.colors.title2,
                        style = MaterialTheme.typography.h1
                    )
                    Space(8.dp)
                    Image(
                        painter = painterResource(DrawableResources.ic_suggestion_arrow),
                        contentDescription = "",
                        modifier = Modifier.padding(bottom = 0.dp)
                    )
                    Space(8.dp)
                    Text(
                        evvoMex.destination.title,
                        color = MaterialTheme.colors.title2,
                        style = MaterialTheme.typography.h1
                    )
                }
            }
            // In this Row the weighted Spacer takes all width the text column and button leave
            // over, pushing OrderButton to the trailing end instead of right after the destination
            // title.
            Spacer(modifier = Modifier.weight(1f))
            // The zero-argument lambda captures this composition's evvoMex, so OrderButton never
            // sees the EvvoMex type; a new evvoMex on recomposition yields a new lambda carrying
            // it.
            OrderButton(
                onRideSuggestionClicked = { onRideSuggestionClicked(evvoMex) },
                modifier = Modifier.padding(top = 16.dp, end = 16.dp)
            )
        }
    }
}

/**
 * Flat card whose whole area is the tap target; the caller's modifier comes first, then clip, then
 * clickable, so the click indication is bounded by the medium shape while the card draws with its
 * own 16dp corner shape.
 */
@Composable
fun OrderButton(onRideSuggestionClicked: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .clickable { onRideSuggestionClicked() },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.backgroundButton,
        contentColor = MaterialTheme.colors.contentButton,
        elevation = 0.dp
    ) {
    }
}

/**
 * Sample inside PassengerPreview with a click handler that does nothing.
 */
@Composable
fun RideSuggestionComponentPreview() {
    // The card reads only origin.title and destination.title, so the shared sample Coordinates do
    // not affect what is drawn.
    PassengerPreview {
        RideSuggestionComponent(
            evvoMex = EvvoMex(
                origin = SmartLocation(Coordinates(1.0, 1.0), "مبداء", ""),
                destination = SmartLocation(Coordinates(1.0, 1.0), "مقصد جهت نمایش", "")
            ),
            onRideSuggestionClicked = {

            },
        )
    }
}

@Composable
fun RideSuggestionShimmer() {
    // Copies the Box, Row padding and Column padding of RideSuggestionComponent, so the bars start
    // at the same offset as its heading and route text.
    Box(
        Modifier.background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.padding(start = 3.dp, bottom = 3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // 16dp-tall bar in place of the heading, with base and highlight colors taken from
                // the theme background and lightGray.
                Shimmer(
                    width = 80.dp, height = 16.dp,
                    80f,
                    shape = tapsiShapes.small,
                    baseColor =
                        MaterialTheme.colors.background,
                    highColor =
                        MaterialTheme.colors.lightGray,
                )
                Space(8.dp)
                // Wider, 32dp-tall bar standing in for the origin, arrow and destination line; the
                // gap above it is 8dp against 2dp in the real card, and no bar stands in for the
                // button.
                Shimmer(
                    width = 250.dp, height = 32.dp,
                    250f,
                    shape = tapsiShapes.small,
                    baseColor =
                        MaterialTheme.colors.background,
                    highColor =
                        MaterialTheme.colors.lightGray,
                )
            }
        }
    }

}
