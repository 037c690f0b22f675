/*
 * Renders the Compose picker for an order's pickup-and-delivery time slot, plus a compact summary
 * row once a slot has been chosen. ShowAndEditOrderTimeSlot cross-fades between the summary
 * (EditableTimeSlotSelection) and the full picker (NotSelectedOrderTimeSlot wrapping
 * OrderTimeSlots). The full picker stacks day tabs from AvailableDayForOrder, the slot list from
 * TimeslotsForSelectedDay, an info card and a confirm button. No function here keeps selection
 * state: the selected day and slot indices arrive as parameters and every tap goes out through a
 * callback, so the caller must feed the new index back before any highlight moves. The InFlight
 * state of both Async inputs, and every non-Loaded state of the slot list, is drawn as shimmer
 * placeholders.
 */
package app.order.timeslot

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.digits.toPersianDigits
import app.extensions.toJalaliDayMonthExpression
import app.time.Timestamp
import app.order.AvailableDates
import app.order.InvoicePerTimeSlot
import app.order.OrderPreview
import app.order.address.Shimmer
import app.pack.getBackgroundSecondary
import app.pack.getBlack200
import app.pack.getDisable
import app.pack.getSeparator
import app.pack.getSubTitle
import app.pack.getTeal_900
import app.resources3.DrawableRes
import app.resources3.StringResources
import app.resources3.getTodayOrDayName
import app.resources3.toOrderTime
import app.ui.space.Space
import app.ui.LaunchOnce
import app.ui.effects.conditional
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import kotlinx.coroutines.delay

/**
 * Draws one equal-width tab per available date. A tab's position in availableDatesTimestamp is
 * both the value compared with selectedDayIndex and the value passed to onSelectedDayChanges. If
 * selectedDayIndex is out of range, for example -1 or 7 with five dates, no tab is highlighted.
 */
@Composable
fun AvailableDayForOrder(
    modifier: Modifier = Modifier,
    availableDays: Async<AvailableDates>,
    selectedDayIndex: Int,
    onSelectedDayChanges: (Int) -> Unit
) {
    // Failed and Uninitialized emit nothing, so the row takes no space in those states. The
    // surrounding card then shows only its separator, slot list, alert and button.
    when (availableDays) {
        InFlight -> {
            Row(
                modifier = modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Three placeholder tabs use the same 64dp height, weight and clip as the real
                // tabs, so the row keeps its size when the dates load.
                repeat(3) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(64.dp)
                            .clip(MaterialTheme.shapes.small),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Space(8.dp)
                        // The two shimmers stand in for a real tab's two text lines, the day name
                        // and then the date. The 8dp, 2dp and 4dp spaces follow the spacing of the
                        // loaded layout.
                        Shimmer(
                            width = 56.dp,
                            height = 24.dp,
                            gradientWidth = 4.dp,
                            shape = MaterialTheme.shapes.small,
                            background = getBackgroundSecondary(colors = MaterialTheme.colors),
                            surface = MaterialTheme.colors.surface,
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp)
                        )
                        // Both shimmers also take weight(1f), so they share the column height left
                        // after the fixed spaces.
                        Space(2.dp)
                        Shimmer(
                            width = 42.dp,
                            height = 24.dp,
                            gradientWidth = 4.dp,
                            shape = MaterialTheme.shapes.small,
                            background = getBackgroundSecondary(colors = MaterialTheme.colors),
                            surface = MaterialTheme.colors.surface,
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp)
                        )
                        Space(4.dp)
                    }
                }
            }
        }

        is Failed -> {

        }

        is Loaded -> {
            // Unlike the loading row, this row applies no fillMaxWidth of its own. Its width comes
            // from the modifier the caller passes in.
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Every tab gets weight(1f), so the dates split the row evenly. With four dates,
                // each tab is a quarter of the width minus the 16dp side padding applied by
                // OrderTimeSlots.
                availableDays.data.availableDatesTimestamp.forEachIndexed { index, date ->
                    val isSelected = index == selectedDayIndex
                    // The column is clipped to the small shape before clickable, so the press
                    // ripple is confined to the rounded tab.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(64.dp)
                            .clip(MaterialTheme.shapes.small)
                            .clickable { onSelectedDayChanges(index) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Space(8.dp)
                        // Selected tabs use the primary colour and bold text. Others use the
                        // subtitle colour at normal weight.
                        Text(
                            text = getTodayOrDayName(date.time), color = if (isSelected) {
                                MaterialTheme.colors.primary
                            } else {
                                getSubTitle(colors = MaterialTheme.colors)
                            }, fontWeight = if (isSelected) {
                                FontWeight.Bold
                            } else {
                                FontWeight.Normal
                            },
                            textAlign = TextAlign.Center
                        )
                        Space(2.dp)
                        // The second line shows the day and month of the same instant, wrapped in
                        // Timestamp and formatted with the current context.
                        Text(
                            text = toJalaliDayMonthExpression(Timestamp(date.time), LocalContext.current),
                            color = if (isSelected) {
                                MaterialTheme.colors.primary
                            } else {
                                getSubTitle(colors = MaterialTheme.colors)
                            }
                        )
                        // The weighted Spacer takes all remaining height, pushing the 4dp bar to
                        // the bottom edge of the 64dp tab. Unselected tabs just leave that space
                        // empty.
                        if (isSelected) {
                            // bar at the bottom marking the selected day
                            Spacer(Modifier.weight(1f))
                            // Only the top corners are rounded, so the bar looks attached to the
                            // bottom edge of the tab.
                            Spacer(
                                Modifier
                                    .width(48.dp)
                                    .height(4.dp)
                                    .background(
                                        MaterialTheme.colors.primary,
                                        RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                                    )
                            )
                        }
                    }
                }
            }
        }

        Uninitialized -> {

        }
    }

}

/**
 * Summary card for an already chosen slot. A tap anywhere on the row and a tap on the trailing
 * icon button both call onEditOrderTimeSlotClicked.
 */
@Composable
fun EditableTimeSlotSelection(
    selectedTimeSlot: InvoicePerTimeSlot,
    onEditOrderTimeSlotClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. clip comes before background so the fill takes the rounded
    // shape, and clickable comes before padding so the touch area includes the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(76.dp)
            .clip(MaterialTheme.shapes.small)
            .background(getBackgroundSecondary(MaterialTheme.colors))
            .clickable { onEditOrderTimeSlotClicked() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(DrawableRes.ic_calendar),
            contentDescription = null
        )
        Space(16.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringResources.pickup_and_deliver_timeslot),
                color = getSubTitle(
                    colors = MaterialTheme.colors
                )
            )
            Space(4.dp)
            // Builds text as day name, " | ", then the time range. When invoicePerTimeSlot or its
            // startTimestamp is null, that part becomes an empty string, so the text can end up as
            // just " | ".
            Text(
                text = buildString {
                    append(selectedTimeSlot.invoicePerTimeSlot?.startTimestamp?.let { getTodayOrDayName(it.time) } ?: "")
                    append(" | ")
                    append(selectedTimeSlot.invoicePerTimeSlot?.toOrderTime() ?: "")

                },
                color = getBlack200(
                    colors = MaterialTheme.colors
                ),
                fontWeight = FontWeight.Bold
            )
        }
        // The icon button carries the edit content description for accessibility while reusing the
        // row's callback.
        IconButton(onClick = { onEditOrderTimeSlotClicked() }) {
            Icon(
                painter = painterResource(DrawableRes.ic_more_vertical),
                contentDescription = stringResource(StringResources.edit_pickup_and_deliver_timeslot),
                modifier = Modifier.size(32.dp)
            )
        }
    }
}

/**
 * Adds a bold heading above OrderTimeSlots and passes every state value and callback through
 * unchanged. Only the caller's modifier goes on the outer column.
 */
@Composable
fun NotSelectedOrderTimeSlot(
    modifier: Modifier = Modifier,
    availableDates: Async<AvailableDates>,
    orderPreview: Async<OrderPreview>,
    selectedDayIndex: Int,
    selectedTimeSlotIndex: Int?,
    onSelectedDayChanges: (Int) -> Unit,
    onSelectedTimeSlotChanges: (Int) -> Unit,

    onTimeSlotConfirmed: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.select_pickup_and_deliver_timeslot),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1
            )
        }
        OrderTimeSlots(
            availableDates = availableDates,
            orderPreview = orderPreview,
            selectedDayIndex = selectedDayIndex,
            selectedTimeSlotIndex = selectedTimeSlotIndex,
            onSelectedDayChanges = onSelectedDayChanges,
            onSelectedTimeSlotChanges = onSelectedTimeSlotChanges,
            onTimeSlotConfirmed = onTimeSlotConfirmed
        )
    }
}

/**
 * Bordered card that stacks the day tabs, a separator, the slot list, the alert card and the
 * confirm button, in that order.
 */
@Composable
fun OrderTimeSlots(
    modifier: Modifier = Modifier,
    availableDates: Async<AvailableDates>,
    orderPreview: Async<OrderPreview>,
    selectedDayIndex: Int,
    selectedTimeSlotIndex: Int?,
    onSelectedDayChanges: (Int) -> Unit,
    onSelectedTimeSlotChanges: (Int) -> Unit,
    onTimeSlotConfirmed: () -> Unit
) {
    // The 16dp horizontal padding is applied before clip and border, so the border sits inset from
    // the screen edge. The 8dp vertical padding comes after the border, so it falls inside the
    // frame.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(MaterialTheme.shapes.small)
            .border(
                width = 1.dp,
                color = getSeparator(MaterialTheme.colors),
                shape = MaterialTheme.shapes.small
            )
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AvailableDayForOrder(
            modifier = Modifier.padding(horizontal = 16.dp),
            availableDays = availableDates,
            selectedDayIndex = selectedDayIndex,
            onSelectedDayChanges = { onSelectedDayChanges(it) }
        )
        // A 1dp full-width line, drawn as a background-filled Spacer, divides the day tabs from
        // the slot list.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(getSeparator(MaterialTheme.colors))
        )
        // The slot list reads only orderPreview; selectedDayIndex is not passed in. Choosing
        // another day changes the listed slots only once the caller supplies an orderPreview for
        // that day.
        TimeslotsForSelectedDay(
            orderPreview = orderPreview,
            selectedTimeSlotIndex = selectedTimeSlotIndex,
            onSelectedTimeSlotChanges = onSelectedTimeSlotChanges,
            modifier = Modifier
        )
        Space(8.dp)
        ShipmentTimeAlertCard(Modifier.padding(horizontal = 8.dp))
        Space(8.dp)
        // The button is always enabled and calls onTimeSlotConfirmed even when
        // selectedTimeSlotIndex is null. Deciding what to do with no slot chosen is left to that
        // callback.
        Button(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .height(height = 52.dp),
            onClick = { onTimeSlotConfirmed() }
        ) {
            Text(text = stringResource(StringResources.pay_invoice))
        }
    }
}

/**
 * Fixed-height info card whose single string resource serves as both the visible text and the
 * icon's content description.
 */
@Composable
fun ShipmentTimeAlertCard(modifier: Modifier = Modifier) {
    val message = StringResources.shipmentTimeAlertInfo
    // The height is fixed at 72dp and the row is clipped. With the 12dp padding, the text gets
    // 48dp of height, and anything taller is cut off.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height = 72.dp)
            .clip(MaterialTheme.shapes.medium)
            .background(getTeal_900(MaterialTheme.colors))
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(DrawableRes.ic_info),
            contentDescription = stringResource(message)
        )
        Space(8.dp)
        Text(
            text = stringResource(message),
            color = getBlack200(MaterialTheme.colors)
        )
    }

}

/**
 * When isEditable is true, shows the summary card. Otherwise it shows the full picker, and the two
 * cross-fade over 200ms.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class)
@Composable
fun ShowAndEditOrderTimeSlot(
    availableDates: Async<AvailableDates>,
    selectedTimeSlot: InvoicePerTimeSlot?,
    onEditOrderTimeSlotClicked: () -> Unit,
    orderPreview: Async<OrderPreview>,
    selectedDayIndex: Int,
    selectedTimeSlotIndex: Int?,
    onSelectedDayChanges: (Int) -> Unit,
    onSelectedTimeSlotChanges: (Int) -> Unit,
    onTimeSlotConfirmed: () -> Unit,
    isEditable: Boolean,
) {
    AnimatedContent(
        targetState = isEditable,
        transitionSpec = {
            fadeIn(animationSpec = tween(200)) togetherWith fadeOut(animationSpec = tween(200))
        }) { targetState ->
        if (targetState) {
            // If isEditable is true but selectedTimeSlot is null, this branch emits nothing. The
            // fading content is then empty.
            selectedTimeSlot?.let {
                EditableTimeSlotSelection(
                    selectedTimeSlot = it,
                    onEditOrderTimeSlotClicked = onEditOrderTimeSlotClicked,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        } else {
            // The requester is remembered inside the false branch, so it exists only while the
            // picker is composed. Each return to the picker gets a fresh one.
            val requester = remember { BringIntoViewRequester() }
            // The requester is attached to the picker's outer column, so bringIntoView scrolls the
            // whole picker, heading included, into the visible area of an enclosing scroll
            // container.
            NotSelectedOrderTimeSlot(
                modifier = Modifier.bringIntoViewRequester(requester),
                availableDates = availableDates,
                orderPreview = orderPreview,
                selectedDayIndex = selectedDayIndex,
                selectedTimeSlotIndex = selectedTimeSlotIndex,
                onSelectedDayChanges = onSelectedDayChanges,
                onSelectedTimeSlotChanges = onSelectedTimeSlotChanges,
                onTimeSlotConfirmed = onTimeSlotConfirmed
            )
            // bring the picker into view once the fade-in has finished
            LaunchOnce {
                // Waits 200ms, matching the fadeIn tween, before scrolling. This lets the scroll
                // happen after the picker has faded in.
                delay(200)
                requester.bringIntoView()
            }
        }
    }
}

/**
 * Lists the slots from orderPreview.data.receiptPerTimeslot as radio rows, each with a time range
 * and price. A row's list position is the index compared with selectedTimeSlotIndex and reported
 * through onSelectedTimeSlotChanges.
 */
@Composable
fun TimeslotsForSelectedDay(
    orderPreview: Async<OrderPreview>,
    selectedTimeSlotIndex: Int?,
    onSelectedTimeSlotChanges: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    when (orderPreview) {
        // InFlight, Uninitialized and Failed all show the same four-row shimmer. A failed load
        // therefore looks like one still in progress.
        InFlight, Uninitialized -> {
            TimeSlotsShimmer()
        }

        is Failed -> {
            TimeSlotsShimmer()
        }

        is Loaded -> {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If receiptPerTimeslot is null, the column stays empty and no rows are drawn.
                orderPreview.data.receiptPerTimeslot?.forEachIndexed { index, timeSlot ->
                    val isEnable = timeSlot.invoicePerTimeSlot?.available == true
                    val isSelected = selectedTimeSlotIndex == index
                    // The 4dp clip comes before the click handler, so the row ripple is rounded.
                    // clickable is attached through conditional, keyed on isEnable.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .conditional(isEnable, Modifier.clickable { onSelectedTimeSlotChanges(index) })
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The radio checks isEnable again in its own onClick. Its selected flag
                        // comes only from the index, so a selected slot that is unavailable still
                        // shows as selected, in the disable colour.
                        RadioButton(
                            selected = isSelected,
                            onClick = { if (isEnable) onSelectedTimeSlotChanges(index) },
                            enabled = isEnable,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = if (isEnable) {
                                    MaterialTheme.colors.primary
                                } else {
                                    getDisable(MaterialTheme.colors)
                                }
                            )
                        )
                        Space(8.dp)
                        // The time text takes weight(1f), which pushes the price and currency
                        // label to the end of the row.
                        Text(
                            text = timeSlot.invoicePerTimeSlot?.toOrderTime() ?: "",
                            modifier = Modifier.weight(1f),
                            color = when {
                                isSelected -> getBlack200(
                                    MaterialTheme.colors
                                )

                                isEnable -> getSubTitle(
                                    colors = MaterialTheme.colors
                                )

                                else -> getDisable(
                                    colors = MaterialTheme.colors
                                )
                            },
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            style = MaterialTheme.typography.h3
                        )
                        // The price is written in Persian digits with thousands separators. A null
                        // orderPrice shows an empty string.
                        Text(
                            text = timeSlot.orderPrice?.toPersianDigits(
                                addThousandsSeparator = true
                            ) ?: "",
                            color = if (isSelected) getBlack200(MaterialTheme.colors) else getSubTitle(
                                colors = MaterialTheme.colors
                            ),
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            style = MaterialTheme.typography.h4
                        )
                        // The currency label, with its 4dp gap, appears only for available slots.
                        // An unavailable slot shows its price with no unit.
                        if (timeSlot.invoicePerTimeSlot?.available == true) {
                            Space(4.dp)
                            Text(
                                text = stringResource(StringResources.toman_pack),
                                color = if (isSelected) getBlack200(MaterialTheme.colors) else getSubTitle(
                                    colors = MaterialTheme.colors
                                ),
                                style = MaterialTheme.typography.subtitle2
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Four placeholder rows that copy a real slot row's layout: a disabled radio, a time shimmer, a
 * weighted gap and a price shimmer.
 */
@Composable
fun TimeSlotsShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(4) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 12.dp,
                        horizontal = 16.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio is disabled with a no-op click, so placeholders can't be selected. Its
                // disabled colour is set to the subtitle shade.
                RadioButton(
                    selected = false,
                    onClick = {},
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        disabledColor = getSubTitle(colors = MaterialTheme.colors)
                    )
                )
                Shimmer(
                    width = 56.dp,
                    height = 24.dp,
                    gradientWidth = 4.dp,
                    shape = MaterialTheme.shapes.small,
                    background = getBackgroundSecondary(colors = MaterialTheme.colors),
                    surface = MaterialTheme.colors.surface,
                    modifier = Modifier.padding(8.dp)
                )
                // The weighted Spacer pushes the second shimmer to the row's end, where a loaded
                // row shows its price.
                Spacer(Modifier.weight(1f))
                Shimmer(
                    width = 48.dp,
                    height = 24.dp,
                    gradientWidth = 4.dp,
                    shape = MaterialTheme.shapes.small,
                    background = getBackgroundSecondary(colors = MaterialTheme.colors),
                    surface = MaterialTheme.colors.surface,
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}
