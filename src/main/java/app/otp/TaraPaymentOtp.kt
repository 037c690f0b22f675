/*
 * Lays out a one-time-code entry field: a bordered row holding the code text field and a send
 * button, with an error message that animates in below it. The caller owns all state and passes it
 * in. Typing goes to onOtpTextChange, and send clicks and timer completion go to their callbacks.
 * Whether errorText is null decides both the border style and whether the message is shown.
 */
package app.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.state.AbsentState
import app.state.ComposeState
import app.state.DataHolder
import app.state.IdleState
import app.state.Resource
import app.ui.theme.getInputError
import app.ui.theme.getSeparator

/**
 * A null errorText means no error. sendState and timerData are passed unchanged to OtpSendButton,
 * which presumably drives the resend wait and countdown, and they default to IdleState and
 * AbsentState.
 */
@Composable
fun TaraPaymentOtp(
    sendState: Resource<Long> = IdleState,
    timerData: DataHolder<Long> = AbsentState,
    errorText: String?,
    otpCode: ComposeState<String>,
    onOtpTextChange: (String) -> Unit,
    onSendOtpClick: () -> Unit,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The border is 1.dp wide in the separator colour normally and 2.dp wide in the
        // input-error colour whenever errorText is non-null.
        val borderWidth = if (errorText == null) 1.dp else 2.dp
        val separatorColor = if (errorText == null) {
            MaterialTheme.colors.getSeparator()
        } else MaterialTheme.colors.getInputError()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .border(
                    BorderStroke(borderWidth, separatorColor),
                    MaterialTheme.shapes.medium
                )
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the text field is forced to left-to-right layout, so the code reads in the same
            // order under a right-to-left locale. The send button keeps the surrounding layout
            // direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                OtpCodeTextField(
                    otpValue = otpCode.data.orEmpty(),
                    onOtpTextChange = onOtpTextChange,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 12.dp)
                )
            }
            OtpSendButton(
                otpWaitingTime = sendState,
                timerCounterState = timerData,
                onSendOtpClick = onSendOtpClick,
                onTimerFinished = onTimerFinished
            )
        }

        // While the exit animation runs, errorText may already be null, so orEmpty lets the fading
        // Text show an empty string instead of failing on null.
        AnimatedVisibility(errorText != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = errorText.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                color = MaterialTheme.colors.getInputError(),
                textAlign = TextAlign.Start
            )
        }
    }
}
