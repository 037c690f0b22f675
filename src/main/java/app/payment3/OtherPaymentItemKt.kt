/*
 * Draws a full-width tappable row with a rotated icon and a "more payment methods" label, both
 * tinted with the information color. The row only forwards taps to onClicked, and the caller owns
 * navigation. A preview renders it with a no-op callback.
 */
package app.payment3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources7.DrawableResources
import app.di.StringResources
import app.ui.theme.PassengerPreview
import app.ui.theme.getInformation
import app.ui.theme.getMediumTitle

@Composable
internal fun OtherPaymentItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    // The first 8dp vertical padding sits outside the clip and clickable, so the gap between rows
    // cannot be tapped. The clip comes before clickable so the ripple follows the medium shape.
    // The final 8dp padding sits inside the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onClicked() }
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Rotating by 90f turns the drawable a quarter turn clockwise within its 24dp box.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .rotate(90f),
            painter = painterResource(DrawableResources.ic_edit_dot),
            contentDescription = null,
            tint = MaterialTheme.colors.getInformation(),
        )
        Text(
            modifier = Modifier.padding(start = 20.dp),
            text = stringResource(StringResources.more_payment_methods),
            color = MaterialTheme.colors.getInformation(),
            style = MaterialTheme.typography.getMediumTitle(),
        )
    }
}

@PreviewLightLarge
@Composable
fun OtherPaymentItemPreview() {
    PassengerPreview {
        // The trailing empty lambda is passed as onClicked.
        OtherPaymentItem {}
    }
}
