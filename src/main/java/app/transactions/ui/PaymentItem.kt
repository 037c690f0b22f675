/*
 * Renders one payment entry as a row. The title and a locale-formatted date are stacked on the
 * left, and the colored, currency-labeled amount is pushed to the right. A thin full-width divider
 * follows the row. The divider is emitted after the Row, so it lands in whatever layout calls
 * PaymentItem.
 */
package app.transactions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bnpl.R
import app.compose.parse
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.ui.space.Space
import app.ui.theme.regularTitle
import app.ui.theme.mediumTitle
import app.ui.theme.buttonBorder
import app.ui.theme.gray
import app.ui.theme.backgroundSecondary
import app.util2.toLocaleFormat
import app.util2.toLocaleDigits
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.stringResource

@Composable
fun PaymentItem(
    date: Long,
    amount: Long,
    title: String,
    amountColor: String,
    currencyText: String,
    modifier: Modifier = Modifier,
)
{
    // The caller's modifier comes first and the 16dp padding is appended, so any padding the
    // caller passes sits outside this inner spacing.
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
           Text(
                text = title,
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.regularTitle
            )
            Space(4.dp)
            Text(
                text = date.toLocaleFormat(LocalContext.current),
                color = MaterialTheme.colors.gray,
                style = MaterialTheme.typography.regularTitle
            )
        }
        // Weight 1f claims all width left over by the title column and the amount, which places
        // the amount text at the row's trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        // The amount string comes from the transaction_amount resource, filled with the localized
        // amount digits and currencyText as its two arguments, while amountColor arrives as a
        // color string converted by Color.parse.
        Text(
            text = stringResource(
                id = R.string.transaction_amount,
                amount.toLocaleDigits(true),
                currencyText
            ),
            color = Color.parse(amountColor),
            style = MaterialTheme.typography.mediumTitle,
            textAlign = TextAlign.Center,
        )
    }
    // The divider is 1dp tall, spans the width minus 16dp on each side, and uses
    // backgroundSecondary. It is a sibling of the Row rather than a child, so it stacks under the
    // row only when the caller places PaymentItem in a vertical layout.
    Spacer(Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .height(1.dp)
        .background(MaterialTheme.colors.backgroundSecondary))
}
