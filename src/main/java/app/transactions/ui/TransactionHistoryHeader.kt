/*
 * Draws the transaction history top bar: a tappable back icon followed by the screen title, on the
 * theme background across the full width. Taps on the icon are forwarded to onBackPressed through
 * safeClickable. A preview composable renders the bar inside PassengerPreview with a handler that
 * does nothing.
 */
package app.transactions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bnpl.R
import app.compose.safeClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonBorder
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

@Composable
fun TransactionHistoryHeader(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier order sets the hit area. The 48dp box minus 4dp padding leaves a 40dp circle
        // that is clipped and clickable, so the touch ripple stays round. The later 8dp padding
        // leaves 24dp for the drawn icon, making the tap region larger than the glyph.
        Icon(
            painter = painterResource(id = R.drawable.ic_back_primary),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(4.dp)
                .clip(CircleShape)
                .safeClickable { onBackPressed() }
                .padding(8.dp),
            tint = MaterialTheme.colors.primary
        )
        // The title uses the h1 style in the buttonBorder color and gets no modifier of its own,
        // so it sits directly after the icon with no extra spacing.
        Text(
            text = stringResource(R.string.transactions_history),
            modifier = Modifier,
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h1
        )
    }
}

@Composable
fun TransactionHistoryHeaderPreview(){
    PassengerPreview {
        // The trailing empty lambda fills onBackPressed, so tapping the back icon in the preview
        // has no effect.
        TransactionHistoryHeader(){}
    }
}
