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

object PassengerPreviewComposables {
    /**
     * The ColumnScope receiver means this can only be called from inside a Column or another
     * ColumnScope.
     */
    internal val Content: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier.background(Color.Red).padding(20.dp).background(Color.White),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row keeps the same separator and unit; only one argument changes per row: a
            // fixed minutes width, a negative duration, then zero.
            TimerText(modifier = Modifier.padding(20.dp), duration = 24000000L, separator = " : ", largestUnit = TimerUnit.Hour)
            TimerText(modifier = Modifier.padding(20.dp), duration = 24000000L, separator = " : ", minutesWidthModifier = Modifier.width(20.dp), largestUnit = TimerUnit.Hour)
            TimerText(modifier = Modifier.padding(20.dp), duration = -24000000L, separator = " : ", largestUnit = TimerUnit.Hour)
            TimerText(modifier = Modifier.padding(20.dp), duration = 0L, separator = " : ", largestUnit = TimerUnit.Hour)
        }
    }
}
