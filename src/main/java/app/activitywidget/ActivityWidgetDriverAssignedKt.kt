/*
 * Shows a full-width row telling how long until the driver arrives, followed by a 24dp left-arrow
 * icon. Inside the message, the waiting time is highlighted in bold 16sp information colour. The
 * optional minute count picks the wording: a null count shows the moments-before text, and any
 * number is formatted into the minute template. The message string and the waiting-time string are
 * resolved separately and then combined by appendReplacedString on an AnnotatedString builder.
 */
package app.activitywidget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.appendReplacedString
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.theme.getButtonBorder
import app.ui.theme.getInformation
import app.util2.toLocaleDigits

@Composable
fun ActivityWidgetDriverAssigned(
    minutesUntilArrival: Int? = null,
    modifier: Modifier = Modifier
) {
    // Padding is applied before fillMaxWidth, so the 80dp side insets lie outside the measured
    // width and the row fills only the width that remains.
    Row(
        modifier = modifier
            .padding(
                start = 80.dp,
                top = 8.dp,
                end = 80.dp,
                bottom = 16.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val builder = AnnotatedString.Builder()
        val left = stringResource(StringResources.activity_widget_minutes_until_arrival_of_driver)
        // For example, a count of 5 is passed through toLocaleDigits and formatted into
        // waiting_time_formatted_minute. A null count skips formatting entirely.
        val right = if (minutesUntilArrival == null) {
            stringResource(StringResources.moments_before)
        } else {
            stringResource(StringResources.waiting_time_formatted_minute, minutesUntilArrival.toLocaleDigits())
        }
        // Append the message with its placeholder replaced by the styled waiting time
        builder.appendReplacedString(
            left,
            right,
            SpanStyle(
                color = MaterialTheme.colors.getInformation(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )

        Text(
            text = builder.toAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.getButtonBorder(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )

        // The description formats the message template directly, with the minute text as its
        // argument. A null count is formatted as "0" here rather than using the moments-before
        // string.
        Icon(
            painter = painterResource(id = DrawableResources.ic_arrow_left_small_new),
            contentDescription = stringResource(StringResources.activity_widget_minutes_until_arrival_of_driver,
                stringResource(StringResources.waiting_time_formatted_minute, minutesUntilArrival?.toLocaleDigits() ?: "0")),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.getButtonBorder()
        )
    }
}
