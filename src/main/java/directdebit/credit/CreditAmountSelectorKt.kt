/*
 * Renders a horizontal row of preset credit amounts as selectable buttons, each showing the
 * formatted amount beside a short currency label, and reports taps through onItemSelected. The
 * caller owns the selection: a button looks selected only while its amount equals selectedAmount,
 * and the row never changes that value itself, so the caller must pass the tapped amount back in
 * for the highlight to move.
 */
package directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.resources4.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.passenger.ui2.SelectableButton
import app.update.Stabler

@Composable
fun PredefinedCreditAmounts(
    suggestedCharges: Stabler<List<Int>>,
    selectedAmount: Int,
    onItemSelected: (amount: Int) -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every button gets weight 1f, so all share the row width equally; the 8.dp gap goes only
        // before items after the first, so three amounts give two gaps. If an amount appears twice
        // in the list, both copies show as selected together.
        suggestedCharges.unwrap().forEachIndexed { index, amount ->
            if (index != 0) {
                Space(8.dp)
            }
            SelectableButton(
                modifier = Modifier.weight(1f),
                selected = amount == selectedAmount,
                onClick = { onItemSelected(amount) },
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = amount.localized(true)
                    )
                    Space(4.dp)
                    // The label turns primary only on the selected button and otherwise keeps the
                    // overline style's own color; maxLines = 1 stops it wrapping inside a narrow
                    // equal-width button.
                    Text(
                        text = stringResource(StringResources.direct_debit_limit_toman_label),
                        maxLines = 1,
                        style = MaterialTheme.typography.overline.copy(
                            color =
                            if (amount == selectedAmount) MaterialTheme.colors.primary
                            else MaterialTheme.typography.overline.color
                        )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PredefinedCreditAmountsPreview() {
    // Passing 100_000 as selectedAmount shows the first of the three buttons selected, and the
    // empty callback leaves that selection fixed.
    PassengerPreview {
        PredefinedCreditAmounts(
            Stabler(listOf(100_000, 200_000, 500_000)),
            100_000
        ) {}
    }
}
