/*
 * Draws a driver's plate inside a bordered row and picks a layout from the DriverPlateNumber
 * subtype. Three-part plates show, left to right, the province code, a thin divider, the second
 * part, a letter or an icon, and the first part. Motorcycle plates stack two parts in a column,
 * and free-zone and other plates show one padded text. Each text uses the button-border color and
 * the bold title style. Digits pass through toLocaleDigits, except for the letter. PlateNumber is
 * the entry point, and the other composables place their children inside its Row.
 */
package ui.platenumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources.R
import app.ui.theme.PassengerPreview
import app.ui.theme.boldTitle
import app.ui.theme.getButtonBorder
import app.ui.theme.getLightDisable
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

/**
 * The caller's modifier comes first, so the caller sets size and position, while the Row adds the
 * background and a 0.5 dp rounded border for every variant.
 */
@Composable
fun PlateNumber(
    modifier: Modifier,
    content: DriverPlateNumber
) {
    val buttonBorder = getButtonBorder(MaterialTheme.colors)
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .border(
                0.5.dp,
                buttonBorder,
                RoundedCornerShape(5.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The four subtypes are tested by name and then cast to ThreePartPlateNumber, so the cast
        // relies on each of them being that type. A subtype that matches no branch leaves the Row
        // empty, with only its border and background.
        if (content is DriverPlateNumber.Normal || content is DriverPlateNumber.PublicTransport ||
            content is DriverPlateNumber.Disabled || content is DriverPlateNumber.Taxi
        )
            ThreePartPlate(content as DriverPlateNumber.ThreePartPlateNumber)
        else if (content is DriverPlateNumber.MotorCycle)
            MotorCyclePlate(content)
        else if (content is DriverPlateNumber.FreeZone)
            // FreeZone and Other share PlateText, which also accepts a null plate number.
            PlateText(content.plateNumber)
        else if (content is DriverPlateNumber.Other)
            PlateText(content.plateNumber)
    }
}

@Composable
fun MotorCyclePlate(plateNumber: DriverPlateNumber.MotorCycle) {
    // The first part sits above the second, both centered horizontally.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(
            start = 8.dp,
            end = 9.dp
        )
    ) {
        Text(
            text = plateNumber.firstPart.toLocaleDigits(),
            color = getButtonBorder(MaterialTheme.colors),
            style = MaterialTheme.typography.boldTitle,
            modifier = Modifier.padding(
                top = 5.dp
            )
        )
        Text(
            text = plateNumber.secondPart.toLocaleDigits(),
            color = getButtonBorder(MaterialTheme.colors),
            style = MaterialTheme.typography.boldTitle,
            modifier = Modifier.padding(bottom = 3.dp)
        )
    }
}

/**
 * Emits its five children with no container of its own, so it must be called inside a Row, as
 * PlateNumber does, to lay them out horizontally. contentDescription is used only by the fallback
 * icon.
 */
@Composable
fun ThreePartPlate(plateNumber: DriverPlateNumber.ThreePartPlateNumber, contentDescription: String? = null) {
    Text(
        text = plateNumber.provinceCode.toLocaleDigits(),
        color = getButtonBorder(MaterialTheme.colors),
        style = MaterialTheme.typography.boldTitle,
        modifier = Modifier.padding(
            start = 6.dp,
            top = 7.dp,
            end = 5.dp,
            bottom = 5.dp
        )
    )
    // The empty 1 by 16 dp box acts as a vertical divider between the province code and the rest
    // of the plate.
    Box(
        modifier = Modifier
            .size(1.dp, 16.dp)
            .background(getLightDisable(MaterialTheme.colors), RoundedCornerShape(1.dp)),
        contentAlignment = Alignment.TopStart
    ) {

    }
    Text(
        text = plateNumber.secondPart.toLocaleDigits(),
        color = getButtonBorder(MaterialTheme.colors),
        style = MaterialTheme.typography.boldTitle,
        modifier = Modifier.padding(
            start = 4.dp,
            top = 1.dp
        )
    )
    // A null or empty letter switches to the 18 dp ic_disabled icon. For example, a letter of ""
    // shows the icon and no text.
    if (!plateNumber.letter.isNullOrEmpty())
        Text(
            text = plateNumber.letter ?: "",
            color = getButtonBorder(MaterialTheme.colors),
            style = MaterialTheme.typography.boldTitle,
            modifier = Modifier.padding(
                start = 4.dp,
                end = 4.dp
            )
        )
    else
        Image(
            painter = painterResource(R.drawable.ic_disabled), contentDescription = contentDescription,
            modifier = Modifier
                .size(18.dp, 18.dp)
                .padding(horizontal = 1.dp)
        )
    // The first part comes last, and its 6 dp end padding matches the 6 dp start padding of the
    // province code.
    Text(
        text = plateNumber.firstPart.toLocaleDigits(),
        color = getButtonBorder(MaterialTheme.colors),
        style = MaterialTheme.typography.boldTitle,
        modifier = Modifier.padding(
            end = 6.dp
        )
    )
}

@Composable
fun PlateText(plateNumber: String?) {
    // A null plate number still renders an empty Text with the same padding as the province code,
    // so the row keeps its height.
    Text(
        text = if (plateNumber != null) plateNumber.toLocaleDigits() else "",
        color = getButtonBorder(MaterialTheme.colors),
        style = MaterialTheme.typography.boldTitle,
        modifier = Modifier.padding(
            start = 6.dp,
            top = 7.dp,
            end = 5.dp,
            bottom = 5.dp
        )
    )
}

@Preview
@Composable
fun PlateNumberPreview() {
    PassengerPreview {
        Column {

        }
    }
}
