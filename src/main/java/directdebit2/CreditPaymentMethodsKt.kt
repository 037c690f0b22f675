/*
 * Renders the credit screen's payment-methods section: a title, a row chosen from the direct-debit
 * state, then an inset divider. The whole section stays hidden until isLoaded reports the state as
 * loaded, then slides up and fades in. Both click callbacks are only passed down to the row
 * composables, which decide where taps land.
 */
package directdebit2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.slideUp
import app.credit3.DirectDebitUiState
import app.resources4.StringResources
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme
import app.theme.getContentPrimary
import app.ui.space.Space
import directdebit.ui.DirectDebitStateRenderer
import directdebit.ui.isLoaded
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tapsi.passenger.feature.directdebit.Contract
import ui.dividers.GalrotixDivider

@Composable
internal fun CreditPaymentMethodsContent(
    state: DirectDebitUiState,
    onActivateDirectDebitClicked: () -> Unit,
    onDirectDebitOptionsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This single check decides visibility for the whole section. While it is false,
    // AnimatedVisibility composes none of its content, so the title and divider are hidden along
    // with the row.
    val hasLoaded = isLoaded(state)
    // Entry combines the slide-up and fade-in. Because of ExitTransition.None, the section
    // disappears at once, without animation, if the state stops counting as loaded.
    AnimatedVisibility(
        visible = hasLoaded,
        enter = slideUp() + fadeIn(),
        exit = ExitTransition.None,
    ) {
        // The caller's modifier is applied to this Column rather than to AnimatedVisibility, so it
        // only affects the content once it is shown.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = modifier,
        ) {
            Text(
                modifier = Modifier.padding(start = AppTheme.paddings.padding20),
                text = stringResource(StringResources.credit_payment_methods_title),
                style = AppTheme.typography.headline.xSmall.getContentPrimary(),
            )

            Space(8.dp)

            // The renderer gets the state plus one lambda per case. The registered lambda takes
            // three arguments but uses only the second, the status text, which it passes with the
            // options callback to the tappable row. The unregistered case gets the activation
            // button instead.
            DirectDebitStateRenderer(
                directDebitCreditState = state,
                registeredContent = { _, statusMessage, _ ->
                    DirectDebitPaymentMethodButton(
                        onDirectDebitOptionsClicked = onDirectDebitOptionsClicked,
                        statusMessage = statusMessage,
                    )
                },
                unregisteredContent = { DirectDebitUnregisteredButton(onActivateDirectDebitClicked) },
            )

            // The full-width divider is inset 64dp from the start edge and is drawn below whatever
            // the renderer shows.
            GalrotixDivider(modifier = Modifier.fillMaxWidth().padding(start = 64.dp))
        }
    }
}

@Composable
internal fun CreditPaymentMethodsContentPreview(modifier: Modifier = Modifier) {
    // Builds an Available state with Contract.Status.Active, a maximum transaction amount of 1000,
    // no auto-charge and a zero threshold. Whether anything appears still depends on isLoaded for
    // this state.
    GalrotixPreviewTheme {
        // Preview for the registered state
        CreditPaymentMethodsContent(
            state = DirectDebitUiState.Available(
                status = Contract.Status.Active,
                maxTransactionAmount = MaxTransactionAmount(value = 1000, isPreferred = null),
                autoCharge = null,
                autoChargeMinThreshold = 0,
            ),
            onActivateDirectDebitClicked = {},
            onDirectDebitOptionsClicked = {},
        )
    }
}
