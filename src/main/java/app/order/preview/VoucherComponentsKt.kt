/*
 * Compose UI for the voucher part of an order preview, in two forms. OrderVoucherComponent is a
 * tappable bordered row that invites the user to add a voucher code. AcceptedVoucherBox shows an
 * applied code, the formatted order price in a localized line, and a close button. Neither
 * composable holds state: callers pass in the code, the price and the callbacks, and react to the
 * clicks. Each has a preview function that renders it inside PackPreview with sample values.
 */
package app.order.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.digits.toPersianDigits
import app.pack.PackPreview
import app.pack.backgroundSecondary
import app.pack.black200
import app.pack.separator
import app.resources3.DrawableRes
import app.resources3.StringResources

/**
 * Shows a code that has already been accepted. Because it keeps no state, the box only goes away
 * on close if the caller handles dismissDiscount and stops composing it.
 */
@Composable
fun AcceptedVoucherBox(
    modifier: Modifier = Modifier,
    discountCode: String,
    orderPrice: Long,
    dismissDiscount: () -> Unit
) {
    // Clip comes before background so the fill follows the rounded small shape. Padding comes
    // last, so it insets only the content while the background covers the full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.backgroundSecondary)
            .padding(
                horizontal = 8.dp,
                vertical = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(DrawableRes.tick),
                contentDescription = null
            )
            Space(20.dp)
            Text(
                text = discountCode,
                color = MaterialTheme.colors.black200,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1
            )
            // In a Row, a weighted spacer takes all leftover width, which pushes the close button
            // to the far end however long the code is.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = { dismissDiscount() },
                content = {
                    Icon(
                        tint = MaterialTheme.colors.black200,
                        painter = painterResource(id = DrawableRes.ic_close),
                        contentDescription = null
                    )
                }
            )
        }
        Space(4.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Indents the price line by 32 dp relative to the row above.
            Space(32.dp)
            // The price is first passed through toPersianDigits and then inserted into the
            // parameterized string. For example, the preview's 50_000 is formatted this way before
            // it is placed in the sentence.
            Text(
                text = stringResource(
                    StringResources.paramed_discounted_from_order,
                    orderPrice.toPersianDigits(true)
                ),
                color = MaterialTheme.colors.black200,
                style = MaterialTheme.typography.h3
            )
        }
    }
}

/**
 * Renders the accepted box with sample values, the code "A-05" and the price 50_000, and a no-op
 * dismiss.
 */
@Composable
fun AcceptedVoucherBoxPreview() {
    PackPreview {
        AcceptedVoucherBox(
            discountCode = "A-05",
            orderPrice = 50_000,
            dismissDiscount = {}
        )
    }
}

@Composable
fun OrderVoucherComponent(
    modifier: Modifier = Modifier,
    onAddVoucherClicker: () -> Unit
) {
    // Clip and border come before clickable, so the click feedback stays inside the rounded 48 dp
    // shape. Padding comes after clickable, so the horizontal inset is still part of the touch
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(MaterialTheme.shapes.small)
            .border(1.dp, MaterialTheme.colors.separator, MaterialTheme.shapes.small)
            .clickable(onClick = { onAddVoucherClicker() })
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same localized string serves as the visible label and as the content description of
        // both icons.
        val contentDescription = stringResource(StringResources.set_voucher_code)
        Icon(
            painter = painterResource(DrawableRes.ic_discount),
            contentDescription = contentDescription
        )
        Space(16.dp)
        Text(
            text = contentDescription,
            style = MaterialTheme.typography.h1
        )
        // The weighted spacer takes the remaining width, so the arrow icon sits at the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(app.resources3.DrawableRes.ic_arrow_blue),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Renders the add-voucher row with a no-op click handler.
 */
@Composable
fun OrderVoucherComponentPreview() {
    PackPreview {
        OrderVoucherComponent(
            onAddVoucherClicker = {}
        )
    }
}
