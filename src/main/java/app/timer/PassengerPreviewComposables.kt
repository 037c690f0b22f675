/*
 * Renders four TimerText variants in a column, spaced 20dp apart and aligned to the start, each
 * showing 24000000 ms (6 h 40 min) or its negative or zero in hour units.
 */
package app.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.milliseconds

object PassengerPreviewComposables {
    /**
     * The outer modifier chain paints red, pads 20dp, then paints white, giving a 20dp red frame
     * around the white area; being a ColumnScope extension, the lambda can only be invoked inside
     * a Column.
     */
    internal val Content: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier.background(Color.Red).padding(20.dp).background(Color.White),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row keeps the same separator and unit; only one argument changes per row: a
            // fixed width for each digit, a negative duration, then zero.
            TimerText(modifier = Modifier.padding(20.dp), time = 24000000L.milliseconds, timeSeparator = " : ", timeUnit = DurationUnit.Hour)
            // The 20dp width goes in partTextModifier, while the outer modifier keeps only the
            // padding.
            TimerText(modifier = Modifier.padding(20.dp), time = 24000000L.milliseconds, timeSeparator = " : ", partTextModifier = Modifier.width(20.dp), timeUnit = DurationUnit.Hour)
            // Same magnitude negated: minus 6 h 40 min.
            TimerText(modifier = Modifier.padding(20.dp), time = (-24000000L).milliseconds, timeSeparator = " : ", timeUnit = DurationUnit.Hour)
            TimerText(modifier = Modifier.padding(20.dp), time = 0L.milliseconds, timeSeparator = " : ", timeUnit = DurationUnit.Hour)
        }
    }
}
