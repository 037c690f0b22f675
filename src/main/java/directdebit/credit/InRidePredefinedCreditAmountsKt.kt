/*
 * Lays out a padded row of equal-width buttons, one for each suggested credit amount. Each button
 * shows the amount's localized text followed by a plus icon. The caller holds the selection. The
 * button whose value equals selectedAmount is drawn as selected, and a tap sends that button's
 * value to onAmountSelected. The caller must pass that value back as the new selectedAmount for
 * the highlight to move. The preview shows this loop with remembered state.
 */
package directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources4.R
import app.compose.localized
import app.passenger.ui2.SelectableBorderChangeButton
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonBorder

@Composable
fun InRidePredefinedCreditAmounts(
    suggestedCharges: List<Int>,
    selectedAmount: Int,
    onAmountSelected: (Int) -> Unit,
) {
    Row(
        modifier =
        Modifier.padding(
            horizontal = 20.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Selection is matched by value, so a duplicated amount would show as selected twice. A
        // selectedAmount that isn't in the list (for example 0 with 1, 5, 10) leaves nothing
        // selected, and an empty list gives an empty row.
        suggestedCharges.forEach { suggestedCharge ->
            val isSelected = suggestedCharge == selectedAmount
            // Giving each button weight(1f) splits the row's width evenly after the 8dp gaps. For
            // example, three amounts each get one third.
            SelectableBorderChangeButton(
                selected = isSelected,
                onClick = {
                    onAmountSelected(suggestedCharge)
                },
                modifier =
                Modifier.weight(1f),
                content = {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = suggestedCharge.localized(includeSeparator = true),
                        )
                        Space(2.dp)
                        // The icon is always 14dp and always tinted buttonBorder, whichever button
                        // is selected.
                        Icon(
                            painter = painterResource(R.drawable.ic_plus_fat),
                            modifier = Modifier.size(14.dp, 14.dp),
                            contentDescription = null,
                            tint = MaterialTheme.colors.buttonBorder,
                        )
                    }
                },
            )
        }
    }
}

@Preview
@Composable
fun InRidePredefinedCreditAmountsPreview() {
    PassengerPreview(
        lambda3@{
            // The state starts at 5, which is one of the listed amounts, so the middle button
            // opens selected. Tapping another button writes its value back here, and the row then
            // recomposes with the new selection.
            var selectedAmount by remember { mutableStateOf(5) }
            Column {
                InRidePredefinedCreditAmounts(
                    suggestedCharges = listOf(1, 5, 10),
                    selectedAmount = selectedAmount,
                    onAmountSelected = {
                        selectedAmount = it
                    },
                )
            }
        },
    )
}
