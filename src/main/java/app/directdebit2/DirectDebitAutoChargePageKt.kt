package app.directdebit2

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.gray
import app.directdebit.AutoChargeSelectionButton
import app.directdebit.AutoChargeText
import app.directdebit.DirectDebitToolbar
import app.directdebit.PageIndicator
import app.directdebit.nav.DirectDebitRoute
import app.resources4.DrawableResources
import app.resources4.StringResources
import app.animation.Switch
import app.ui.space.Space
import app.ui.theme.PassengerTheme
import app.ui.theme.contentPaddings
import directdebit4.DirectDebitRegistrationViewModel
import feature.directdebit.contract2.ContractButton

/**
 * A composable function that represents a page for enabling and disabling auto-charge in the Direct Debit registration process.
 *
 * This page displays different elements based on whether auto-charge is selected, including:
 * - Toolbar with the page title.
 * - An image representing auto-charge.
 * - A toggle button for enabling or disabling auto-charge.
 * - A text description of the auto-charge.
 * - A button for selecting the maximum threshold for auto-charge.
 * - A page indicator showing the current registration step.
 * - A contract button for continuing the registration.
 *
 * Nothing is shown while the registration data is not available.
 *
 * @param registrationState The current state of the Direct Debit registration process.
 * @param onAutoChargeUpdated Callback for when the auto-charge setting is changed.
 * @param onAutoChargeSelectionClicked Callback for when the auto-charge selection button is clicked.
 * @param onRedirect Callback for redirecting with the given string.
 * @param onRegistrationCompleted Callback for when the registration is completed.
 * @param onErrorsShown Callback for when errors are shown during registration.
 * @param onNavigateToNext Callback for navigating to the next registration step.
 * @param modifier Modifier for the composable.
 */
@Composable
fun DirectDebitAutoChargePage(
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    onAutoChargeUpdated: (Boolean) -> Unit,
    onAutoChargeSelectionClicked: () -> Unit,
    onRedirect: (String) -> Unit,
    onRegistrationCompleted: () -> Unit,
    onErrorsShown: () -> Unit,
    onNavigateToNext: (DirectDebitRoute) -> Unit,
    modifier: Modifier = Modifier
) {
    // When the registration data is null the page returns before emitting anything, so no toolbar,
    // switch or button is shown.
    val state = registrationState.registrationState.data ?: return
    val isAutoChargeSelected = state.isAutoChargeSelected
    // This may be null even when data is present; the selection button then gets a null value, and
    // isPreferred falls back to false through the == true check.
    val maxAutoCharge = registrationState.registrationState.data?.selectedAutoChargeMaxThreshold

    Column(
        modifier = modifier.contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DirectDebitToolbar(
            title = stringResource(StringResources.direct_debit_registration_auto_charge_title)
        )

        Space(8.dp)
        Image(
            modifier = Modifier
                .size(116.dp)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(DrawableResources.ic_auto_charge),
            contentDescription = null,
            colorFilter = if (isAutoChargeSelected) {
                // Auto-charge on shows the icon in its own colours; off shows it through the gray
                // filter.
                null
            } else {
                ColorFilter.gray
            }
        )
        Space(8.dp)

        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.direct_debit_registration_auto_charge_title),
                style = MaterialTheme.typography.h1
            )
            // Weight pushes the switch to the row's end edge, whatever the title's length.
            Spacer(Modifier.weight(1f))
            // The new value the switch passes is ignored; the update sends the negation of the
            // rendered state, so each change flips whatever this composition last showed.
            Switch(
                checked = isAutoChargeSelected,
                onToggle = {
                    onAutoChargeUpdated(!isAutoChargeSelected)
                }
            )
        }
        Space(16.dp)
        AutoChargeText(registrationState.registrationState.data?.directDebitConfig?.selectableAutoChargeConfiguration!!.minThreshold)
        Space(24.dp)
        AutoChargeSelectionButton(
            visible = isAutoChargeSelected,
            amount = maxAutoCharge?.value,
            selected = maxAutoCharge?.isPreferred == true,
            onAutoChargeSelectionClicked = onAutoChargeSelectionClicked
        )
        // The weighted spacer takes the Column's leftover height, which pins the indicator and
        // contract button row to the bottom.
        Spacer(Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selected page is fixed at 3 for this screen, while the page count comes from the
            // registration state.
            PageIndicator(
                selectedPage = 3,
                pageCount = registrationState.totalSteps
            )
            Spacer(Modifier.weight(1f))
            // The route is this page's own, so the contract button acts on the auto-charge step of
            // the shared registration state.
            ContractButton(
                currentPage = DirectDebitRoute.RegistrationRoute.AutoChargeRoute,
                registrationState = registrationState,
                onRedirect = onRedirect,
                onRegistrationCompleted = onRegistrationCompleted,
                onErrorsShown = onErrorsShown,
                onNavigateToNext = onNavigateToNext
            )
        }
    }
}

@Composable
fun DirectDebitAutoChargePagePreview() {
    PassengerTheme { autoChargePagePreview() }
}
