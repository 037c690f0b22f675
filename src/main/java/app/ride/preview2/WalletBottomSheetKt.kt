/*
 * Draws bottom-sheet content for choosing one wallet option. SelectBralaVexBottomSheet stacks a
 * header with a close icon and a title, a divider and a lazy list, and it draws each option
 * through AccountTitleRow. Taps go straight back to the caller through onDismissPressed and
 * onItemClicked, and no state is kept here. A preview renders the sheet with a fixed three-item
 * list.
 */
package app.ride.preview2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.di.StringResources
import tara.model.WalletOption
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getButtonBorder
import app.ui.theme.getJumboTitle
import app.ui.theme.getRegularTitle
import app.ui.theme.getSeparator

/**
 * The caller's modifier applies only to the outer Column. A null or empty walletOptions still
 * shows the header and divider.
 */
@Composable
fun SelectBralaVexBottomSheet(
    modifier: Modifier = Modifier,
    onDismissPressed: () -> Unit,
    onItemClicked: (WalletOption) -> Unit,
    walletOptions: List<WalletOption>?,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The icon and the title overlap inside one Box instead of sitting in a Row, so the title
        // stays centred across the full width whatever the icon's size.
        Box(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {

            // The 24dp size also limits the tap area of the dismiss click.
            Image(
                painter = painterResource(DrawableRes.ic_cross_new),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.CenterStart).clickable(onClick = onDismissPressed)
            )
            Text(
                stringResource(StringResources.select_tara_account),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = getJumboTitle(MaterialTheme.typography).copy(color = getButtonBorder(MaterialTheme.colors))
            )

        }
        // A 1dp full-width Spacer with a separator-coloured background serves as the divider under
        // the header.
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(getSeparator(MaterialTheme.colors)))
        Space(8.dp)
        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Returning early from the builder adds no items, so a null list gives an empty list
            // area rather than an error.
            walletOptions ?: return@LazyColumn
            // Each row's click passes the WalletOption read at that index.
            items(walletOptions.size) { index ->
                val item = walletOptions[index]
                AccountTitleRow(
                    accountTitle = item.title,
                    onClick = { onItemClicked(item) }
                )
                // Separator goes between rows and the last row gets 16dp bottom space instead.
                // With three options, rows 0 and 1 get a separator and row 2 gets the space.
                // The row index decides, so equal options are still told apart.
                if (index != walletOptions.size - 1) {
                    Spacer(Modifier.fillMaxWidth().height(1.dp).background(getSeparator(MaterialTheme.colors)))
                } else {
                    Space(16.dp)
                }

            }
        }
    }
}

/**
 * No-op callbacks keep the preview free of side effects.
 */
@Preview()
@Composable
fun SelectBralaVexBottomSheetPreview() {
    PassengerPreview {
        SelectBralaVexBottomSheet(
            onDismissPressed = {},
            onItemClicked = {},
            walletOptions = listOf(
                WalletOption("", ""),
                WalletOption("1", "Sample Bank - Primary"),
                WalletOption("2", "Sample Bank - Secondary"),
            )
        )
    }
}

/**
 * Draws one tappable line of text, with the caller's modifier applied before the padding and the
 * click.
 */
@Composable
fun AccountTitleRow(
    modifier: Modifier = Modifier, accountTitle: String, onClick: () -> Unit
) {
    // Padding comes before clickable, so the 16dp above and below the text does not respond to
    // taps.
    Row(
        modifier = modifier.padding(vertical = 16.dp).fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(accountTitle, style = getRegularTitle(MaterialTheme.typography))
    }

}
