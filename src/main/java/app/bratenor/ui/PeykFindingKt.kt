/*
 * Draws a card with rounded top corners for an ongoing search, built only from a PeykFindingInfo
 * and holding no state of its own. PeykFinding picks the top part from driverNotFound: when it is
 * false, SearchProgress shows an animated progress bar with a title and the description; when it
 * is true, a centered error heading appears instead. Both cases then show RideSummary. RideSummary
 * stacks the origin AddressRow, three dotted Separators, the destination AddressRow and a
 * formatted price.
 */
package app.bratenor.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.Circle
import app.compose.animate
import app.compose.appendReplacedString
import app.compose.touchable
import app.ui.space.Space
import app.ui.theme.backgroundSecondary
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.buttonBorder
import app.ui.theme.information
import app.ui.theme.inputError
import app.ui.theme.inverse
import app.ui.theme.mediumTitle
import app.ui.theme.progressBar
import app.ui.theme.separator
import app.ui.theme.textInputPlaceholder
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.PeykFindingInfo
import taxi.tapsi.passengers.R

@Composable
fun PeykFinding(peykFindingInfo: PeykFindingInfo, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomStart = 0.dp, bottomEnd = 0.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The progress block is shown only while the search is still running. It gets TopCenter
        // alignment, while the column below is aligned BottomCenter, so the two share the Box and
        // can overlap.
        if (!peykFindingInfo.driverNotFound) {
            SearchProgress(
                progress = peykFindingInfo.progress,
                description = peykFindingInfo.description,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )
        }
        // This column comes after the progress block inside the Box, so it is drawn on top of it
        // wherever they overlap. Its background uses the same 32dp top corners as the outer clip,
        // so the sheet's rounded edge stays flush.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
                .background(
                    color = MaterialTheme.colors.background,
                    shape = RoundedCornerShape(
                        topStart = 32.dp,
                        topEnd = 32.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The not-found heading takes the place of the progress block. It is centered on its
            // own even though the column aligns its children to the start.
            if (peykFindingInfo.driverNotFound) {
                Space(12.dp)
                Text(
                    text = stringResource(id = R.string.driver_not_found),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.inputError,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.boldBottomSheetTitle
                )
                Space(8.dp)
            }
            // The summary appears in both states, so origin, destination and price stay visible
            // after the search fails.
            RideSummary(
                peykFindingInfo = peykFindingInfo
            )
        }
    }
}

/**
 * Draws one address line. The icon has a fixed 24dp size, and the address is cut to a single line
 * with an ellipsis so long addresses never push the card taller. The iconDesc resource becomes the
 * image's accessibility content description.
 */
@Composable
fun AddressRow(@DrawableRes icon: Int, @StringRes iconDesc: Int, address: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = stringResource(id = iconDesc),
            modifier = Modifier
                .size(24.dp)
        )
        Space(4.dp)
        Text(
            text = address,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.textInputPlaceholder
        )
    }
}

/**
 * The row is 24dp wide, the same width as the AddressRow icons, so each dot lines up under the
 * icons.
 */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .width(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // width(24.dp) comes before size(2.dp). In Compose the first constraint wins, so the
        // Circle gets 24dp of width and 2dp of height.
        Circle(
            color = MaterialTheme.colors.separator,
            modifier = Modifier
                .width(24.dp)
                .size(2.dp)
                .align(Alignment.CenterVertically),
        )
    }
}

@Composable
fun RideSummary(peykFindingInfo: PeykFindingInfo, modifier: Modifier = Modifier) {
    // Vertical padding drops to 0dp when the driver is not found, because the heading above
    // already adds its own 12dp and 8dp spaces; otherwise it is 16dp. The padding, background,
    // padding order makes the first padding an outer margin and the second an inner 16dp inset
    // inside the rounded 24dp background.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = if (peykFindingInfo.driverNotFound) 0.dp else 16.dp)
            .background(
                color = MaterialTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(24.dp),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddressRow(
            icon = R.drawable.ic_origin_peyk,
            iconDesc = R.string.origin,
            address = peykFindingInfo.originAddress
        )

        // Three 2dp separators with 4dp gaps between them form a short dotted vertical line. It
        // links the origin icon to the destination icon.
        Separator()
        Space(4.dp)
        Separator()
        Space(4.dp)
        Separator()

        AddressRow(
            icon = R.drawable.ic_destination_peyk,
            iconDesc = R.string.destination,
            address = peykFindingInfo.destinationAddress
        )

        Space(16.dp)
        // The price is turned into locale digits with thousands grouping, for example 25000
        // becomes a grouped figure such as 25,000 in the locale's digits. It is then passed as the
        // replacement into the toman string, with a bold 18sp span in the buttonBorder color.
        val price = buildAnnotatedString {
            appendReplacedString(
                text = stringResource(id = R.string.toman),
                replacementString = peykFindingInfo.ridePrice.toLocaleDigits(
                    groupThousands = true
                ),
                spanStyle = SpanStyle(
                    color = MaterialTheme.colors.buttonBorder,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        Text(
            text = price,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.mediumTitle
        )
    }
}


@Composable
fun SearchProgress(progress: Float, description: String, modifier: Modifier = Modifier) {
    // The indicator gets an animated value with a 1000ms tween toward each new progress. This lets
    // each update glide to its new value instead of jumping. It is 100dp tall and fills the width,
    // which makes it a colored banner rather than a thin line.
    LinearProgressIndicator(
        progress = animate(
            targetValue = progress,
            animationSpec = tween(durationMillis = 1000)
        ),
        modifier = modifier
            .touchable(onClick = {})
            .fillMaxWidth()
            .height(100.dp),
        color = MaterialTheme.colors.progressBar,
        backgroundColor = MaterialTheme.colors.information,
    )
    // This column reuses the caller's modifier, including its TopCenter alignment, so the title
    // and description sit over the top of the 100dp bar. Because it is emitted after the bar, the
    // text is drawn above it.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.peyk_finding),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.inverse,
            style = MaterialTheme.typography.h1
        )
        Space(4.dp)
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.inverse,
            style = MaterialTheme.typography.subtitle1
        )
    }
    // This spacer is emitted into the caller's layout after the text column, as a separate child
    // next to the bar and the text.
    Space(250.dp)
}
