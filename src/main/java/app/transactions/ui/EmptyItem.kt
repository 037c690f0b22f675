/*
 * Shows a single themed message saying there are no transactions, centred horizontally and pushed
 * 104 dp down from the top of the area the caller's modifier gives it.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bnpl.R
import app.ui.theme.getMediumTitle
import app.ui.theme.getSubTitle2

@Composable
fun EmptyItem(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the top padding, so any size or position the caller
    // sets is kept; Arrangement.Center only centres the text when the row is wider than it.
    Row(
        modifier
            .padding(top = 104.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Colour and text style come from the current MaterialTheme through the app's theme
        // helpers, so they follow theme changes.
        Text(
            text = stringResource(R.string.there_is_no_transaction),
            modifier = Modifier,
            color = getSubTitle2(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = getMediumTitle(MaterialTheme.typography),
        )
    }
}
