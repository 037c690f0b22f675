/*
 * Hands an analytics event's log() call to LaunchOnce, as an extension or a plain function.
 */
package app.compose

import analytics2.AnalyticsEvent
import analytics2.log
import androidx.compose.runtime.Composable

@Composable
fun AnalyticsEvent.logOnce() = LaunchOnce {
    log()
}

@Composable
@JvmName("logEventOnce")
fun logOnce(event: AnalyticsEvent) = event.logOnce()
