/*
 * Builds notification title text according to the ride stage. getTitle picks a template, and
 * getHighlightText picks the text that fills its "%s" placeholder. getSpannableTitle joins the two
 * and styles the inserted part, and getTitleString drops that styling again.
 */
package app.notification

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import app.di.BlueNotification
import taxi.tap30.passenger.feature.ride.RideStage
import taxi.tapsi.passengers.R

/**
 * The four driver-movement stages use fixed resource strings. DriverWaiting shows the timer as
 * minutes and seconds, treating a null timer as 0, and any other stage gets an empty highlight.
 */
fun getHighlightText(blueNotification: BlueNotification, resources: Resources): String {
    return when (blueNotification.type) {
        RideStage.DriverToUserOrigin -> resources.getString(R.string.line_matched_driver_to_your_origin_highlight_text)
        RideStage.DriverToPassengerOrigin -> resources.getString(R.string.line_matched_driver_to_passenger_origin_highlight_text)
        RideStage.DriverToUserDestination -> resources.getString(R.string.line_matched_driver_to_your_destination_highlight_text)
        RideStage.DriverToPassengerDestination -> resources.getString(R.string.line_matched_driver_to_passenger_destination_highlight_text)
        RideStage.DriverWaiting -> formatTimer(blueNotification.timer ?: 0L)
        else -> ""
    }
}

/**
 * The timer is taken as seconds: 125 gives 2 and 5, formatted "02:05". Minutes are not capped, so
 * 3600 gives "60:00".
 */
private fun formatTimer(timer: Long): String {
    val minutes = timer / 60
    val remainingSeconds = timer % 60
    return String.format("%02d:%02d", minutes, remainingSeconds)
}

fun getSpannableTitle(
        blueNotification: BlueNotification,
        resources: Resources
): SpannableString {
    val title = getTitle(blueNotification, resources)
    val highlightText = getHighlightText(blueNotification, resources)
    // The span offsets come from the first "%s" in the template. That index stays valid after
    // replacement because nothing before it changes.
    val start = title.indexOf("%s")
    // A template without a placeholder is returned as it is, unstyled.
    if (start < 0) {
        return SpannableString(title)
    }
    // The highlight text replaces the "%s" placeholder and is shown bold and slightly larger.
    val spannableTitle = SpannableString(title.replace("%s".toRegex(), highlightText))
    // Example: the template "Driver %s away" with the highlight "02:05" gives start 7, so both
    // spans cover indices 7 to 12.
    spannableTitle.setSpan(StyleSpan(Typeface.BOLD), start, start + highlightText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableTitle.setSpan(RelativeSizeSpan(1.1f), start, start + highlightText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableTitle
}

/**
 * Other stages fall back to the notification's own title. Because their highlight is empty, any
 * "%s" in that title is simply removed.
 */
fun getTitle(blueNotification: BlueNotification, resources: Resources): CharSequence {
    return when (blueNotification.type) {
        RideStage.DriverToUserOrigin -> resources.getString(R.string.line_matched_driver_to_your_origin_title)
        RideStage.DriverToPassengerOrigin -> resources.getString(R.string.line_matched_driver_to_passenger_origin_title)
        RideStage.DriverToUserDestination -> resources.getString(R.string.line_matched_driver_to_your_destination_title)
        RideStage.DriverToPassengerDestination -> resources.getString(R.string.line_matched_driver_to_passenger_destination_title)
        RideStage.DriverWaiting -> resources.getString(R.string.line_matched_waiting_time_title)
        else -> blueNotification.title
    }
}

/**
 * Only the filled-in text survives, and the bold and size spans are lost.
 */
fun getTitleString(
        blueNotification: BlueNotification,
        resources: Resources
): String {
    return getSpannableTitle(blueNotification, resources).toString()
}
