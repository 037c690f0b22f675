/*
 * Holds three composable lambdas as fields of one object, so each can be passed as a content slot
 * without being rebuilt at every call site. The first two show localized strings looked up with
 * stringResource: a pay button label and a toolbar title. The third draws InRideCreditPage with
 * fixed sample state and empty callbacks, so the page renders without a view model or navigation.
 * That sample selects direct debit while its state is Error, and hides the auto-charge button.
 */
package app.credit3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.animation.ToolbarText
import app.state.Success
import androidx.compose.foundation.layout.ColumnScope
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo

/**
 * As an object, its fields are created together on first access. The lambdas run only when invoked
 * inside a composition, which stringResource requires.
 */
object CreditPageLambdas {

    /**
     * Emits only the label Text, with no click handling of its own.
     */
    internal val lambda_1: @Composable () -> Unit = { Text(text = stringResource(id = app.resources4.StringResources.credit_pay_button)) }

    /**
     * Start arrangement with vertical centering keeps the title left-aligned and centered on the
     * row's height. The plain Modifier adds no size or padding.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is read from resources during composition, so it follows the current
            // locale.
            ToolbarText(text = stringResource(id = app.resources4.StringResources.credit_in_ride_toolbar_title))
        }
    }

    // Preview content: the in-ride credit page with sample data and no-op callbacks
    internal val lambda_3: @Composable ColumnScope.() -> Unit = {
        InRideCreditPage(
            state = DebitCreditViewModel.State(
                credit = Success(
                    CreditInfo(
                        balance = "2000",
                        amount = 20_000,
                        creditExchangeRate = 1f,
                        suggestedList = listOf(10_000, 30_000, 60_000),
                    )
                ),
                directDebitCreditState = DirectDebitUiState.Error,
                payableAmount = "12000",
                preDefinedSelectedAmount = 12000,
                rideInfo = Success(
                    CreditRideData(
                        rideId = RideId(
                            id = ""
                        ),
                        price = 20000L,
                        passengerShare = 20000L
                    )
                ),
                tippingInfo = Success(TippingInfo(Tip(2000, TipStatus.PAID), listOf(), Currency(""))),
                isDirectDebitSelected = true
            ),
            canShowAutoChargeButton = false,
            paymentMethodChanged = {},
            onPredefinedItemChanged = {},
            onBackPressed = {},
            onNavigateToUrl = { },
            onActivateDirectDebit = { },
            onPaymentClicked = { },
            onAutoChargeClicked = {},
            onTipButtonClicked = { },
            onPaymentCompletedShown = {},
            onDirectDebitConfigClicked = {}
        )
    }

}
