/*
 * Builds the confirmation code entry screen from a ConfirmationViewModel.State and passes user
 * actions back through callbacks instead of changing that state itself. The code typed by the user
 * or received by SMS is kept in one local string. CheckConfirmation watches that string, marks it
 * complete or incomplete, and submits it as soon as it has five characters. ConfirmationBox draws
 * the code and shows the error only for a complete code. ResendCode switches between a countdown
 * and the resend choices according to the timer state, and a full-screen overlay with a progress
 * indicator covers everything while a check or a resend is loading.
 */
package auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import auth.R
import app.passenger.ui2.PrimaryButton
import app.compose.LaunchOnce
import app.compose.localized
import app.compose.safeClickable
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getPrimaryBackground
import app.ui.theme.getSubTitle
import app.ui.theme.getSubTitle2
import app.ui.theme.getLoadingBackground
import app.ui.theme.getBodyActionable
import app.ui.common.LoadingProgressIndicator
import app.timer.ConfirmationBox
import app.timer.TimerText
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.None as NoneState
import app.state.ValueState
import app.state.Resource
import auth.ConfirmationViewModel
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.UserTacInfo
import phone.PhoneNumber
import kotlin.time.Duration.Companion.milliseconds

/**
 * [ConfirmationCodePage] lets the user enter the confirmation code and sends it with [sendConfirmationCode].
 * The error title of a failed check is shown under the code box.
 * It has a timer to wait before a new code can be requested.
 * There is a card to show [phoneNumber] and clicking on it calls [onEditPhoneNumber]
 * to go back and edit the phone number.
 */
@Composable
fun ConfirmationCodePage(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    viewState: ConfirmationViewModel.State,
    onEditPhoneNumber: () -> Unit,
    onResendClicked: (OTPOption) -> Unit,
    sendConfirmationCode: (String) -> Unit
) {
    // This is the single source of the entered code. Both the SMS receiver and the code box write
    // it, and CheckConfirmation, ConfirmationBox and the confirm button read it.
    var codeValue by remember {
        mutableStateOf("")
    }
    // Starts true until CheckConfirmation first runs. After that it is true only when the code has
    // exactly five characters. A false value disables the confirm button and hides the error, so
    // editing a rejected code clears the old error until all five characters are back.
    var buttonEnabled by remember {
        mutableStateOf(true)
    }
    // Handed to ConfirmationBox below, and the LaunchOnce block asks it to move focus to the code
    // box.
    val focusRequester = FocusRequester()

    // A received code replaces whatever was typed. This changes the key of CheckConfirmation's
    // effect, so a five-character code is submitted at once.
    ConfirmationCodeSMSReceiver {
        codeValue = it
    }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Space(48.dp)
            Text(
                text = stringResource(R.string.enter_code),
                style = MaterialTheme.typography.h1
            )
            Space(8.dp)
            // The subtitle follows the method of the last request: a phone call for RoboCall, a
            // sent message for SMS.
            val subTitle = when (viewState.lastSelectedOTPMethod) {
                OTPOption.RoboCall -> {
                    stringResource(R.string.will_call_you)
                }
                OTPOption.SMS -> {
                    stringResource(R.string.code_sent)
                }
            }
            Text(
                text = subTitle,
                color = MaterialTheme.colors.getSubTitle()
            )
            Space(16.dp)
            PhoneNumber(
                phoneNumber = phoneNumber,
                onEditPhoneNumber = onEditPhoneNumber
            )
            Space(24.dp)
            // Draws nothing and only reacts to codeValue. For example, "1234" sets buttonEnabled
            // to false, while "12345" sets it to true and calls sendConfirmationCode with "12345".
            CheckConfirmation(
                code = codeValue,
                onClick = {
                    sendConfirmationCode(codeValue)
                },
                onValueChange = {
                    buttonEnabled = it
                }
            )
            LaunchOnce {
                focusRequester.requestFocus()
            }
            // The box shows the localized form of the code and writes edits back into codeValue.
            // errorText is the failure title, or null when the check state is not a Fail.
            ConfirmationBox(
                focusRequester = focusRequester,
                confirmationCode = codeValue.localized(),
                showError = buttonEnabled && viewState.confirmationCodeState is Fail,
                onCodeUpdated = {
                    codeValue = it
                },
                errorText = (viewState.confirmationCodeState as? Fail<UserTacInfo>)?.title
            )

            Space(40.dp)
            ResendCode(
                viewState = viewState,
                onResendClicked = onResendClicked
            )
            // Takes up the remaining height so the confirm button sits at the bottom of the
            // column.
            Spacer(modifier = Modifier.weight(1f))

            // Hidden while the check state is IdleState and shown for every other state, including
            // Loading and Fail.
            AnimatedVisibility(
                visible = viewState.confirmationCodeState !is IdleState
            ) {
                // The click handler checks buttonEnabled again, so a tap submits only while the
                // code counts as complete.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    enabled = buttonEnabled,
                    onClick = {
                        if (buttonEnabled)
                            sendConfirmationCode(
                                codeValue
                            )
                    },
                ) {
                    Text(text = stringResource(R.string.confirm))
                }
            }
            Space(16.dp)

        }

        // Declared after the Column inside the Box, so it is drawn on top and covers the whole
        // page while either the code check or a resend request is Loading.
        AnimatedVisibility(
            visible = viewState.confirmationCodeState is Loading ||
                    viewState.resendState is Loading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The two weighted spacers split the free height equally, which puts the indicator in
            // the vertical middle of the overlay.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize()
                    .background(MaterialTheme.colors.getLoadingBackground()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.weight(1f))
                LoadingProgressIndicator(
                    color = MaterialTheme.colors.onBackground
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

}

@Composable
fun ResendCode(
    viewState: ConfirmationViewModel.State,
    onResendClicked: (OTPOption) -> Unit,
) {
    // The countdown row is shown only while the timer state holds a value. A null waitingTime is
    // drawn as zero, and 120_000 becomes 120000 milliseconds, which is two minutes.
    AnimatedVisibility(visible = viewState.timerCounterState is ValueState) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.receive_new_code),
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.getSubTitle2()
            )
            Space(8.dp)
            TimerText(
                time = (viewState.waitingTime ?: 0).milliseconds,
                modifier = Modifier.width(10.dp)
            )
        }
    }

    // The resend choices replace the countdown when the timer state is None. For any timer state
    // other than ValueState or None, neither part is visible.
    AnimatedVisibility(
        visible = viewState.timerCounterState is NoneState
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Each choice appears only when the view model lists that option. Clicking it passes
            // the option to the caller, so a new code is requested through that channel.
            AnimatedVisibility(
                visible = viewState.oTPOptions.contains(OTPOption.SMS),
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .safeClickable {
                        onResendClicked(OTPOption.SMS)
                    }
                    .padding(6.dp)
            ) {
                Text(
                    text = stringResource(R.string.resend_sms),
                )
            }
            Space(8.dp)
            AnimatedVisibility(
                visible = viewState.oTPOptions.contains(OTPOption.RoboCall),
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .safeClickable {
                        onResendClicked(OTPOption.RoboCall)
                    }
                    .padding(6.dp)
            ) {
                Text(
                    text = stringResource(R.string.receive_by_call),
                )
            }
        }
    }
}


/**
 * Sends the code once it has reached its full length and reports whether it is complete.
 */
@Composable
fun CheckConfirmation(
    code: String?,
    onClick: () -> Unit,
    onValueChange: (buttonEnabled: Boolean) -> Unit
) {

    // Keyed on the code, so the effect runs again each time the code changes. Entering the same
    // five characters again after a failure does not resubmit until the value changes in between.
    // Completion is reported before sending, so the button and error state are updated first. A
    // null code counts as incomplete.
    LaunchedEffect(code) {
        if (code != null && code.length == 5) {
            onValueChange(true)
            onClick()
        } else {
            onValueChange(false)
        }
    }
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PhoneNumber(
    phoneNumber: String,
    onEditPhoneNumber: () -> Unit
) {

    // The whole card responds to the click for editing the number, not only the edit icon.
    Card(
        onClick = { onEditPhoneNumber() },
        shape = MaterialTheme.shapes.large,
        backgroundColor = MaterialTheme.colors.getPrimaryBackground(),
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(16.dp, 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The number is shown in localized form and aligned to the bottom of the row, next to
            // the icon.
            Text(
                text = phoneNumber.localized(),
                modifier = Modifier.align(Alignment.Bottom),
                style = MaterialTheme.typography.getBodyActionable()
            )
            Space(6.dp)
            Image(
                painter = painterResource(id = R.drawable.ic_edit_primary),
                contentDescription = null
            )
        }
    }
}


@Composable
fun ConfirmationCodePagePreview() {
    // Sets up an SMS request with a running timer, so the preview shows the code-sent subtitle and
    // the countdown instead of the resend choices.
    PassengerPreview {
        ConfirmationCodePage(
            phoneNumber = "09120000000",
            viewState = ConfirmationViewModel.State(
                phoneNumber = PhoneNumber("09120000000"),
                waitingTime = 120_000,
                timerCounterState = ValueState(120),
                lastSelectedOTPMethod = OTPOption.SMS,
                oTPOptions = listOf(OTPOption.SMS)
            ),
            onEditPhoneNumber = {},
            onResendClicked = {
            },
            sendConfirmationCode = {}
        )
    }
}
