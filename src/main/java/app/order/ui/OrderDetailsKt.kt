/*
 * Builds the Compose screen parts for one order's details: a card with the order code, date and
 * time, origin, destination, note and price, and an optional cancel control at the end of the
 * price row. OrderDetailsCard holds no state. It only reads its arguments and picks the cancel
 * control from the cancelOrderStatus Async value: CancelOrderButton when a tap should be possible,
 * and CancelOrderButtonShimmer as an inert placeholder. The shimmer appears only after the caller
 * passes an InFlight status, because a tap just invokes onCancelRequest. The preview renders the
 * card inside PackPreview with shared preview content.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.digits.toPersianDigits
import app.order.address.Shimmer
import app.pack.PackPreview
import app.pack.getBlack200
import app.ui.theme.disabledSubtitle
import app.pack.getErrorColor
import app.pack.getSubTitle
import app.pack.getSubtitle2
import app.resources.R
import app.resources3.DrawableRes
import app.resources3.StringResources
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized

/**
 * Shows a tappable cancel label with an arrow icon, and every tap goes straight to
 * onCancelRequest. Nothing here blocks repeat taps; the button stays active until the caller's
 * status change swaps it for the shimmer.
 */
@Composable
fun CancelOrderButton(modifier: Modifier = Modifier, onCancelRequest: () -> Unit) {
    // Modifier order matters here. clip comes before clickable so the ripple stays inside the 8dp
    // rounded corners. clickable comes before padding so the padded 8dp margin is also part of the
    // touch target.
    Row(
        modifier = modifier
            .background(color = Color.Transparent, shape = RoundedCornerShape(8.dp))
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable(onClick = onCancelRequest)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Label and icon both take the theme's error colour, so the control stands apart from the
        // neutral text in the rest of the card.
        Text(
            stringResource(StringResources.cancel_order),
            color = getErrorColor(MaterialTheme.colors),
            style = MaterialTheme.typography.h5
        )
        // The arrow has a null content description, so accessibility services announce only the
        // label text.
        Icon(
            painterResource(R.drawable.ic_arrow_blue),
            contentDescription = null,
            tint = getErrorColor(MaterialTheme.colors)
        )
    }
}

/**
 * Uses the same rounded shape and 8dp padding as CancelOrderButton, so the price row keeps roughly
 * the same layout when the control is swapped. It has no clickable modifier, so it cannot be
 * tapped.
 */
@Composable
fun CancelOrderButtonShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(color = Color.Transparent, shape = RoundedCornerShape(8.dp))
            .clip(shape = RoundedCornerShape(8.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 52 by 24 dp block takes the place of the label text, with its gradient drawn from the
        // theme's background and surface colours.
        Shimmer(
            width = 52.dp,
            height = 24.dp,
            gradientWidth = 16.dp,
            shape = MaterialTheme.shapes.small,
            background = MaterialTheme.colors.background,
            surface = MaterialTheme.colors.surface
        )
        // The arrow stays, but with the subtitle colour instead of the error colour, so it looks
        // inactive.
        Icon(
            painterResource(R.drawable.ic_arrow_blue),
            contentDescription = null,
            tint = getSubtitle2(MaterialTheme.colors)
        )
    }
}

/**
 * Lays out the fields top to bottom in a single card. Only code and price are converted to Persian
 * digits here; date, time and both addresses appear exactly as passed. showCancel decides whether
 * the cancel slot exists at all, while cancelOrderStatus only decides what fills it.
 */
@Composable
fun OrderDetailsCard(
    modifier: Modifier = Modifier,
    code: String,
    date: String,
    time: String,
    originAddress: String,
    destinationAddress: String,
    description: String,
    price: Long,
    showCancel: Boolean,
    cancelOrderStatus: Async<Unit>,
    onCancelRequest: () -> Unit
) {
    // padding is applied before fillMaxWidth, so the card spans the full width minus 16dp on each
    // side.
    Card(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp
    ) {
        // A second 16dp padding insets the content inside the card's own edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(StringResources.order_code),
                    color = getSubtitle2(MaterialTheme.colors),
                )
                Space(4.dp)
                // The code goes through toPersianDigits, unlike the date and time below.
                Text(
                    code.toPersianDigits(),
                    color = getSubTitle(MaterialTheme.colors),
                )
            }
            Space(16.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(DrawableRes.ic_time_new),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

                Space(8.dp)
                // date and time are shown unchanged, so any digit conversion is the caller's job.
                Text(date)
                Space(8.dp)
                Text(time)
            }
            Space(24.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The origin and destination rows share the same pattern: icon, then a coloured
                // label, then the address in the subtitle colour. Long addresses wrap under the
                // Top vertical alignment.
                Icon(
                    painter = painterResource(DrawableRes.ic_origin_pack),
                    contentDescription = null,
                    tint = getSubtitle2(MaterialTheme.colors)
                )
                Text(
                    stringResource(StringResources.origin_colon),
                    color = getSubtitle2(MaterialTheme.colors),
                )
                Space(4.dp)
                Text(
                    originAddress,
                    color = getSubTitle(MaterialTheme.colors),
                )
            }
            Space(8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(DrawableRes.ic_destination_black_pack),
                    contentDescription = null,
                    tint = getSubtitle2(MaterialTheme.colors)
                )
                Text(
                    stringResource(StringResources.destinationColon),
                    color = getSubtitle2(MaterialTheme.colors),
                )
                Space(4.dp)
                Text(
                    destinationAddress,
                    color = getSubTitle(MaterialTheme.colors),
                )
            }
            Space(8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(DrawableRes.ic_note_new_pack),
                    contentDescription = null
                )
                Space(8.dp)
                // A blank description, such as an empty string or "   ", shows as "-", so the note
                // row never looks empty.
                Text(if (description.isBlank()) "-" else description)
            }
            Space(24.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Long price is formatted by toPersianDigits with its flag set to true and
                // drawn in the large h1 style. The currency label that follows uses the smaller
                // disabledSubtitle style.
                Text(
                    text = price.toPersianDigits(true),
                    color = getBlack200(MaterialTheme.colors),
                    style = MaterialTheme.typography.h1
                )
                Space(4.dp)
                Text(
                    text = stringResource(StringResources.toman_pack),
                    color = getBlack200(MaterialTheme.colors),
                    style = MaterialTheme.typography.disabledSubtitle
                )
                // Pushes the cancel button to the end of the row
                Spacer(modifier = Modifier.weight(1f))
                // When showCancel is false, nothing follows the spacer, whatever the cancel
                // status.
                if (showCancel) {
                    // Only these states get a control. InFlight shows the
                    // non-clickable shimmer; Failed shows the button again so the request can be
                    // retried. Any other Async state leaves the slot empty, so the row ends at the
                    // spacer.
                    when (cancelOrderStatus) {
                        is InFlight -> CancelOrderButtonShimmer()
                        is Failed, is Loaded, Uninitialized -> CancelOrderButton(
                            onCancelRequest = onCancelRequest,
                            modifier = Modifier
                        )
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * A design-time preview only; it takes no parameters and calls no real order data.
 */
@Composable
@Preview
fun OrderDetailsCardPreview() {
    // PackPreview wraps the card content supplied by OrderDetailsPreviewComposables.
    PackPreview(OrderDetailsPreviewComposables.orderDetailsCardPreviewContent)
}
