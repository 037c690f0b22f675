/*
 * Renders the in-ride credit payment choice between direct debit and a second payment option, plus
 * an auto-charge shortcut on large screens. The public composable turns the direct-debit status
 * into an enabled flag and a subtitle, then passes them to the private content composable. That
 * composable draws the two options as mutually exclusive, based on the view model state's
 * isDirectDebitSelected flag. Selection changes leave only through onDirectDebitSelectionChanged,
 * and this code keeps no state of its own.
 */
package directdebit.credit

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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compose.isScreenBiggerThanSizeOf
import app.compose.localized
import app.credit3.DebitCreditViewModel
import app.credit3.DirectDebitUiState
import app.resources4.R
import app.ui.space.Space
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonBorder
import app.ui.theme.separator
import taxi.tapsi.passenger.feature.directdebit.Contract.Status

@Composable
internal fun InRideDirectDebitCreditSelection(
    creditState: DebitCreditViewModel.State,
    onDirectDebitSelectionChanged: (Boolean) -> Unit,
    directDebitCreditState: DirectDebitUiState.Available,
    isLargeScreen: Boolean,
    onAutoChargeClicked: () -> Unit,
    onConfigClicked: (() -> Unit)?,
) {
    // Any status other than Active disables the direct-debit option, including DailyLimitReached
    // and Expired, so it cannot be chosen.
    val isDisabled = directDebitCreditState.status != Status.Active
    // This when is used as an expression, so it must cover every status. Only Active builds a
    // formatted subtitle, inserting the max transaction amount followed by a space and the toman
    // label; the other statuses use fixed strings.
    val buttonSubtitle = when (directDebitCreditState.status) {
        Status.Active -> stringResource(
            R.string.direct_debit_status_subtitle_active,
            directDebitCreditState.maxTransactionAmount.value.localized(true) + " " +
                stringResource(R.string.direct_debit_limit_toman_label),
        )

        Status.Inactive -> stringResource(R.string.direct_debit_status_subtitle_inactive)
        Status.DailyLimitReached ->
            stringResource(R.string.direct_debit_status_subtitle_daily_limit_reached)

        Status.Expired -> stringResource(R.string.direct_debit_status_subtitle_expired)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InRideCreditSelectionContent(
            creditState = creditState,
            onDirectDebitSelectionChanged = onDirectDebitSelectionChanged,
            isDisabled = isDisabled,
            buttonSubtitle = buttonSubtitle,
            onConfigClicked = onConfigClicked
        )
        // The auto-charge row appears only when the caller flags a large screen and the
        // configuration also exceeds 360 by 720 dp. Both checks must pass, so isLargeScreen alone
        // is not enough.
        if (isLargeScreen && isScreenBiggerThanSizeOf(LocalConfiguration.current, DpSize(360.dp, 720.dp))) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The whole row, padding included, is the click target for onAutoChargeClicked.
                Row(
                    modifier = Modifier
                        .clickable { onAutoChargeClicked() }
                        .padding(horizontal = 22.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_in_ride_auto_charge_primary),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Space(22.dp)
                    Text(text = stringResource(R.string.direct_debit_credit_in_ride_auto_charge_button))
                    // This weighted spacer takes the leftover row width, which pushes the chevron
                    // to the far end of the row.
                    Spacer(Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_start),
                        contentDescription = null,
                        tint = MaterialTheme.colors.buttonBorder,
                    )
                }
            }
            // An 8 dp band in the secondary background color separates this block from what
            // follows. It is drawn only together with the auto-charge row.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundSecondary),
            )
        }
    }
}

/**
 * Lays out the direct-debit option, a thin divider and the alternative option. Exactly one option
 * shows as selected, because the second one's selected value is the negation of the first one's.
 */
@Composable
private fun InRideCreditSelectionContent(
    creditState: DebitCreditViewModel.State,
    onDirectDebitSelectionChanged: (Boolean) -> Unit,
    isDisabled: Boolean,
    buttonSubtitle: String,
    onConfigClicked: (() -> Unit)?,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The toggle callback is passed through unchanged, so whatever Boolean
            // InRideCreditPaymentMethod reports reaches the caller. The option stays disabled
            // unless the status is Active.
            InRideCreditPaymentMethod(
                selected = creditState.isDirectDebitSelected,
                onItemSelected = onDirectDebitSelectionChanged,
                enabled = !isDisabled,
                title = stringResource(R.string.credit_direct_debit_button_title),
                subtitle = buttonSubtitle,
                buttonArea = {
                    onConfigClicked?.let {
                        // The config button is rendered only when onConfigClicked is non-null.
                        // Clip comes before clickable so the ripple follows the small shape, and
                        // the 4 dp padding inside the 32 dp box leaves 24 dp for the icon.
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(MaterialTheme.shapes.small)
                                .clickable(onClick = onConfigClicked)
                                .padding(4.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Image(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_direct_debit_config),
                                contentDescription = null,
                            )
                        }
                    }
                }
            )
            Space(4.dp)
            // Padding is applied before background, so the 1 dp line is drawn inset 24 dp from
            // each side rather than edge to edge.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .background(MaterialTheme.colors.separator),
            )
            Space(4.dp)
            // Choosing this option always reports false and ignores the Boolean it receives, which
            // moves the selection away from direct debit. This option is never disabled.
            InRideCreditPaymentMethod(
                selected = !creditState.isDirectDebitSelected,
                onItemSelected = { onDirectDebitSelectionChanged.invoke(false) },
                enabled = true,
                title = stringResource(R.string.redit_ipg_payment_title),
                subtitle = stringResource(R.string.redit_ipg_payment_subtitle),
                buttonArea = {}
            )
            // The same 8 dp secondary-background band used below the auto-charge row, closing the
            // options block.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundSecondary),
            )
        }
    }
}
