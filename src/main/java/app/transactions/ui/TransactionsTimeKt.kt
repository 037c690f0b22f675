/*
 * Draws one period title for the transaction list: a 24dp gap, the text in the theme's bold
 * heading style coloured with the button-border colour, a 12dp gap, then a full-width divider. The
 * caller's modifier goes to the outer column, so a sticky header's background and padding cover
 * the whole block.
 */
package app.transactions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.ui.theme.getBackgroundSecondary
import app.ui.theme.getButtonBorder
import app.ui.theme.getH1Bold

@Composable
fun TransactionsTime(
    modifier: Modifier = Modifier,
    transactionsMonthPeriodTime: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This gap stays part of the title block, so it is kept above the text whenever the title
        // is pinned.
        Space(24.dp)
        Text(
            text = transactionsMonthPeriodTime,
            modifier = Modifier,
            color = MaterialTheme.colors.getButtonBorder(),
            style = MaterialTheme.typography.getH1Bold()
        )
        Space(12.dp)
        // 1dp divider line under the period title
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.getBackgroundSecondary())
        )
    }
}
