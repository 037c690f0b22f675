/*
 * Composes a bottom sheet for choosing an order's day and time slot. The caller owns all selection
 * state: the selected day index and the selected slot index come in as parameters, and taps are
 * reported through callbacks, so the sheet shows a new selection only after the caller passes it
 * back. Days are drawn from availableDates by AvailableDayForOrder. Slot rows are drawn from
 * orderPreview by SingleClickTimeSlotSelection, which shows a shimmer until the preview has
 * loaded. One tap on an available slot both confirms it and reports its index.
 */
package app.order.timeslot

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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.digits.toPersianDigits
import app.order.AvailableDates
import app.order.InvoicePerTimeSlot
import app.order.OrderPreview
import app.pack.PackPreview
import app.pack.getBlack200
import app.pack.getDisable
import app.pack.getSeparator
import app.pack.getSubTitle
import app.res2.DrawableRes
import app.resources3.StringResources
import app.resources3.toOrderTime
import app.ui.effects.conditional
import app.ui.space.Space
import app.update.Async
import app.update.Failed
import app.update.InFlight
import app.update.Loaded
import app.update.Uninitialized

/**
 * The day list and the slot list read separate Async sources, so picking a day changes the slots
 * shown only if the caller reloads orderPreview in response.
 */
@Composable
fun EditOrderTimeSlotBottomSheet(
    modifier: Modifier = Modifier,
    availableDates: Async<AvailableDates>,
    orderPreview: Async<OrderPreview>,
    selectedDay: Int,
    selectedTimeSlot: Int?,
    onSelectedDayChanges: (Int) -> Unit,
    onSelectedTimeSlotChanges: (newIndex: Int) -> Unit,
    onTimeSlotConfirmed: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
    ) {
        Space(8.dp)
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon reuses the title string as its content description, so screen readers
            // announce the same text twice.
            Icon(
                painter = painterResource(DrawableRes.ic_calendar),
                contentDescription = stringResource(StringResources.select_pickup_and_deliver_timeslot)
            )
            Space(8.dp)
            Text(
                text = stringResource(StringResources.select_pickup_and_deliver_timeslot),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1
            )
        }

        AvailableDayForOrder(
            modifier = Modifier.padding(horizontal = 16.dp),
            availableDays = availableDates,
            selectedDayIndex = selectedDay,
            onSelectedDayChanges = onSelectedDayChanges
        )
        // Draws a full-width 1dp line in the separator colour between the day list and the slot
        // list.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(getSeparator(MaterialTheme.colors))
        )
        Space(32.dp)
        SingleClickTimeSlotSelection(
            orderPreview = orderPreview,
            selectedTimeSlot = selectedTimeSlot,
            onSelectedTimeSlotChanges = onSelectedTimeSlotChanges,
            onTimeSlotConfirmed = onTimeSlotConfirmed
        )
        Space(16.dp)
        ShipmentTimeAlertCard(Modifier.padding(24.dp))
    }
}

@Preview
@Composable
fun EditOrderTimeSlotBottomSheetPreview() {
    // Wraps EditOrderTimeSlotPreview in PackPreview for the IDE preview.
    PackPreview {
        EditOrderTimeSlotPreview()
    }
}

/**
 * Draws one row per entry of receiptPerTimeslot, and each entry's list position is its identity.
 * selectedTimeSlot is compared against that position, and null means no row is selected. Any Async
 * state not matched below draws nothing.
 */
@Composable
fun SingleClickTimeSlotSelection(
    orderPreview: Async<OrderPreview>,
    selectedTimeSlot: Int?,
    onSelectedTimeSlotChanges: (newIndex: Int) -> Unit,
    onTimeSlotConfirmed: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (orderPreview) {
        is Failed -> {
            // A failed load shows the same shimmer as loading, with no error text.
            TimeSlotsShimmer()
        }
        is Loaded -> {
            Column(modifier = modifier.fillMaxWidth()) {
                // A null list leaves the column empty. Because rows are keyed by position,
                // reordering the list would move the highlight to whichever slot now sits at the
                // old index.
                orderPreview.data.receiptPerTimeslot?.forEachIndexed { index, it ->
                    val invoicePerTimeSlot = it.invoicePerTimeSlot
                    // A slot with no invoice counts as unavailable: it is not clickable, its radio
                    // button is disabled and it has no currency label.
                    val isAvailable = invoicePerTimeSlot?.available ?: false
                    val isSelected = index == selectedTimeSlot
                    // The modifier order matters. Clip comes before clickable, so the ripple stays
                    // inside the small shape. Clickable comes before padding, so the whole padded
                    // row takes taps. The border is applied after padding, so it outlines the
                    // content area inside the padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .conditional(
                                isAvailable,
                                Modifier.clickable {
                                    // The row and the radio button call the two callbacks in the
                                    // same order, confirm first and then the index. Keep both
                                    // paths identical when changing either one.
                                    onTimeSlotConfirmed()
                                    onSelectedTimeSlotChanges(index)
                                }
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .conditional(
                                isSelected,
                                Modifier.border(
                                    1.dp,
                                    getSeparator(MaterialTheme.colors),
                                    MaterialTheme.shapes.small
                                )
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button is disabled for unavailable slots, and its onClick
                        // checks isAvailable again before calling back.
                        RadioButton(
                            selected = isSelected,
                            onClick = {
                                if (isAvailable) {
                                    onTimeSlotConfirmed()
                                    onSelectedTimeSlotChanges(index)
                                }
                            },
                            enabled = isAvailable,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = if (isAvailable) MaterialTheme.colors.primary else getDisable(MaterialTheme.colors)
                            ),
                        )
                        Space(8.dp)
                        Text(
                            text = invoicePerTimeSlot?.toOrderTime()
                                ?: "",
                            modifier = Modifier.weight(1f),
                            color = when {
                                // Selection wins over availability. A selected slot that is
                                // unavailable still gets the Black200 colour, not the disabled
                                // colour.
                                isSelected -> getBlack200(MaterialTheme.colors)
                                isAvailable -> getSubTitle(MaterialTheme.colors)
                                else -> getDisable(MaterialTheme.colors)
                            },
                            fontWeight = if (isSelected) {
                                FontWeight.Bold
                            } else {
                                FontWeight.Normal
                            },
                            style = MaterialTheme.typography.h3
                        )
                        // The price is shown for every slot, available or not. A null orderPrice
                        // shows an empty string.
                        Text(
                            text = it.orderPrice?.let { it1 -> it1.toPersianDigits(true) } ?: "",
                            color = if (isSelected) getBlack200(MaterialTheme.colors) else getSubTitle(
                                MaterialTheme.colors
                            ),
                            fontWeight = if (isSelected) {
                                FontWeight.Bold
                            } else {
                                FontWeight.Normal
                            },
                            style = MaterialTheme.typography.h4
                        )
                        // The currency label appears only when available is exactly true.
                        // Unavailable slots and slots without an invoice show a bare number.
                        if (invoicePerTimeSlot?.available == true) {
                            Space(4.dp)
                            Text(
                                text = stringResource(StringResources.toman_pack),
                                color = if (isSelected) getBlack200(MaterialTheme.colors) else getSubTitle(
                                    MaterialTheme.colors
                                ),
                                style = MaterialTheme.typography.subtitle2
                            )
                        }
                        Space(8.dp)
                    }
                }
            }
        }
        // InFlight and Uninitialized are matched by equality rather than `is`. Both show the same
        // shimmer as Failed.
        InFlight -> {
            TimeSlotsShimmer()
        }
        Uninitialized -> {
            TimeSlotsShimmer()
        }
        else -> {}
    }
}
