/*
 * Draws a card for one direct-debit contract: a header row with the bank title and an edit button,
 * and below it a details section that `AnimatedVisibility` shows only while the contract is not
 * inactive. A single `isActive` flag, computed once in `ContractCard`, sets the card's border,
 * elevation, title style and details visibility together. `ContractDetails` builds three
 * divider-separated `InfoRow`s, and each row can switch to error colours on its own, based on the
 * contract's status. `ContractCardPreview` renders the card with the first entry of
 * `contractsList`.
 */
package directdebit.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources4.R
import app.compose.animate
import app.compose.localized
import directdebit.preview.PassengerPreview
import app.ui.theme.disabledMediumTitle
import app.ui.theme.dividerLight
import app.ui.theme.errorBackground
import app.ui.theme.inputError
import app.ui.theme.mediumTitle
import app.ui.theme.onBackgroundLight
import app.ui.theme.subtitleLarge
import app.util2.toJalaliDateExpression
import directdebit.isInactive
import taxi.tapsi.passenger.feature.directdebit.Contract

@Composable
internal fun ContractCard(
    contract: Contract,
    onEdit: () -> Unit,
) {
    // Every visual difference between the two states reads this one value, so they cannot drift
    // apart.
    val isActive = !contract.isInactive
    Card(
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.background,
        border = if (isActive) null else BorderStroke(1.dp, MaterialTheme.colors.onBackgroundLight),
        elevation = animate(if (isActive) 4.dp else 0.dp),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = contract.bank.title,
                    style = if (isActive) {
                        MaterialTheme.typography.mediumTitle
                    } else {
                        MaterialTheme.typography.disabledMediumTitle
                    },
                )
                // The weighted spacer takes all leftover width, which pins the edit box to the
                // row's end however long the bank title is.
                Spacer(Modifier.weight(1f))
                // The 48dp box gives the 24dp icon a larger touch area, and clipping before
                // `clickable` bounds the click feedback to the small shape.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(MaterialTheme.shapes.small)
                        .clickable(onClick = onEdit),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_edit_primary),
                        contentDescription = stringResource(R.string.direct_debit_edit_button),
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
            // Toggling `isActive` animates the details in or out, while the edit button above
            // stays usable in both states.
            AnimatedVisibility(isActive) {
                Column {
                    ContractDetails(contract)
                }
            }
        }
    }
}

/**
 * Emits its children straight into the caller's layout with no wrapper, so they stack only because
 * the caller places them in a `Column`. The first divider has only bottom padding because it sits
 * directly under the header row.
 */
@Composable
internal fun ContractDetails(contract: Contract) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .height(1.dp)
            .background(MaterialTheme.colors.dividerLight),
    )
    // The count is localized and then inserted into the placeholder string, and the row turns red
    // only for the `DailyLimitReached` status.
    InfoRow(
        label = stringResource(R.string.direct_debit_choose_max_daily_trx_label),
        value = stringResource(
            R.string.direct_debit_max_daily_transactions_palceholder,
            contract.maxDailyTransactionCount.value.localized(),
        ),
        isError = contract.status == Contract.Status.DailyLimitReached,
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(1.dp)
            .background(MaterialTheme.colors.dividerLight),
    )
    // Unlike the other two rows, this one passes no `isError`, so it keeps the default and is
    // never highlighted.
    InfoRow(
        label = stringResource(R.string.direct_debit_transaction_limit_label),
        value = stringResource(
            R.string.direct_debit_transaction_limit_palceholder,
            contract.maxTransactionAmount.value.localized(includeSeparator = true),
        ),
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(1.dp)
            .background(MaterialTheme.colors.dividerLight),
    )
    // The expiration date is shown in Jalali form, and the row is highlighted only when the status
    // is `Expired`.
    InfoRow(
        label = stringResource(R.string.direct_debit_contract_duration_label),
        value = contract.expirationDate.toJalaliDateExpression(),
        isError = contract.status == Contract.Status.Expired,
    )
}

/**
 * Lays out a fixed-height row with the label at the start and the value at the end, and tints the
 * background and both texts when `isError` is true.
 */
@Composable
internal fun InfoRow(
    label: String,
    value: String,
    isError: Boolean = false,
) {
    Row(
        modifier = Modifier
            .height(32.dp)
            .clip(MaterialTheme.shapes.medium)
            .then(
                if (isError) Modifier.background(MaterialTheme.colors.errorBackground)
                else Modifier
            )
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = if (isError) MaterialTheme.colors.inputError else Color.Unspecified,
            style = MaterialTheme.typography.subtitle2,
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = value,
            color = if (isError) MaterialTheme.colors.inputError else Color.Unspecified,
            style = MaterialTheme.typography.subtitleLarge,
        )
    }
}

@Composable
@Preview
internal fun ContractCardPreview() {
    // Indexing `[0]` requires `contractsList` to be non-empty; otherwise the preview throws.
    PassengerPreview {
        ContractCard(
            contract = contractsList[0],
            onEdit = {},
        )
    }
}
