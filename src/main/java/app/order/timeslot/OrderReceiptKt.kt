/*
 * Draws a receipt for one selected time slot: a heading, then one row per invoice description,
 * with the title on the left and the amount and a currency label pushed to the right. If the
 * slot's invoice data or its description list is null, only the heading is shown.
 */
package app.order.timeslot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.digits.toLocaleDigits
import app.order.InvoicePerTimeSlot
import app.pack.getBlack200
import app.pack.getSubTitle
import app.resources3.StringResources

/**
 * The caller's modifier applies only to the outer column; each row starts from a fresh Modifier,
 * so caller styling never reaches the rows.
 */
@Composable
fun OrderReceiptComponent(
    modifier: Modifier = Modifier,
    selectedTimeSlot: InvoicePerTimeSlot
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringResources.order_receipt),
            color = getSubTitle(MaterialTheme.colors),
            style = MaterialTheme.typography.h1,
        )
        Space(16.dp)
        // Each safe call stops at the first null and skips every row, and an empty list also draws
        // no rows.
        selectedTimeSlot.invoicePerTimeSlot?.invoice?.descriptions?.forEach {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = it.title,
                    color = getBlack200(MaterialTheme.colors)
                )
                // This weighted spacer fills the leftover row width, which keeps the amount and
                // label against the right edge however long the title is.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    // A missing amount is shown as zero
                    text = it.amount?.toLocaleDigits(true) ?: 0.toLocaleDigits(),
                    color = getSubTitle(MaterialTheme.colors),
                    style = MaterialTheme.typography.h5
                )
                Space(4.dp)
                // The currency label is repeated on every row rather than shown once for the whole
                // receipt.
                Text(
                    text = stringResource(StringResources.toman_pack),
                    color = getSubTitle(MaterialTheme.colors),
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}
