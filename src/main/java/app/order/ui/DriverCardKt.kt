/*
 * Draws a driver summary card in Compose. The top row holds a profile slot supplied by the caller,
 * the driver name, and two 40dp tappable tiles that invoke the call and message callbacks. Below
 * it sit the vehicle name and color, and a bordered plate badge from PlatePayloadCard appears only
 * when a plate is given. Colors are read from MaterialTheme.colors through the pack getter
 * helpers. No state is kept: each tap goes straight to a callback, so the parent decides what
 * calling or messaging does.
 */
package app.order.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.digits.toLocaleDigits
import app.pack.PackPreview
import app.pack.getBackgroundSecondary
import app.pack.getOnBackgroundSecondary
import app.pack.getSeparator
import app.pack.getSubTitle
import app.plate.model.Plate

/**
 * The 16dp padding is chained after the caller's modifier, so any size or offset the caller sets
 * applies outside this margin.
 */
@Composable
fun DriverCard(
    modifier: Modifier = Modifier,
    profilePlaceHolder: @Composable () -> Unit,
    plate: Plate?,
    driverName: String,
    vehicleName: String,
    vehicleColor: String,
    onCallRequested: () -> Unit,
    onMessageRequested: () -> Unit
) {
    Card(
        modifier = modifier.padding(16.dp),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.background, elevation = 2.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row {
                    profilePlaceHolder()
                }
                Space(8.dp)
                // Weight 1f gives the name all the width left after the avatar slot, the spacers
                // and the two fixed 40dp tiles. This keeps the tiles at the right edge, and a long
                // name wraps instead of pushing them out.
                Text(
                    text = driverName,
                    modifier = Modifier.weight(1f),
                    color = getSubTitle(MaterialTheme.colors),
                    style = MaterialTheme.typography.h3
                )
                // The clickable modifier follows size, so the touch area is exactly the 40dp tile.
                // A tap calls onCallRequested with no arguments.
                Card(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable { onCallRequested() },
                    shape = MaterialTheme.shapes.small,
                    backgroundColor = getBackgroundSecondary(MaterialTheme.colors),
                    elevation = 2.dp,
                    content = {
                        Icon(
                            modifier = Modifier.padding(4.dp),
                            imageVector = Icons.Default.Call,
                            contentDescription = "Call",
                            tint = getOnBackgroundSecondary(MaterialTheme.colors),
                        )
                    }
                )
                Space(8.dp)
                // Same tile as the call button, but tapping it runs onMessageRequested.
                Card(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable { onMessageRequested() },
                    shape = MaterialTheme.shapes.small,
                    backgroundColor = getBackgroundSecondary(MaterialTheme.colors),
                    elevation = 2.dp,
                    content = {
                        Icon(
                            modifier = Modifier.padding(4.dp),
                            imageVector = Icons.Default.Email,
                            contentDescription = "Message",
                            tint = getOnBackgroundSecondary(MaterialTheme.colors),
                        )
                    }
                )
            }
            Space(24.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The two strings are joined with one space, so an empty color leaves a trailing
                // space, for example "Sedan ".
                Text(
                    text = "$vehicleName $vehicleColor",
                    style = MaterialTheme.typography.h2,
                )
                // This weighted spacer takes the free width and pushes the plate badge to the
                // right edge. With no plate, it simply fills the rest of the row.
                Spacer(modifier = Modifier.weight(1f))
                // A null plate draws no badge at all rather than an empty frame.
                if (plate != null) {
                    PlatePayloadCard(plate = plate)
                }
            }
        }
    }
}

/**
 * Shows plate.payload in a fixed order: provinceCode, a separator bar, then secondPart, letter and
 * firstPart. The numeric parts pass through toLocaleDigits, while the letter is shown as is.
 */
@Composable
fun PlatePayloadCard(
    modifier: Modifier = Modifier, plate: Plate
) {
    // The fixed 32dp height gives the separator's fillMaxHeight a definite value. Clip and border
    // both use shapes.small, so the outline follows the clipped corners.
    Row(
        modifier = modifier
            .height(32.dp)
            .clip(MaterialTheme.shapes.small)
            .border(
                BorderStroke(2.dp, getSeparator(MaterialTheme.colors)),
                MaterialTheme.shapes.small
            )
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = plate.payload.provinceCode.toLocaleDigits(),
            modifier = Modifier.padding(start = 4.dp, top = 2.dp, end = 1.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1,
        )
        // With the Row's vertical space filled, this 2dp bar spans the badge from top to bottom.
        // It matches the 2dp border width and color.
        Spacer(modifier = Modifier.width(2.dp).fillMaxHeight().background(getSeparator(MaterialTheme.colors)))
        Text(
            text = plate.payload.secondPart.toLocaleDigits(),
            modifier = Modifier.padding(start = 4.dp, top = 2.dp, end = 2.dp),
            style = MaterialTheme.typography.h1,
        )
        Text(
            text = plate.payload.letter,
            style = MaterialTheme.typography.h1,
        )
        Text(
            text = plate.payload.firstPart.toLocaleDigits(),
            modifier = Modifier.padding(start = 2.dp, top = 2.dp, end = 4.dp),
            style = MaterialTheme.typography.h1,
        )
    }
}


/**
 * The lambda passed to PackPreview is empty, so this preview shows no plate content.
 */
@Composable
fun PlatePreviewNormal() {
    PackPreview {
    }
}

/**
 * The body is also empty here, so no DriverCard is composed inside PackPreview.
 */
@Composable
fun PreviewDriverCard() {
    PackPreview {
    }
}
