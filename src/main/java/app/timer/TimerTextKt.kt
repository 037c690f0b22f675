/*
 * Renders a duration as a centered row of animated number parts and plain separator or sign texts.
 * TimerText builds a timer state once from the time in milliseconds, a coroutine scope, the update
 * interval, the separator and the unit. It then draws each part of the state's current value in
 * order. Number parts go to TimerPartText, which animates each change of value, while separators
 * and the negative sign share one modifier and colour. The preview shows ten minutes with default
 * settings.
 */
package app.timer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import app.compose.localized
import app.ui.theme.PassengerPreview
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Styling is split by kind of part: numbers take partTextModifier and partTextColor, separators
 * and the sign take timeSeparatorModifier and timeSeparatorColor, and textStyle applies to all of
 * them.
 */
@Composable
fun TimerText(
    modifier: Modifier = Modifier,
    time: Duration,
    timeSeparator: String = ":",
    timeSeparatorModifier: Modifier = Modifier,
    partTextModifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    partTextColor: Color = MaterialTheme.colors.onBackground,
    timeSeparatorColor: Color = MaterialTheme.colors.onBackground,
    timeUnit: DurationUnit = DurationUnit.Minute,
    updateInterval: Long = 1000L
) {
    // This scope is cancelled when TimerText leaves the composition, so any work the state
    // launches on it stops with the view.
    val scope = rememberCoroutineScope()
    // remember has no keys, so the state is built only on first composition, and later values of
    // time, updateInterval, timeSeparator or timeUnit do not rebuild it.
    val state = remember { timerTextState(time.inWholeMilliseconds, scope, updateInterval, timeSeparator, timeUnit) }
    // The digits are always laid out left to right, whatever the locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = modifier
        ) {
            val parts = state.value
            // Parts are drawn in list order, with one Text or animated number for each part.
            parts.forEach { part ->
                when (part) {
                    is TimeInput.Time -> TimerPartText(
                        value = part.timeItem,
                        style = textStyle,
                        modifier = partTextModifier,
                        color = partTextColor
                    )

                    is TimeInput.Splitter -> Text(
                        text = part.text,
                        modifier = timeSeparatorModifier,
                        style = textStyle,
                        textAlign = TextAlign.Center,
                        color = timeSeparatorColor
                    )

                    is TimeInput.Negative -> Text(
                        text = part.text,
                        modifier = timeSeparatorModifier,
                        style = textStyle,
                        textAlign = TextAlign.Center,
                        color = timeSeparatorColor
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TimerTextPreview() {
    PassengerPreview {
        TimerText(time = 10.minutes)
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun TimerPartText(
    value: Int,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color,
    animationDuration: Int = 300
) {
    // When value changes, the new number slides in from half its height below, for example 20 px
    // for a 40 px tall text. The old number slides up by half its height, and both fade over
    // animationDuration, 300 ms by default.
    AnimatedContent(value, transitionSpec = {
        slideInVertically(tween(animationDuration)) { it / 2 } + fadeIn(tween(animationDuration)) togetherWith
                slideOutVertically(tween(animationDuration)) { -it / 2 } + fadeOut(tween(animationDuration))
    }) { targetCount ->
        Text(
            text = targetCount.localized(),
            style = style,
            textAlign = TextAlign.Center,
            modifier = modifier,
            color = color
        )
    }
}
