/*
 * Lays out a row with the payable total for the selected amount on the start side and a pay button
 * pushed to the end. The total block appears only when isItemSelected is true, and the same flag
 * enables the button. isProcessing only sets the button's loading state.
 */
package directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.passenger.ui2.PrimaryButton
import app.resources4.R
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle

@Composable
fun CreditBottomBar(
    isItemSelected: Boolean,
    creditCount: Int,
    selectedAmount: String,
    isProcessing: Boolean,
    modifier: Modifier = Modifier,
    onPaymentClicked: () -> Unit,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Empty or non-numeric text falls back to 0. So does a value past Int range, because
        // toIntOrNull returns null on overflow. The field's cap of 999,999,999 still fits, since
        // Int tops out at 2,147,483,647.
        val creditFee = selectedAmount.toIntOrNull() ?: 0
        val fee = creditFee.localized(true)
        // The fixed 52dp height keeps the bar the same size whether or not the total is shown. The
        // two equal weighted spacers inside it centre the label and amount vertically.
        Column(
            modifier = Modifier.height(52.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // With nothing selected the column holds only spacers, so the row shows just the
            // disabled button.
            if (isItemSelected) {
                Text(
                    text = stringResource(R.string.credit_total_payable),
                    style = MaterialTheme.typography.subtitle2
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = fee,
                        style = MaterialTheme.typography.jumboTitle
                    )
                    Space(4.dp)
                    Text(
                        text = stringResource(R.string.direct_debit_limit_toman_label),
                        style = MaterialTheme.typography.mediumTitle
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
        // Takes all free row width so the button sits at the end however wide the total text is.
        Spacer(modifier = Modifier.weight(1f))
        // The 160dp minimum keeps the button from shrinking when the total is long.
        PayButton(
            onPaymentClicked = onPaymentClicked,
            isProcessing = isProcessing,
            isItemSelected = isItemSelected,
            modifier = Modifier.widthIn(min = 160.dp)
        )
    }
}

/**
 * Wraps PrimaryButton so it can be pressed only once an item is selected, and passes isProcessing
 * on as its loading flag.
 */
@Composable
internal fun PayButton(
    onPaymentClicked: () -> Unit,
    isProcessing: Boolean,
    isItemSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    PrimaryButton(
        modifier = modifier,
        enabled = isItemSelected,
        loading = isProcessing,
        onClick = onPaymentClicked,
    ) {
        Text(text = stringResource(R.string.credit_payment_page_label))
    }
}

/**
 * Renders the bar with an item selected and "135000000" as the amount, which parses to
 * 135,000,000, so the total row is visible.
 */
@Preview
@Composable
private fun CreditBottomBarPreview() {
    PassengerPreview {
        CreditBottomBar(
            isItemSelected = true,
            creditCount = 0,
            selectedAmount = "135000000",
            isProcessing = false,
            modifier = Modifier,
            onPaymentClicked = {},
        )
    }
}
