/*
 * Renders the confirmation-code step of direct debit registration: the phone number (tappable to
 * edit), a code entry box and a retry area driven by a countdown. Data comes in through the two
 * view model states and the timer state, and leaves only through callbacks. Codes reach the page
 * through codeUpdated, a code of exactly five characters triggers sendConfirmationCode, and a
 * Success confirmation state triggers onCompleted. While either state is Loading, the retry row is
 * swapped for a progress indicator. Side effects run in LaunchedEffect blocks, each keyed so it
 * re-runs only when its key changes.
 */
package app.directdebit3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.unit.dp
import app.state.Loading
import app.state.Success
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import app.resources4.StringResources
import app.res2.DrawableRes
import app.directdebit.DirectDebitToolbar
import app.ui.common.LoadingProgressIndicator
import app.compose.annotated
import app.compose.localized
import app.ui.space.Space
import app.ui.theme.bodyActionable
import app.ui.theme.contentPaddings
import directdebit.registration.DirectDebitPhoneNumberViewModel

@Suppress("LongMethod")
@Composable
fun DirectDebitPhoneNumberConfirmationPage(
    phoneNumber: String,
    codeUpdated: (String) -> Unit,
    focusRequester: FocusRequester,
    sendConfirmationCode: () -> Unit,
    onRetryClicked: () -> Unit,
    registrationState: DirectDebitPhoneNumberViewModel.State,
    state: DirectDebitConfirmationViewModel.State,
    timerState: DirectDebitConfirmationViewModel.State.TimerState<Int>,
    modifier: Modifier = Modifier,
    onEditPhoneNumber: () -> Unit,
    onCompleted: () -> Unit
) {
    // Stays null until the state holds a code. It goes to CheckConfirmation as is, but through
    // orEmpty to ConfirmationBox so the box always gets a string.
    val code: String? = state.confirmationCode
    ConfirmationCodeSMSReceiver(codeUpdated)

    // Keyed on Unit, so focus is requested once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Loading in either the confirmation state or the registration state counts, so the retry
    // controls stay hidden until both have settled.
    val isLoading =
        state.confirmationState is Loading || registrationState.needsConfirmation is Loading
    // Only Success counts as completion; every other confirmation state leaves this false.
    val isCompleted = state.confirmationState is Success
    Column(
        modifier = modifier
            .fillMaxSize()
            .contentPaddings()
            .composed {
                // Keep the content above the on-screen keyboard
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.ime,
                        applyStart = false,
                        applyEnd = false,
                        applyBottom = true,
                    )
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        DirectDebitToolbar(
            title = stringResource(StringResources.direct_debit_registration_confirmation_title)
        )

        Space(44.dp)

        Text(
            text = stringResource(StringResources.direct_debit_confirmation_info_title),
            style = MaterialTheme.typography.subtitle1
        )

        Space(16.dp)
        PhoneNumber(phoneNumber, onEditPhoneNumber)
        Space(32.dp)
        // Draws nothing; it only watches the code and sends it once it is complete.
        CheckConfirmation(code, sendConfirmationCode)

        ConfirmationBox(
            focusRequester = focusRequester,
            confirmationCode = code.orEmpty().localized(),
            onCodeUpdated = codeUpdated,
        )

        Space(80.dp)

        retryOrTimerContent(
            timerState = timerState,
            isLoading = isLoading,
            onRetryClicked = onRetryClicked
        )

        // Draws nothing; it only runs the completion callback when isCompleted turns true.
        NavigateAfterCompletion(isCompleted, onCompleted)
    }
}

@Composable
fun ColumnScope.retryOrTimerContent(
    timerState: DirectDebitConfirmationViewModel.State.TimerState<Int>,
    isLoading: Boolean,
    onRetryClicked: () -> Unit,
) {
    // Cross-fades between the spinner and the retry row whenever isLoading flips. Being a
    // ColumnScope extension is what makes align available for centering.
    AnimatedContent(
        targetState = isLoading,
        modifier = Modifier.align(Alignment.CenterHorizontally)
    ) {
        if (it) {
            LoadingProgressIndicator(
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringResources.direct_debit_registration_confirmation_retry),
                    style = MaterialTheme.typography.subtitle1
                )
                Space(16.dp)

                // A running timer shows its remaining count and a finished timer shows the
                // clickable retry text. Any other TimerState shows only the retry label.
                when (timerState) {
                    is DirectDebitConfirmationViewModel.State.TimerState.TimerRunning -> {
                        // Requires a TimerRunning value to carry non-null data, because the !!
                        // throws otherwise.
                        Text(
                            text = stringResource(
                                StringResources.direct_debit_registration_confirmation_timer,
                                timerState.data!!.localized()
                            ),
                            style = MaterialTheme.typography.subtitle2
                        )
                    }

                    is DirectDebitConfirmationViewModel.State.TimerState.TimerFinished -> {
                        Text(
                            text = stringResource(StringResources.direct_debit_registration_confirmation_retry_button),
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .clip(MaterialTheme.shapes.small)
                                .clickable(onClick = onRetryClicked),
                            style = MaterialTheme.typography.bodyActionable
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}

@Composable
fun CheckConfirmation(code: String?, onCompleted: () -> Unit) {
    // Keyed on the code, so the check runs again each time the code changes. For example, "1234"
    // and "123456" do nothing, while "12345" sends once. Recomposing with the same "12345" does
    // not send again.
    LaunchedEffect(code) {
        if (code?.length == 5) {
            onCompleted()
        }
    }
}

@Composable
fun NavigateAfterCompletion(isCompleted: Boolean, onCompleted: () -> Unit) {
    // Keyed on the flag, so onCompleted fires on each change to true. A false, true, false, true
    // sequence therefore fires it twice.
    LaunchedEffect(isCompleted) {
        if (isCompleted) {
            onCompleted()
        }
    }
}

@Composable
private fun confirmationPagePreview() {
    // Preview with default states and a running timer showing 50. All callbacks are no-ops.
    DirectDebitPhoneNumberConfirmationPage(
        phoneNumber = "Content",
        codeUpdated = {},
        focusRequester = FocusRequester(),
        sendConfirmationCode = {},
        onRetryClicked = {},
        registrationState = DirectDebitPhoneNumberViewModel.State(),
        state = DirectDebitConfirmationViewModel.State(),
        timerState = DirectDebitConfirmationViewModel.State.TimerState.TimerRunning(50),
        modifier = Modifier,
        onEditPhoneNumber = {},
        onCompleted = {}
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PhoneNumber(
    phoneNumber: String,
    onEditPhoneNumber: () -> Unit
) {

    // Card's onClick makes the whole row, number and edit icon alike, one edit target. The
    // transparent background and zero elevation leave it looking like plain text.
    Card(
        onClick = { onEditPhoneNumber() },
        shape = MaterialTheme.shapes.small,
        backgroundColor = Color.Unspecified,
        elevation = 0.dp
    ) {
        val description = stringResource(StringResources.direct_debit_registration_phone_number)
        Row(
            modifier = Modifier
                .semantics {
                    // Gives the row the phone-number description as its accessibility text. The
                    // edit icon has a null contentDescription, so it adds nothing to what is
                    // announced.
                    this.text = description.annotated()
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = phoneNumber.localized(),
                style = MaterialTheme.typography.bodyActionable
            )
            Space(6.dp)

            Image(
                painter = painterResource(DrawableRes.ic_edit_primary),
                contentDescription = null
            )
        }
    }
}
