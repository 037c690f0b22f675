/*
 * Compose rows that show a package's origin and destination addresses, each with a placeholder
 * text when the address is null and a place button that calls a hoisted callback. The caller owns
 * the address strings and handles the clicks. OriginAddress and DestinationAddress are plain
 * padded rows. OriginDestinationAddressColumn stacks them. OriginDestinationAddressBox builds its
 * own framed, clickable rows at fixed offsets inside a Box, with a vertical connector drawn
 * between the two icons.
 */
package app.order.timeslot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import app.pack.backgroundSecondary
import app.resources3.DrawableRes
import app.resources3.StringResources
import app.ui.space.Space

@Composable
fun DestinationAddress(modifier: Modifier = Modifier, address: String?,onSetDestinationClicked: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(DrawableRes.ic_destination_pack),
            null,
        )
        Space(8.dp)
        // weight(1f) gives the text all width left over after the icon, the spacer and the button,
        // so a long address is cut to one line with an ellipsis instead of pushing the button off
        // the row.
        Text(
            text = address ?: stringResource(StringResources.enter_destination_address_quote),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        IconButton(onClick = {
            onSetDestinationClicked()
        }) {
            Icon(
                imageVector = Icons.Default.Place,
                contentDescription = null
            )
        }
    }
}

@Composable
fun OriginAddress(modifier: Modifier = Modifier, address: String?,onSetOriginClicked: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(DrawableRes.ic_origin_pack),
            null,
        )
        Space(8.dp)
        Text(
            text = address ?: stringResource(StringResources.enter_origin_address),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        IconButton(onClick = {
            onSetOriginClicked()
        }) {
            Icon(
                imageVector = Icons.Default.Place,
                contentDescription = null
            )
        }
    }
}

@Composable
fun OriginDestinationAddressBox(
    originAddress: String?,
    onSetOriginClicked: () -> Unit,
    destinationAddress: String?,
    onSetDestinationClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box places every child at TopStart, so the vertical positions come only from padding. The
    // origin row spans 0 to 72dp. The destination row's 88dp top padding puts it at 88 to 160dp,
    // which leaves the 16dp gap. The connector runs from 42dp to 118dp (42 + 76). It starts just
    // below the origin row's centre at 36dp and stops just above the destination row's centre at
    // 124dp.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Origin field
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(
                    color = MaterialTheme.colors.backgroundSecondary,
                    shape = MaterialTheme.shapes.small
                )
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = onSetOriginClicked)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(DrawableRes.ic_origin_pack),
                null
            )
            Space(8.dp)
            // With a null originAddress, the placeholder string resource is shown instead.
            Text(
                text = originAddress ?: stringResource(StringResources.enter_origin_address),
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The whole row and this button both call onSetOriginClicked. Because the row is
            // clipped before clickable is applied, its ripple stays inside the rounded shape.
            IconButton(onClick = onSetOriginClicked) {
                Icon(
                    imageVector = Icons.Default.Place,
                    contentDescription = "Set origin"
                )
            }
        }

        // Destination field, placed below the origin field with a 16.dp gap
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 88.dp)
                .height(72.dp)
                .background(
                    color = MaterialTheme.colors.backgroundSecondary,
                    shape = MaterialTheme.shapes.small
                )
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = onSetDestinationClicked)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image draws the painter in its own colours, while the origin side uses Icon, which
            // tints with the current content colour. Switching one to match the other changes how
            // the icon looks.
            Image(
                painter = painterResource(DrawableRes.ic_destination_pack),
                null
            )
            Space(8.dp)
            Text(
                text = destinationAddress
                    ?: stringResource(StringResources.enter_destination_address_quote),
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Calls the same callback as the row's clickable, so a tap on either one opens the
            // destination picker.
            IconButton(onClick = onSetDestinationClicked) {
                Icon(
                    imageVector = Icons.Default.Place,
                    contentDescription = "Set destination"
                )
            }
        }

        // Dotted line connecting the origin and destination icons
        Spacer(
            modifier = Modifier
                .padding(start = 29.dp, top = 42.dp)
                .width(1.dp)
                .height(76.dp)
                .background(
                    color = Color.Black,
                    shape = DottedShape(4.dp))
        )
    }
}

/**
 * Both addresses are null, so the preview shows the two placeholder texts.
 */
@Preview
@Composable
fun OriginDestinationAddressBoxPreview() {
    OriginDestinationAddressBox(
        originAddress = null,
        onSetOriginClicked = {},
        destinationAddress = null,
        onSetDestinationClicked = {},
        modifier = Modifier
    )
}

/**
 * Takes no modifier and always fills the width. Each child row adds its own 16dp padding on every
 * side, and this layout draws no connector line.
 */
@Composable
fun OriginDestinationAddressColumn(
    originAddress: String?,
    onSetOriginClicked: () -> Unit,
    destinationAddress: String?,
    onSetDestinationClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The origin row is emitted first, so it sits above the destination row.
        OriginAddress(address = originAddress, onSetOriginClicked = onSetOriginClicked)

        DestinationAddress(address = destinationAddress, onSetDestinationClicked = onSetDestinationClicked)
    }
}
