/*
 * Shows the current credit total as a centred block: a caption from string resources, then the
 * amount in a large style beside a unit label. As an extension on ColumnScope it can only be
 * called inside a Column, and it uses that scope to centre itself horizontally. The amount is read
 * from the passed CreditInfo on each recomposition.
 */
package directdebit.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.animate
import app.compose.localized
import app.resources4.StringResources
import app.ui.space.Space
import app.ui.theme.disabledMediumTitle
import app.ui.theme.disabledRegularTitle
import app.ui.theme.jumboTitle
import taxi.tap30.passenger.domain.entity.CreditInfo

@Composable
internal fun ColumnScope.CreditWalletInfo(
    credit: CreditInfo
) {
    // Modifier.align comes from the receiving ColumnScope and centres this block within the
    // parent, while horizontalAlignment centres the lines inside it.
    Column(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = StringResources.credit_current_total),
            style = MaterialTheme.typography.disabledRegularTitle
        )
        Space(8.dp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount is converted to Int before being passed through animate() and then
            // localized(true), and the result is drawn as text.
            Text(
                text = credit.amount.toInt().animate().localized(true),
                style = MaterialTheme.typography.jumboTitle
            )
            Space(4.dp)
            // Placed right after the amount in the same Row, so the unit label sits on the
            // amount's line, centred vertically against the larger text.
            Text(
                text = stringResource(id = StringResources.direct_debit_limit_toman_label),
                style = MaterialTheme.typography.disabledMediumTitle
            )
        }
    }
}
