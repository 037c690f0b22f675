/*
 * Renders an in-ride credit top-up screen from one DebitCreditViewModel.State and hands every user
 * action back through callbacks. A top column holds the toolbar, a direct-debit section chosen by
 * the DirectDebitUiState subtype, and the ride price, balance and tip rows. A bottom column,
 * pinned to the bottom of the same Box, holds the suggested amounts, the payable total and the pay
 * button. Both columns react to the soft keyboard: the top one is offset upward by the IME bottom
 * inset and the bottom one is padded by it. RidePriceInfo and RideTipButton turn nullable ride and
 * tip data into text, falling back to zero.
 */
package app.credit3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.animation.ScreenToolbar
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import app.compose.localized
import app.compose.setOnSmallestScreen
import app.credit3.DirectDebitUiState.Available
import app.credit3.DirectDebitUiState.Error
import app.credit3.DirectDebitUiState.Loading
import directdebit.credit.InRideDirectDebitCreditSelection
import directdebit.credit.InRidePredefinedCreditAmounts
import directdebit.credit.UnregisteredDirectDebitCard
import directdebit.payment.DirectDebitPayment
import directdebit.payment.NavigateForPaymentEffect
import resources.R
import app.resources4.StringResources
import app.ui.space.Space
import app.state.Loading as ResourceLoading
import taxi.tap30.passenger.domain.entity.RideId
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonBackgroundLight
import app.ui.theme.contentPaddings
import app.ui.theme.information
import app.ui.theme.mediumTitle
import app.ui.theme.pageContentHorizontalPadding
import app.ui.theme.separator
import app.ui.theme.subTitle
import app.ui.theme.tapsiShapes
import app.animation.PrimaryButton
import app.util2.toIntOrZero
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tapsi.passenger.feature.directdebit.Contract

/**
 * Stateless page: everything shown comes from state, and each interaction is forwarded unchanged
 * to the matching callback, except predefined-item selection, which also clears focus.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun InRideCreditPage(
    state: DebitCreditViewModel.State,
    canShowAutoChargeButton: Boolean,
    onAutoChargeClicked: () -> Unit,
    onPredefinedItemChanged: (Int) -> Unit,
    onActivateDirectDebit: () -> Unit,
    onPaymentClicked: () -> Unit,
    paymentMethodChanged: (Boolean) -> Unit,
    onTipButtonClicked: (RideId) -> Unit,
    onDirectDebitConfigClicked: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onBackPressed: () -> Unit,
    onPaymentCompletedShown: () -> Unit,
) {

    // The two columns are separate children of this Box, so they lay out independently; the second
    // is placed at the bottom by its own align modifier rather than by following the first.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val insets = LocalWindowInsets.current
        // Only the bottom edge of the IME inset is applied, so start and end are ignored; with the
        // keyboard hidden this resolves to 0 dp and the offset below has no effect.
        val imeBottomInset = rememberInsetsPaddingValues(
            insets = insets.ime,
            applyStart = false,
            applyEnd = false,
            applyBottom = true
        ).calculateBottomPadding()

        // Shifts the column up by the IME bottom inset.
        Column(
            modifier = Modifier
                .offset(y = -imeBottomInset),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ScreenToolbarWithPadding(onBackPressed = onBackPressed)
            Space(space = 8.dp)

            // The content lambda receives the target state as `it`, and the when below reads that
            // value instead of state.directDebitCreditState, so content that is animating out
            // keeps rendering the state it was created for.
            AnimatedContent(
                targetState = state.directDebitCreditState
            ) {
                // Loading and any subtype not listed here render nothing; only Available and Error
                // produce content.
                when (val creditState = it) {
                    Loading -> {
                        //no-op
                    }

                    is Available -> {
                        // canShowAutoChargeButton is passed as isLargeScreen, so the caller's flag
                        // decides that parameter directly.
                        InRideDirectDebitCreditSelection(
                            creditState = state,
                            onDirectDebitSelectionChanged = paymentMethodChanged,
                            directDebitCreditState = creditState,
                            isLargeScreen = canShowAutoChargeButton,
                            onAutoChargeClicked = onAutoChargeClicked,
                            onConfigClicked = onDirectDebitConfigClicked,
                        )
                    }

                    is Error -> {

                        // In the Error case the page offers direct-debit activation instead of the
                        // selection; the click goes to onActivateDirectDebit.
                        UnregisteredDirectDebitCard(
                            modifier = Modifier.pageContentHorizontalPadding(),
                            onActivateDirectDebit = onActivateDirectDebit
                        )
                    }

                    else -> {
                        //no-op
                    }
                }
            }

            Space(space = 8.dp)
            // Missing ride or credit data shows as 0 rather than hiding the rows; a null rideId
            // still renders the tip button, but its clicks are then ignored.
            RidePriceInfo(
                tippingInfo = state.tippingInfo.data,
                rideId = state.rideInfo.data?.rideId,
                ridePrice = state.rideInfo.data?.price ?: 0,
                credit = state.credit.data?.amount ?: 0,
                onTipButtonClicked = onTipButtonClicked
            )

            Space(space = 8.dp)
            // A 1 dp full-width line in the separator color divides the ride summary from the
            // content below it.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.separator)
            )
        }
        // composed is needed because LocalWindowInsets.current and rememberInsetsPaddingValues are
        // composable calls, which a plain modifier chain cannot make; composed runs them in the
        // composition of the element it is applied to.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                // Keeps the bottom column above the keyboard.
                .composed {
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true
                        )
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Space(space = 16.dp)

            val payableAmount = state.payableAmount
            val preDefinedSelectedAmount = state.preDefinedSelectedAmount

            val focusManager = LocalFocusManager.current
            // Selecting a suggested amount reports the index and then clears focus, so any input
            // that held focus loses it after the pick.
            val onChangedItem = { index: Int ->
                onPredefinedItemChanged(index)
                focusManager.clearFocus()
            }

            Text(
                modifier = Modifier.padding(
                    start = 22.dp,
                    top = 5.dp,
                    end = 5.dp,
                    bottom = 5.dp,
                ),
                text = stringResource(StringResources.credit_ride_increase_balance_suggestion_title),
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.subTitle,
            )

            Space(space = 8.dp)

            // A null credit or a null suggestedList becomes an empty list, so the amounts row
            // receives no items instead of failing.
            val predefinedAmounts = state.credit.data?.suggestedList.orEmpty()
            InRidePredefinedCreditAmounts(
                predefinedAmounts,
                preDefinedSelectedAmount,
                onChangedItem
            )

            Space(space = 16.dp)

            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.separator)
            )

            Space(space = 10.dp)
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .pageContentHorizontalPadding()
            ) {
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = stringResource(StringResources.credit_ride_total_price_label),
                    style = MaterialTheme.typography.h4
                )
                // The total uses the same toIntOrZero value that gates the pay button below,
                // localized and followed by the toman label.
                Text(
                    text = "${payableAmount.toIntOrZero().localized(true)} " +
                        stringResource(StringResources.direct_debit_limit_toman_label),
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.h4
                )
            }
            Space(space = 16.dp.setOnSmallestScreen(16.dp))

            // The button shows its loading state only while `state.payment` is `ResourceLoading`.
            val isPaymentLoading = state.payment is ResourceLoading
            // The button is enabled only when payableAmount.toIntOrZero() is greater than 0; if
            // that yields 0 the button is disabled, and clicks go straight to onPaymentClicked.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .contentPaddings(),
                onClick = onPaymentClicked,
                enabled = payableAmount.toIntOrZero() > 0,
                loading = isPaymentLoading,
            ) {}

            // Both effects receive the whole state; onNavigateToUrl and onPaymentCompletedShown
            // are used nowhere else on the page.
            NavigateForPaymentEffect(state = state, onNavigateToUrl = onNavigateToUrl)
            DirectDebitPayment(state, onPaymentCompletedShown)
        }
    }
}

/**
 * Emits three label/value rows with no container of its own, so they stack only because the caller
 * places them inside a Column.
 */
@Composable
fun RidePriceInfo(
    tippingInfo: TippingInfo?,
    rideId: RideId?,
    ridePrice: Long,
    credit: Long,
    onTipButtonClicked: (RideId) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            modifier = Modifier.padding(5.dp),
            text = stringResource(StringResources.credit_ride_price_label),
            style = MaterialTheme.typography.mediumTitle.copy(
                color = MaterialTheme.colors.subTitle,
            )
        )
        // Amounts are shown as a localized number followed by the toman label, the same format the
        // page uses for the payable total.
        Text(
            modifier = Modifier.padding(5.dp),
            text = "${ridePrice.localized(true)} " +
                stringResource(StringResources.direct_debit_limit_toman_label),
            style = MaterialTheme.typography.mediumTitle
        )
    }

    Space(space = 6.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            modifier = Modifier.padding(5.dp),
            text = stringResource(StringResources.credit_ride_balance_label),
            style = MaterialTheme.typography.mediumTitle.copy(
                color = MaterialTheme.colors.subTitle,
            )
        )
        // credit comes from state.credit.data?.amount, defaulting to 0 when credit data is absent.
        Text(
            modifier = Modifier.padding(5.dp),
            text = "${credit.localized(true)} " +
                stringResource(StringResources.direct_debit_limit_toman_label),
            style = MaterialTheme.typography.mediumTitle
        )
    }

    Space(space = 6.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            modifier = Modifier.padding(5.dp),
            text = stringResource(StringResources.credit_ride_tip_label),
            style = MaterialTheme.typography.mediumTitle.copy(
                color = MaterialTheme.colors.subTitle,
            )
        )
        // Unlike the other two rows, the tip value is an interactive button rather than plain
        // text.
        RideTipButton(tippingInfo, rideId, onTipButtonClicked)
    }
}

/**
 * Picks text and icon from the tip amount and reports the ride id on click.
 */
@Composable
fun RideTipButton(
    tippingInfo: TippingInfo?,
    rideId: RideId?,
    onTipButtonClicked: (RideId) -> Unit,
) {
    // A missing tipping info or tip counts as 0, which takes the add-tip branch below.
    val tipInfo = tippingInfo?.tip?.amount ?: 0
    var tipText = stringResource(StringResources.credit_ride_tip_button_label)
    var tipDrawable = painterResource(R.drawable.ic_plus_fat)
    // With a positive tip, for example 5000, the button shows the localized 5000 plus the toman
    // label and an edit icon; with 0 it keeps the add label and the plus icon.
    if (tipInfo > 0) {
        tipText = "${tipInfo.toString().localized()} " +
            stringResource(StringResources.direct_debit_limit_toman_label)
        tipDrawable = painterResource(R.drawable.ic_edit_pen)
    }

    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.buttonBackgroundLight,
        contentColor = MaterialTheme.colors.information,
    )
    // Elevation is null and colors come from the theme, so the button is drawn flat on the light
    // button background.
    Button(
        onClick = { rideId?.let { onTipButtonClicked(it) } },
        modifier = Modifier.defaultMinSize(
            minHeight = dimensionResource(R.dimen.tip_contact_min_height)
        ),
        elevation = null,
        shape = tapsiShapes.large,
        colors = colors,
        contentPadding = PaddingValues(
            horizontal = 10.dp,
            vertical = 5.dp
        ),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon reuses tipText as its content description, so a screen reader announces
                // either the add label or the tip amount.
                Icon(
                    painter = tipDrawable,
                    contentDescription = tipText,
                    modifier = Modifier.size(18.dp, 18.dp),
                    tint = MaterialTheme.colors.information,
                )
                Space(4.dp)
                Text(
                    text = tipText,
                    color = MaterialTheme.colors.information,
                    style = MaterialTheme.typography.h2,
                )
            }
        }
    )
}

/**
 * Preview with an Available direct-debit state and an active contract. All other state fields use
 * their defaults, and every callback is empty.
 */
@Composable
@Preview
fun DirectDebitPreview() {
    PassengerPreview {
        InRideCreditPage(
            state = DebitCreditViewModel.State(
                directDebitCreditState = Available(
                    status = Contract.Status.Active,
                    maxTransactionAmount = MaxTransactionAmount(value = 1000, isPreferred = null),
                    autoCharge = null,
                    autoChargeMinThreshold = 0
                )
            ),
            canShowAutoChargeButton = false,
            onAutoChargeClicked = {},
            onPredefinedItemChanged = {},
            onActivateDirectDebit = {},
            onPaymentClicked = {},
            paymentMethodChanged = {},
            onTipButtonClicked = {},
            onDirectDebitConfigClicked = {},
            onNavigateToUrl = {},
            onBackPressed = {},
            onPaymentCompletedShown = {},
        )
    }
}

/**
 * Applies 12 dp of horizontal padding after any caller modifier and passes an empty trailing
 * content block to ScreenToolbar.
 */
@Composable
private fun ScreenToolbarWithPadding(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    ScreenToolbar(
        modifier = modifier.padding(horizontal = 12.dp),
        onBackPressed = onBackPressed
    ) {}
}
