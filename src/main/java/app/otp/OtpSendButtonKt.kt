/*
 * Shows the button that requests a one-time code, along with that request's progress: the label
 * when idle or failed, a countdown while the wait is Success, and a spinner while Loading. A tap
 * calls onSendOtpClick, and the caller is expected to move otpWaitingTime through these states. A
 * separate timerCounterState is watched, and onTimerFinished is called when that state is
 * NoneState.
 */
package app.otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources7.StringResources
import app.state.DataHolder
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.None as NoneState
import app.state.Resource
import app.state.Success
import app.timer.TimerText
import app.ui.theme.getGrayDisabledBackground
import kotlin.time.Duration.Companion.milliseconds
import app.ui.theme.information
import app.ui.theme.inverse
import app.ui.theme.mediumTitle

@Composable
fun OtpSendButton(
    otpWaitingTime: Resource<Long>,
    timerCounterState: DataHolder<Long>,
    onSendOtpClick: () -> Unit, onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    // wrapContent lets the button size itself to its content, while the 120 dp minimum keeps it at
    // least that wide whether it holds the label, the timer or the spinner.
    val buttonModifier = modifier
        .wrapContentWidth()
        .wrapContentHeight()
        .defaultMinSize(minWidth = 120.dp)
    val contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)

    // Only IdleState and Fail allow a tap; while the countdown runs (Success) or the spinner shows
    // (Loading) the button is disabled.
    val enabled = (otpWaitingTime is IdleState || otpWaitingTime is Fail)
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.information,
        contentColor = MaterialTheme.colors.inverse,
        disabledBackgroundColor = MaterialTheme.colors.getGrayDisabledBackground()
    )

    Button(
        onClick = onSendOtpClick,
        modifier = buttonModifier,
        shape = MaterialTheme.shapes.large,
        enabled = enabled,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        // Runs once per timer state change; reports when the countdown has ended
        remember(timerCounterState) {
            // The check sits in a remember block keyed on the state, so it also runs on first
            // composition. A state that starts as NoneState fires onTimerFinished at once. After
            // that, it runs again only when timerCounterState compares unequal to the previous
            // key.
            if (timerCounterState is NoneState) {
                onTimerFinished.invoke()
            }
        }

        // Fail shows the request label so it can be tapped again; any other state falls to the
        // empty branch, so the button has no content.
        when (otpWaitingTime) {
            is IdleState, is Fail -> {
                // maxLines = 1 keeps the request label on a single line inside the button.
                Text(
                    text = stringResource(StringResources.request_otp),
                    color = MaterialTheme.colors.inverse,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.mediumTitle,
                )

            }

            is Success -> {
                // The wait value is multiplied by 1000 before being read as milliseconds, so it is
                // taken as seconds: 90 becomes 90,000 ms, a 90-second countdown.
                TimerText(modifier = Modifier, (otpWaitingTime.data * 1000).milliseconds,
                    textStyle = MaterialTheme.typography.mediumTitle,
                    partTextColor = Color.White, timeSeparatorColor = MaterialTheme.colors.inverse)
            }

            // Loading is matched by equality rather than with is, so it refers to a single object
            // value.
            Loading -> {
                // The fixed 22 dp size and thin 1 dp stroke keep the spinner within the button's
                // small vertical padding.
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = Color.White,
                    strokeWidth = 1.dp
                )
            }

            else -> {}
        }


    }
}
