/*
 * Draws one payment-method row inside an AnimatedContent keyed on the item data, and draws nothing
 * while its status is Pending. The status and highlightError together choose the row's look. When
 * the status is Unavailable or InSufficient and highlightError is set, the row gets the error
 * background and ignores taps on the row, shows the errorRes message and shows a pay-debt pill
 * that calls onPayDebt. Otherwise the row and its CircleCheckbox both pass the item's method to
 * onSelect. The balance line is amountRes filled with the amount in locale digits, and the preview
 * shows the enabled direct-debit sample.
 */
package app.payment3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.payment.PurchaseMethodInfo
import app.payment.WalletBalanceStatus.Available
import app.payment.WalletBalanceStatus.InSufficient
import app.payment.WalletBalanceStatus.Pending
import app.payment.WalletBalanceStatus.Unavailable
import app.ride.R
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getBoldTitle
import app.ui.theme.getButtonBorder
import app.ui.theme.getErrorState
import app.ui.theme.getGray
import app.ui.theme.boldTitle
import app.ui.theme.getMediumTitle
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.PurchaseMethod

@PreviewLightLarge
@Composable
internal fun PaymentItemPreview() {
    PassengerPreview {
        // The sample builder takes a ColumnScope, so the Column passes its receiver as this.
        Column { DirectDebitPaymentItemPreview.enabledItemPreview(this) }
    }
}

@Composable
internal fun PaymentItemView(
    itemData: PurchaseMethodInfo,
    checked: Boolean,
    iconRes: Int,
    titleRes: Int,
    amountRes: Int? = null,
    errorRes: Int? = null,
    highlightError: Boolean = false,
    modifier: Modifier = Modifier,
    onPayDebt: () -> Unit = {},
    onSelect: (purchaseMethod: PurchaseMethod) -> Unit
) {
    // The content lambda gets the animated target state, so the code below reads it and not
    // itemData. Returning early for Pending leaves that state with empty content.
    AnimatedContent(itemData) { it ->
        if (it.status is Pending) return@AnimatedContent

        // Only the blocked case gets the error colour. InSufficient with highlightError false
        // keeps Color.Unspecified and stays selectable, showing its balance.
        val backgroundColor =
            if ((it.status is Unavailable || it.status is InSufficient) && highlightError)
                MaterialTheme.colors.getErrorState()
            else Color.Unspecified
        // A blocked row gets no click handler, so tapping it cannot select a method, and the
        // pay-debt pill is the only action left on it.
        val clickModifier = if ((it.status is Unavailable || it.status is InSufficient) && highlightError) {
            Modifier
        } else Modifier.clickable {
            onSelect(it.method)
        }
        // Rows that pass a second text resource get 8.dp above and below instead of 10.dp, which
        // offsets part of the extra line's height.
        val verticalPadding = if (errorRes != null || amountRes != null) 8.dp else 10.dp

        // Modifier order matters here. The background covers the outer 8.dp padding, the clip is
        // applied inside it, and the click handler comes after the clip, so the tap ripple stays
        // within the medium shape.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(8.dp)
                .clip(MaterialTheme.shapes.medium)
                .then(clickModifier)
                .padding(top = verticalPadding, bottom = verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp)
                )
                Column(
                    modifier = Modifier.padding(start = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = titleRes),
                        color = MaterialTheme.colors.getBoldTitle(),
                        style = MaterialTheme.typography.boldTitle
                    )
                    // Unavailable always shows the errorRes text, whatever highlightError is, so
                    // callers must pass errorRes whenever this status can occur, or the !! throws.
                    when (val status = it.status) {
                        is Unavailable -> Text(
                            text = stringResource(errorRes!!),
                            modifier = Modifier.padding(top = 6.dp),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.subtitle1
                        )
                        is InSufficient -> {
                            // When highlightError is set, an InSufficient row shows the error text
                            // in place of the balance, and it needs errorRes just like
                            // Unavailable.
                            if (highlightError) {
                                Text(
                                    text = stringResource(errorRes!!),
                                    modifier = Modifier.padding(top = 6.dp),
                                    color = MaterialTheme.colors.error,
                                    style = MaterialTheme.typography.subtitle1
                                )
                            } else if (amountRes != null) {
                                // A positive amount fills amountRes, for example 15000 shown in
                                // locale digits. An amount of zero or below shows the zero_balance
                                // string instead.
                                Text(
                                    text =
                                    if (status.amount > 0)
                                        stringResource(
                                            id = amountRes,
                                            status.amount.toLocaleDigits(true)
                                        )
                                    else stringResource(id = R.string.zero_balance),
                                    modifier = Modifier.padding(top = 6.dp),
                                    color = MaterialTheme.colors.getGray(),
                                    style = MaterialTheme.typography.subtitle1
                                )
                            }
                        }
                        is Available -> {
                            // Unlike InSufficient, an Available row formats the amount even when
                            // it is zero and has no zero_balance fallback.
                            if (amountRes != null) {
                                Text(
                                    text = stringResource(
                                        id = amountRes,
                                        status.amount.toLocaleDigits(true)
                                    ),
                                    modifier = Modifier.padding(top = 6.dp),
                                    color = MaterialTheme.colors.getGray(),
                                    style = MaterialTheme.typography.subtitle1
                                )
                            }
                        }
                        // Pending already returned above, so this branch and the else branch draw
                        // nothing.
                        Pending -> {
                        }
                        else -> {
                        }
                    }
                }
                // The weighted spacer takes up the leftover width, which pushes the pill or
                // checkbox to the end of the row.
                Spacer(modifier = Modifier.weight(.1f))
                // This is the same blocked condition as the background, so the pay-debt pill
                // replaces the checkbox and never appears next to it.
                if ((it.status is Unavailable || it.status is InSufficient) && highlightError) {
                    Text(
                        text = stringResource(id = R.string.pay_debt),
                        modifier = Modifier
                            .touchable { onPayDebt.invoke() }
                            .padding(top = 8.dp, end = 0.dp, bottom = 8.dp)
                            .border(
                                1.dp,
                                MaterialTheme.colors.getBoldTitle(),
                                shape = MaterialTheme.shapes.large
                            )
                            .padding(horizontal = 6.5.dp, vertical = 4.dp),
                        color = MaterialTheme.colors.getButtonBorder(),
                        style = MaterialTheme.typography.getMediumTitle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Trailing gap after the pill, narrower than the 16.dp kept after the
                    // checkbox.
                    Space(8.dp)
                } else {
                    // The checked value comes from the caller. The toggle ignores the new boolean
                    // and only reports the method through onSelect, so the caller must update
                    // checked for the change to show.
                    CircleCheckbox(checked = checked, onCheckedChange = { onSelect(it.method) })
                    Space(16.dp)
                }
            }
        }
    }
}
