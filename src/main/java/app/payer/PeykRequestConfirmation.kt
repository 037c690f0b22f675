/*
 * Renders a courier request confirmation screen as a scrolling form above a fixed bottom bar. The
 * form is drawn entirely from a PeykRequestData snapshot and a Resource<Ride> request state, both
 * supplied by the caller. Every toggle, waiting-time change and description edit goes out through
 * a callback instead of being stored here, so the screen changes only when the caller passes new
 * data back in. The request state drives three reactions: Loading puts the button into its loading
 * state, Success hands the ride to onRequestSubmited, and Fail shows an error toast. Keyboard
 * insets pad the content and also scroll the form to its end.
 */
package app.payer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.home.newridepreview.PeykRideConfirmationViewModel.PayerAccessibility
import app.state.Resource
import app.state.Success
import app.state.Fail
import app.state.Loading
import app.snackbar.LocalToast
import app.compose.conditional
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonBorder
import app.ui.theme.regularTitle
import app.ui.theme.separator
import app.ui.theme.subTitle2
import app.ui.space.Space
import app.animation.VerticalDotSeparator
import app.animation.PrimaryButton
import app.alert.WaitingTimeSetting
import app.resources7.DrawableResources
import app.resources7.StringResources

/**
 * Stateless apart from the scroll position: every value shown comes from peykRequestData or
 * rideRequestState, and every user action is reported through one of the lambda parameters.
 */
@Composable
fun PeykRequestConfirmation(
    peykRequestData: PeykRequestData,
    onReturnSwitched: (Boolean) -> Unit,
    onPayerSwitched: (Boolean) -> Unit,
    onOnlinePaymentSwitched: (Boolean) -> Unit,
    updateWaitingTime: (Int) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onRequestClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onRequestSubmited: (Ride) -> Unit,
    rideRequestState: Resource<Ride>,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // Drives the top bar elevation: at scroll offset 0 the bar is flat (0.dp), and once the
    // content has moved, say to offset 12, it animates to 4.dp.
    val showTopDivider by derivedStateOf { scrollState.value > 0 }
    // Shared by the online-payment switch and its divider, so both follow the payment method held
    // in the data rather than a local flag.
    val isCredit = peykRequestData.paymentMethod == PaymentType.CREDIT
    val toast = LocalToast.current

    // Keyed on the state object, so the effect runs again only when a state that is not equal to
    // the previous one arrives; passing an equal Fail again shows no second toast.
    LaunchedEffect(rideRequestState) {
        if (rideRequestState is Success) {
            onRequestSubmited(rideRequestState.data)
        } else if (rideRequestState is Fail) {
            toast.error(rideRequestState)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                modifier = Modifier.padding(top = 16.dp),
                navigationIcon = { IconButton(onBackPressed) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
                backgroundColor = MaterialTheme.colors.background,
                contentColor = MaterialTheme.colors.secondary,
                elevation = animateDpAsState(if (showTopDivider) 4.dp else 0.dp).value
            )
        },
        modifier = modifier,
    ) {
        // The scrolling column and the bottom bar are both children of this Box, so the bar,
        // aligned to BottomCenter, is drawn over the column's lower edge.
        Box(
            Modifier
                .fillMaxSize()
                .padding(it)
                // Keeps the content above the keyboard
                .composed {
                    // Only the bottom keyboard inset is applied, so the layout shrinks from below
                    // when the keyboard opens and its sides are left alone.
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true,
                        )
                    )
                },
        ) {
            // Reads the same keyboard inset again as a Dp value, only so it can serve as the key
            // of the effect below.
            val imeBottomPadding = rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.ime,
                applyStart = false,
                applyEnd = false,
                applyBottom = true,
            ).calculateBottomPadding()
            // Scrolls to the end while the keyboard is shown
            LaunchedEffect(imeBottomPadding) {
                // When the keyboard closes, the padding drops to 0.dp and the effect does nothing,
                // so the scroll position stays where it was.
                if (imeBottomPadding > 0.dp) {
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
            }
            // The 86.dp bottom padding leaves room at the end of the scroll range for the bottom
            // bar that overlays this column.
            Column(
                Modifier
                    .align(Alignment.TopCenter)
                    .verticalScroll(scrollState)
                    .padding(bottom = 86.dp)
                    .fillMaxSize(),
            ) {
                Space(16.dp)
                // A missing origin is shown with an empty address instead of hiding the row.
                Address(
                    iconRes = DrawableResources.ic_origin_peyk,
                    labelRes = StringResources.origin,
                    address = peykRequestData.origin?.address ?: ""
                )
                // Each destination is preceded by its own dot separator, so two destinations give
                // two separators under the origin; every destination row carries the description
                // label.
                peykRequestData.destinations.forEach { place ->
                    VerticalDotSeparator(3)
                    Address(
                        iconRes = DrawableResources.ic_destination_peyk,
                        labelRes = StringResources.description,
                        address = place.address
                    )
                }

                SectionSpacer()

                // The return option and its divider appear or disappear together under this flag.
                if(peykRequestData.showHasReturn) {
                    RequestOption(
                        iconRes = DrawableResources.ic_return_new,
                        titleRes = StringResources.back_to_origin,
                        checked = peykRequestData.hasReturn,
                        onToggled = onReturnSwitched,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 24.dp)
                            .fillMaxWidth(),
                    )
                    Divider(Modifier.padding(start = 56.dp, end = 16.dp, top = 18.dp, bottom = 18.dp))
                }

                // Whether plus and minus are enabled comes straight from the data; the screen
                // itself does not clamp the minutes and only forwards each change to
                // updateWaitingTime.
                WaitingTimeSetting(
                    minutes = peykRequestData.waitingTime,
                    plusEnabled = peykRequestData.canIncrease,
                    minusEnabled = peykRequestData.canDecrease,
                    step = peykRequestData.waitingTimeStep,
                    Modifier.padding(horizontal = 16.dp),
                    Modifier.padding(start = 12.dp),
                    MaterialTheme.typography.h1.copy(color = MaterialTheme.colors.buttonBorder),
                    MaterialTheme.colors.subTitle2,
                    onChanged = { updateWaitingTime(it) },
                )

                SectionSpacer()

                // Animated instead of a plain if, so switching the online-payment permission fades
                // the switch in or out.
                AnimatedVisibility(visible = peykRequestData.isOnlinePaymentAllowed) {
                    Column {
                        RequestOption(
                            iconRes = DrawableResources.ic_card_new,
                            titleRes = StringResources.online_payment,
                            checked = isCredit,
                            onToggled = onOnlinePaymentSwitched,
                            modifier = Modifier
                                .padding(start = 16.dp, end = 24.dp)
                                .fillMaxWidth(),
                        )
                        // With credit selected the bottom padding is 0.dp, otherwise 18.dp, so the
                        // spacing below this divider depends on the current payment method.
                        Divider(
                            Modifier.padding(
                                start = 56.dp,
                                top = 18.dp,
                                end = 16.dp,
                                bottom = if (isCredit) 0.dp else 18.dp
                            )
                        )
                    }
                }


                // Only Hidden removes the payer row; any other accessibility keeps it on screen.
                AnimatedVisibility(visible = peykRequestData.payerAccessibility != PayerAccessibility.Hidden) {
                    Column {
                        // Shown as checked only when the payer is SENDER; the comparison with
                        // Enabled is passed positionally to RequestOption.
                        RequestOption(
                            iconRes = DrawableResources.ic_banknote_2_new,
                            titleRes = StringResources.payer,
                            checked = peykRequestData.payer == Payer.SENDER,
                            onToggled = onPayerSwitched,
                            true,
                            peykRequestData.payerAccessibility == PayerAccessibility.Enabled,
                            Modifier
                                .padding(start = 16.dp, end = 16.dp)
                                .fillMaxWidth(),
                        )
                        // The divider and the explanatory text below never appear together: one
                        // destination gets a divider, several get the payer description instead.
                        if (!peykRequestData.isMultiDestination) Divider(Modifier.padding(
                            start = 56.dp,
                            top = 12.dp,
                            end = 16.dp
                        ))

                        if (peykRequestData.isMultiDestination) {
                            Text(
                                text = stringResource(StringResources.peyk_request_payer_description),
                                modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 16.dp),
                                color = MaterialTheme.colors.buttonBorder,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.regularTitle,
                            )
                        }
                    }
                }

                // The insurance block and the 16.dp space above it exist only when a note is
                // present.
                peykRequestData.insuranceNote?.let {
                    Space(16.dp)
                    PeykInsurance(
                        content = it,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                    )
                }

                OptionalDescription(peykRequestData,  onDescriptionChanged)
            }

            // The opaque background keeps form content that scrolls beneath the bottom bar from
            // showing through it.
            Column(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(MaterialTheme.colors.background)
            ) {
                // A 1.dp line marks the top edge of the bottom bar.
                Spacer(
                    Modifier
                        .height(1.dp)
                        .background(MaterialTheme.colors.separator)
                        .fillMaxWidth()
                )
                Row(
                    Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RequestPrice(peykRequestData)
                    // The weighted spacer takes all the free width, pushing the price to the start
                    // and the button to the end.
                    Spacer(Modifier.weight(1f))
                    // Tapping only calls onRequestClicked; the outcome comes back later as a new
                    // rideRequestState, which the effect above handles.
                    PrimaryButton(
                        modifier = Modifier,
                        loading = rideRequestState is Loading,
                        onClick = onRequestClicked,
                        enabled = true,
                        content = {
                            val text = stringResource(
                                StringResources.request_ride_button_title,
                                peykRequestData.requestText ?: ""
                            )
                            Text(
                                text = text,
                                Modifier.conditional(
                                    Modifier.alpha(0f),
                                    rideRequestState is Loading,
                                ),
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws an 8.dp band in the secondary background colour; with 18.dp padding above and below, it
 * takes 44.dp of height in total.
 */
@Composable
fun SectionSpacer() {
    Spacer(modifier = Modifier
        .padding(vertical = 18.dp)
        .fillMaxWidth()
        .height(8.dp)
        .background(MaterialTheme.colors.backgroundSecondary))
}
/**
 * Padding from the caller is applied before the height, so it sits outside the coloured 0.5.dp
 * line; with 18.dp top and bottom, the divider takes 36.5.dp in all.
 */
@Composable
fun Divider(modifier: Modifier) {
    Spacer(modifier = modifier
        .height(0.5f.dp)
        .background(MaterialTheme.colors.separator)
        .fillMaxWidth())
}
