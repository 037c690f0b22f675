/*
 * Draws the ride payment chooser as a wallet header followed by selectable rows for direct debit,
 * Tara IPG and IPG, each driven by a PurchaseMethodInfo's WalletBalanceStatus. PaymentMultipleItem
 * decides from the four statuses whether anything is shown and which rows appear. It delegates
 * each row to PaymentItemView. PaymentItemView turns a status into either a selectable row with a
 * checkbox or an error row with a settings icon. Every selection travels up through onSelect as a
 * PurchaseMethod, and the caller's current method marks the checked row.
 */
package app.payment3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.di.DrawableRes
import app.di.StringResources
import app.payment.PurchaseMethodInfo
import app.payment.WalletBalanceStatus
import app.ui.animation.expandFading
import app.ui.animation.expandSizing
import app.ui.animation.shrinkFading
import app.ui.animation.shrinkSizing
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.boldTitle
import app.ui.theme.errorState
import app.ui.theme.gray
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * Draws one payment row. Unavailable, InSufficient, Loading and Unknown make it an error row: a
 * tinted background, an optional leading icon, an optional red subtitle and a settings icon that
 * calls onDirectDebitSettingPressed(true). Available and Pending rows show a checkbox, and tapping
 * the row or the checkbox sends item.method to onSelect.
 */
@Composable
internal fun PaymentItemView(
    item: PurchaseMethodInfo,
    isChecked: Boolean,
    iconRes: Int? = null,
    titleRes: Int,
    errorSubtitleRes: Int? = null,
    availableSubtitleRes: Int? = null,
    modifier: Modifier = Modifier,
    onDirectDebitSettingPressed: (hasPermission: Boolean) -> Unit,
    onSelect: (PurchaseMethod) -> Unit,
) {
    val statusInfo = item.status
    // Only Available and Pending leave showError false, so only those two statuses can be selected
    // from this row.
    val showError = statusInfo is WalletBalanceStatus.InSufficient ||
        statusInfo is WalletBalanceStatus.Unavailable ||
        statusInfo is WalletBalanceStatus.Loading ||
        statusInfo is WalletBalanceStatus.Unknown
    val bgColor = if (showError) {
        MaterialTheme.colors.errorState
    } else {
        Color.Unspecified
    }
    // The modifier order matters. The background is drawn before the outer 8dp padding, so the
    // tint fills the whole row. The clip and click area sit inside that padding, and the last
    // padding insets the content within the clickable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = bgColor)
            .padding(vertical = 8.dp, horizontal = 8.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable {
                // Error rows ignore taps on the row body, so an error row can only be acted on
                // through its settings icon.
                if (!showError) {
                    onSelect.invoke(item.method)
                }
            }
            .padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // isNotNull carries no contract, so the compiler does not smart-cast iconRes here, which
        // is why the non-null assertion below is needed. The icon shows only on error rows.
        if (iconRes.isNotNull() && showError) {
            Image(
                painter = painterResource(id = iconRes!!), modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp), contentDescription = null
            )
        } else {
            // 36dp equals the icon's 12dp start padding plus its 24dp size, so rows with and
            // without an icon keep their titles aligned.
            Spacer(Modifier.width(36.dp))
        }
        Column(
            modifier = Modifier
                .padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(titleRes),
                color = MaterialTheme.colors.boldTitle, style = MaterialTheme.typography.mediumTitle
            )

            // This branch picks the subtitle from the status. An Available row shows its amount
            // through availableSubtitleRes, and a Pending row shows only the title.
            when (statusInfo) {
                is WalletBalanceStatus.Unavailable,
                is WalletBalanceStatus.InSufficient,
                is WalletBalanceStatus.Loading,
                is WalletBalanceStatus.Unknown -> {
                    // An error row without a subtitle resource shows only its title.
                    if (errorSubtitleRes != null) {
                        Text(
                            modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
                            text = stringResource(id = errorSubtitleRes),
                            color = MaterialTheme.colors.error, style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
                is WalletBalanceStatus.Available -> {
                    if (availableSubtitleRes != null) {
                        Text(
                            modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
                            text = stringResource(
                                id = availableSubtitleRes,
                                statusInfo.amount.toLocaleDigits(true)
                            ),
                            color = MaterialTheme.colors.gray, style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
                WalletBalanceStatus.Pending -> {}
            }
        }
        // This is the only weighted child in the row, so it takes all the leftover width whatever
        // its weight value. That pushes the trailing icon or checkbox to the end.
        Spacer(Modifier.weight(.1f))
        if (showError) {
            Icon(
                painter = painterResource(id = DrawableRes.ic_option),
                contentDescription = "Setting",
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .clickable { onDirectDebitSettingPressed.invoke(true) },
                tint = MaterialTheme.colors.onBackground
            )
        } else {
            // The checkbox's callback reports the same method as a tap on the row body.
            CircleCheckbox(
                checked = isChecked
            ) {
                onSelect.invoke(item.method)
            }
        }
    }
}

@Composable
fun PaymentMultiItemPreview() {
    PassengerPreview {

    }
}

/**
 * Shows the wallet header and payment rows only when IPG is Available, the wallet entry is
 * Pending, and direct debit or Tara IPG is not Pending. For example, IPG Available, wallet
 * Pending, direct debit Unknown and Tara Pending passes. When the condition fails, the content
 * lambda draws nothing. The method argument decides which row is checked.
 */
@Composable
internal fun PaymentMultipleItem(
    ipgMethodInfo: PurchaseMethodInfo,
    directDebitMethodInfo: PurchaseMethodInfo,
    tapsiWalletMethodInfo: PurchaseMethodInfo,
    taraIpgInfo: PurchaseMethodInfo,
    method: PurchaseMethod?,
    modifier: Modifier = Modifier,
    onDirectDebitSettingPressed: (hasPermission: Boolean) -> Unit,
    onSelect: (PurchaseMethod) -> Unit,
) {

    // The four infos are wrapped in a list target, so a new transition runs whenever the list is
    // unequal to the previous one. The content lambda destructures it in the same order.
    AnimatedContent(
        targetState = listOf(
            ipgMethodInfo, directDebitMethodInfo,
            tapsiWalletMethodInfo,
            taraIpgInfo
        ),
        transitionSpec = {
            if (((ipgMethodInfo.status is WalletBalanceStatus.Available) && (tapsiWalletMethodInfo.status is WalletBalanceStatus.Pending)) &&
                ((directDebitMethodInfo.status !is WalletBalanceStatus.Pending) || (taraIpgInfo.status !is WalletBalanceStatus.Pending))
            ) {
                expandFading(100) using expandSizing(100)
            } else {
                shrinkFading(100) using shrinkSizing(100)
            }
        }
    ) { (ipgMethodIn, directDebitMethodIn, tapsiWalletMethodIn, taraIpgMethodIn) ->
        if (((ipgMethodIn.status is WalletBalanceStatus.Available) && (tapsiWalletMethodIn.status is WalletBalanceStatus.Pending)) &&
            ((directDebitMethodIn.status !is WalletBalanceStatus.Pending) || (taraIpgMethodIn.status !is WalletBalanceStatus.Pending))
        ) {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, end = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(id = DrawableRes.tapsi_wallet),
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(24.dp),
                        contentDescription = null
                    )
                    Column(
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .touchable {
                                // Tapping the wallet block picks direct debit when its status is
                                // Available and falls back to IPG otherwise. For example, a direct
                                // debit status of Unknown selects IPG.
                                onSelect(if (directDebitMethodIn.status is WalletBalanceStatus.Available) PurchaseMethod.DirectDebit else PurchaseMethod.IPG)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(StringResources.tapsi_wallet),
                            color = MaterialTheme.colors.boldTitle,
                            style = MaterialTheme.typography.boldTitle
                        )

                        Space(4.dp)
                        // The enclosing condition requires ipgMethodIn to be Available. The
                        // balance shown is the IPG entry's amount.
                        val text = ipgMethodIn.status.amount
                        // A positive amount is shown through the balance string. Zero or a
                        // negative amount shows the zero-balance text instead.
                        Text(
                            text = if (text > 0L)
                                stringResource(StringResources.balance, text)
                            else
                                stringResource(StringResources.zero_balance),
                            color = MaterialTheme.colors.gray, style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
                Space(16.dp)
                Divider(
                    modifier = Modifier.padding(start = 64.dp, end = 16.dp),
                    color = MaterialTheme.colors.separator,
                    thickness = 1.dp,
                )
                // Maps the direct debit status to its error subtitle: Unknown, Unavailable and
                // Loading each have their own text, and the other three statuses need none. The
                // Available description is passed separately as availableSubtitleRes.
                val subtitle = when (directDebitMethodInfo.status) {
                    WalletBalanceStatus.Pending, is WalletBalanceStatus.Available,
                    is WalletBalanceStatus.InSufficient -> null

                    WalletBalanceStatus.Unknown -> StringResources.direct_debit_status_subtitle_inactive
                    WalletBalanceStatus.Unavailable -> StringResources.direct_debit_daily_limit_reached
                    WalletBalanceStatus.Loading -> StringResources.direct_debit_status_subtitle_expired
                }
                // A Pending direct debit row is hidden. Under the enclosing condition, Tara IPG is
                // then not Pending, so at least one of these two rows still has content to show.
                if (directDebitMethodIn.status !is WalletBalanceStatus.Pending)
                    PaymentItemView(
                        item = directDebitMethodInfo,
                        isChecked = method == PurchaseMethod.DirectDebit,
                        iconRes = DrawableRes.ic_error_circle_fill_new,
                        titleRes = StringResources.direct_pay,
                        errorSubtitleRes = subtitle,
                        availableSubtitleRes = StringResources.direct_debit_method_description,
                        modifier = Modifier,
                        onDirectDebitSettingPressed = onDirectDebitSettingPressed,
                        onSelect = onSelect
                    )

                // Tara IPG appears only when Available, so it never enters the error state and
                // never uses its no-op settings callback. With both subtitles null, it shows just
                // its title and a checkbox.
                if (taraIpgMethodIn.status is WalletBalanceStatus.Available) {
                    PaymentItemView(
                        item = taraIpgMethodIn,
                        isChecked = method == PurchaseMethod.TaraIPG,
                        iconRes = null,
                        titleRes = StringResources.change_to_tara_wallet,
                        errorSubtitleRes = null,
                        availableSubtitleRes = null,
                        modifier = Modifier,
                        onDirectDebitSettingPressed = {},
                        onSelect = onSelect
                    )
                }
                // IPG is always listed here, and the enclosing condition guarantees it is
                // Available, so this row is always selectable.
                PaymentItemView(
                    item = ipgMethodIn,
                    isChecked = method == PurchaseMethod.IPG,
                    iconRes = null,
                    titleRes = StringResources.ipg_pay,
                    errorSubtitleRes = null,
                    availableSubtitleRes = null,
                    modifier = Modifier,
                    onDirectDebitSettingPressed = {},
                    onSelect = onSelect
                )

                Space(16.dp)
            }
        }
    }

}

/**
 * Tests this value against null for any receiver type. It has no contract, so callers do not get a
 * smart cast from it.
 */
fun Any?.isNotNull(): Boolean = this != null
