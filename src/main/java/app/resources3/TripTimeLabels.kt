/*
 * Builds display strings for trip times: a day label that reads "today" or the Jalali weekday, and
 * a Jalali time-range label for an order preview slot.
 */
package app.resources3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.extensions.isToday
import app.extensions.toJalaliDayOfWeek
import app.extensions.toJalaliTimeExpression
import app.time.Timestamp
import app.order.OrderPreviewTimeSlot

@Composable
fun getTodayOrDayName(startsAt: Long): String {
    // Both branches wrap the raw millisecond value in a Timestamp, and the weekday branch reads
    // the Compose context, so this must be called during composition.
    return if (isToday(Timestamp(startsAt))) {
        stringResource(StringResources.today)
    } else {
        toJalaliDayOfWeek(Timestamp(startsAt), LocalContext.current)
    }
}

fun OrderPreviewTimeSlot.toOrderTime(): String {
    return "${toJalaliTimeExpression(Timestamp(endTimestamp.time))} - ${toJalaliTimeExpression(Timestamp(startTimestamp.time))}"
}
