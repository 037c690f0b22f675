/*
 * Builds the order preview screen in Compose: a scrolling sheet laid over a header illustration, a
 * top bar that fades in as the user scrolls, and a payment panel that slides up from the bottom.
 * OrderPreviewScreen keeps no order state of its own. Every value arrives as a parameter and every
 * user action goes back through a callback, so the caller owns the selection, voucher, description
 * and submission state. The one piece of state remembered here is the scroll position, which
 * drives both the content scroll and the top bar's opacity.
 */
package app.order.timeslot

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.order.InvoicePerTimeSlot
import app.order.OrderPreview
import app.order.AvailableDates
import app.pack.separator
import app.pack.subTitle
import app.pack.yellow_canary
import app.digits.toLocaleDigits
import app.order.preview.AcceptedVoucherBox
import app.order.preview.OrderVoucherComponent
import app.resources.DrawableRes
import app.resources3.StringResources
import app.ui.LaunchOnce
import app.ui.slideUp
import app.ui.touchable
import app.ui.button.PackPrimaryButton
import app.ui.space.Space
import app.update.Async
import app.update.InFlight
import app.update.Loaded

/**
 * A fixed 56dp bar. Its height matches the 56dp divisor in OrderPreviewScreen's fade formula, so
 * the bar goes from invisible to opaque over exactly its own height of scrolling. The fade is
 * applied through the modifier the caller passes in.
 */
@Composable
fun OrderPreviewAnimatedTopBar(
    modifier: Modifier,
    onBackClicked: () -> Unit,
    onMenuClicked: () -> Unit,
    onProfileClicked: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth().height(56.dp),
        shape = RectangleShape,
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().background(MaterialTheme.colors.background)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back is handled through the touchable modifier on the icon rather than a separate
            // button, so the icon's own bounds are the tap target.
            Icon(
                painter = painterResource(DrawableRes.ic_arrow),
                contentDescription = stringResource(StringResources.back),
                modifier = Modifier.touchable(onClick = { onBackClicked() })
            )
            Space(8.dp)
            Text(
                text = stringResource(StringResources.set_order),
                style = MaterialTheme.typography.h1
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * dayIndex and timeSlotIndex are the current picker selection and are only forwarded. invoice is
 * the price for the chosen slot and feeds the voucher discount, the receipt and the bottom total.
 * orderSubmissionStatus only matters here for whether it is InFlight.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderPreviewScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    originAddress: String?,
    destinationAddress: String?,
    showTimeSlots: Boolean,
    availableDates: Async<AvailableDates>,
    orderPreview: Async<OrderPreview>,
    dayIndex: Int,
    timeSlotIndex: Int?,
    onSelectedDayChanges: (Int?) -> Unit,
    onSelectedTimeSlotChanges: (Int?) -> Unit,
    onTimeSlotConfirmed: () -> Unit,
    onSetOriginClicked: () -> Unit,
    onSetDestinationClicked: () -> Unit,
    onEditOrderTimeSlotClicked: () -> Unit,
    invoice: InvoicePerTimeSlot?,
    showPayment: Boolean,
    onAddOrEditDescriptionClicked: () -> Unit,
    description: String?,
    orderSubmissionStatus: Async<Unit>,
    orderSubmitted: () -> Unit,
    onVoucherRequested: () -> Unit,
    voucherCode: String?,
    onDismissVoucher: () -> Unit
) {
    // One scroll state is shared by the verticalScroll below and the top bar's graphicsLayer.
    // Because the top bar reads it inside the graphicsLayer block, scrolling updates the bar's
    // alpha at draw time without recomposing the screen.
    val scrollState = rememberScrollState()
    // Children of this Box are stacked in declaration order: the scrolling content, then the top
    // bar, then the bottom panel. The later two therefore draw over the scrolling content.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)
                .verticalScroll(scrollState),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(DrawableRes.order_illustartion),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(350.dp).align(Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )
            // This back button sits inside the scrolled Box, so it scrolls away with the
            // illustration. Once it is gone, the top bar's back icon becomes visible and takes
            // over.
            Card(
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp)
                    .align(Alignment.TopStart)
                    .size(40.dp),
                shape = MaterialTheme.shapes.medium,
                backgroundColor = MaterialTheme.colors.background,
                elevation = 4.dp
            ) {
                Row(
                    modifier = Modifier.fillMaxSize().clickable(onClick = { onBackPressed() })
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(DrawableRes.ic_arrow),
                        contentDescription = stringResource(StringResources.back)
                    )
                }
            }
            // The 340dp top padding starts the sheet 10dp above the bottom of the 350dp
            // illustration. The rounded top corners of the clip are therefore drawn over the
            // image.
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth().align(Alignment.TopCenter).fillMaxHeight()
                    .padding(top = 340.dp)
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .background(MaterialTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(StringResources.set_order),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.h1
                )
                OriginDestinationAddressBox(
                    originAddress = originAddress,
                    onSetOriginClicked = onSetOriginClicked,
                    destinationAddress = destinationAddress,
                    onSetDestinationClicked = onSetDestinationClicked,
                    modifier = Modifier.padding(16.dp)
                )
                // The time slot section appears only when showTimeSlots is set. Its isEditable
                // flag reuses showPayment, so editing is offered only once the payment section is
                // shown.
                if (showTimeSlots) {
                    ShowAndEditOrderTimeSlot(
                        availableDates = availableDates,
                        selectedTimeSlot = invoice,
                        onEditOrderTimeSlotClicked = onEditOrderTimeSlotClicked,
                        orderPreview = orderPreview,
                        selectedDayIndex = dayIndex,
                        selectedTimeSlotIndex = timeSlotIndex,
                        onSelectedDayChanges = onSelectedDayChanges,
                        onSelectedTimeSlotChanges = onSelectedTimeSlotChanges,
                        onTimeSlotConfirmed = onTimeSlotConfirmed,
                        isEditable = showPayment
                    )
                }
                if (showPayment) {
                    Space(40.dp)
                    // A null description shows the add prompt. Any non-null value, the empty
                    // string included, shows the filled view with an edit action. Both views route
                    // to the same callback.
                    if (description == null) {
                        OrderDescriptionComponent(
                            Modifier.padding(horizontal = 16.dp),
                            { onAddOrEditDescriptionClicked() }
                        )
                    } else {
                        OrderDescriptionFilled(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            orderDescription = description,
                            onEditOrderDescriptionClicked = { onAddOrEditDescriptionClicked() }
                        )
                    }
                    Space(16.dp)
                    // The add-voucher prompt is visible exactly while no voucher code is set.
                    AnimatedVisibility(
                        visible = voucherCode == null,
                    ) {
                        OrderVoucherComponent(
                            Modifier.padding(horizontal = 16.dp),
                            onAddVoucherClicker = { onVoucherRequested() }
                        )
                    }
                    // The accepted box also waits for orderPreview to be Loaded. With a code set
                    // and the preview still loading or failed, neither voucher view is shown.
                    AnimatedVisibility(
                        visible = voucherCode != null && orderPreview is Loaded
                    ) {
                        // Each link in the chain may be null, and any null gives a discount of 0.
                        // That discount value is what is passed as orderPrice.
                        val discount = invoice?.invoicePerTimeSlot?.invoice?.discount ?: 0L
                        // This null check matters during the exit animation: AnimatedVisibility
                        // still composes this content after voucherCode has become null, and the
                        // let skips the box in that case.
                        voucherCode?.let {
                            AcceptedVoucherBox(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                discountCode = it,
                                orderPrice = discount,
                                dismissDiscount = { onDismissVoucher() }
                            )
                        }
                    }
                    val requester = remember { BringIntoViewRequester() }
                    // The receipt is drawn only when an invoice exists. Otherwise the separator
                    // follows the voucher views directly.
                    invoice?.let {
                        OrderReceiptComponent(Modifier.padding(horizontal = 16.dp), it)
                    }
                    Spacer(
                        modifier = Modifier.fillMaxWidth().height(1.dp)
                            .background(MaterialTheme.colors.separator)
                    )
                    Column(
                        modifier = Modifier.padding(16.dp).fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .background(MaterialTheme.colors.yellow_canary, MaterialTheme.shapes.small)
                            .padding(16.dp)
                    ) {
                        Text(
                            text = stringResource(StringResources.terms_of_cancellation),
                            modifier = Modifier.padding(8.dp),
                            style = MaterialTheme.typography.h1
                        )
                        Space(16.dp)
                        Text(text = stringResource(StringResources.cancellation_before_order_time_term))
                        Space(16.dp)
                        Text(text = stringResource(StringResources.cancellation_after_order_time_term))
                        Space(16.dp)
                        Text(text = stringResource(StringResources.cancellation_after_receive_to_sender_term))
                    }
                    // The 140dp trailing space lets the cancellation terms scroll up clear of the
                    // bottom payment panel, which overlays the end of this column.
                    Spacer(modifier = Modifier.fillMaxWidth().height(140.dp).bringIntoViewRequester(requester))
                    LaunchOnce { }
                }
            }
        }
        // The top bar fades in once the content has been scrolled past the illustration.
        OrderPreviewAnimatedTopBar(
            modifier = Modifier.align(Alignment.TopCenter).graphicsLayer {
                // The bar stays fully transparent until the scroll passes 368dp, then ramps
                // linearly over the bar's 56dp height. For example, at 368dp the alpha is 0, at
                // 396dp it is 28/56 = 0.5, and from 424dp on it is clamped to 1. Values below the
                // threshold come out negative and are clamped to 0.
                alpha =
                    ((scrollState.value - 368.dp.toPx()) / 56.dp.toPx()).coerceAtLeast(0.0f).coerceAtMost(1.0f)
            },
            onBackClicked = { onBackPressed() },
            onMenuClicked = {},
            onProfileClicked = {}
        )
        // The bottom panel is aligned to the outer Box, not the scroll content, so it stays fixed
        // while the sheet scrolls under it. It slides in when showPayment becomes true.
        AnimatedVisibility(
            visible = showPayment,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideUp()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(MaterialTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(1.dp)
                        .background(MaterialTheme.colors.separator)
                )
                // Only a non-null invoice with a passengerShare of exactly 0 counts as free. A
                // null invoice makes the comparison false, so the paid label is shown.
                val isFree = invoice?.passengerShare == 0L
                // While the submission is in flight (InFlight) the submit button
                // shows its loading state and takes no clicks.
                val isSubmissionInFlight = orderSubmissionStatus is InFlight
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(StringResources.your_payment),
                        color = MaterialTheme.colors.subTitle
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The amount text is empty when there is no invoice, while the currency label
                    // beside it is still shown.
                    Text(
                        text = invoice?.passengerShare?.let {
                            it.toLocaleDigits(true)
                        } ?: "",
                        color = MaterialTheme.colors.subTitle,
                        style = MaterialTheme.typography.h1
                    )
                    Space(4.dp)
                    Text(
                        text = stringResource(StringResources.toman_pack),
                        color = MaterialTheme.colors.subTitle
                    )
                }
                PackPrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(16.dp).height(52.dp),
                    isLoading = isSubmissionInFlight,
                    onClick = { orderSubmitted() }
                ) {
                    // isFree picks the plain set-order label. Any nonzero or unknown share shows
                    // the pay-and-set-order label instead. Either way the click goes to the same
                    // orderSubmitted callback.
                    val buttonLabel = if (isFree) {
                        stringResource(StringResources.set_order)
                    } else {
                        stringResource(StringResources.pay_and_set_order)
                    }
                    Text(
                        text = buttonLabel,
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.h1
                    )
                }
            }
        }
    }
}
