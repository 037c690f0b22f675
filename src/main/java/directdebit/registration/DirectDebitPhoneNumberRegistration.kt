/*
 * Builds the Compose screen for the phone-number and SSN step of direct debit registration. The
 * page composable holds no state of its own: values, error flags, loading and step count come in
 * as parameters, and every edit or press goes back out through callbacks. The content stacks at
 * the top of a Box while the page indicator and accept button are pinned to its bottom. The
 * keyboard's Next action on the phone field moves focus downward, and the SSN field's onDone
 * action calls the same onNext as the accept button.
 */
package directdebit.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.animation.InformationCard
import app.animation.OutlinedLabeledTextField
import app.compose.setOnSmallestScreen
import app.directdebit.DirectDebitAcceptButton
import app.directdebit.DirectDebitToolbar
import app.directdebit.PageIndicator
import app.resources.R
import app.snackbar.showErrors
import app.state.IdleState
import app.state.Resource
import app.update.Stabler
import app.state.stable
import app.ui.theme.contentPaddings
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Renders the page with fixed sample values: IdleState as needsConfirmation, three total steps,
 * loading false and no-op callbacks.
 */
@Composable
fun DirectDebitPhoneNumberRegistrationContentPreview() {
    DirectDebitPhoneNumberRegistrationPage(
        stable("0234"),
        true,
        {},
        "0897", true,
        {},
        false,
        { }, IdleState, 3, {},
        Modifier
    )
}

@Composable
fun DirectDebitPhoneNumberRegistrationPage(
    phoneNumber: Stabler<String?>,
    phoneNumberError: Boolean,
    onPhoneNumberChanged: (String) -> Unit,
    ssn: String?,
    ssnError: Boolean,
    onSsnChanged: (String) -> Unit,
    loading: Boolean,
    onNext: () -> Unit,
    needsConfirmation: Resource<out DirectDebitPhoneNumberViewModel.NextStep>,
    totalSteps: Int,
    onErrorsAwareness: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A Box lets the Column sit at the top start while the Row is aligned to the bottom center on
    // its own.
    Box(
        // Keeps the content above the soft keyboard
        modifier = modifier.composed {
            // Wrapped in composed because rememberInsetsPaddingValues is composable and needs a
            // composition to read LocalWindowInsets; start and end are switched off so only
            // vertical keyboard insets add padding.
            padding(
                rememberInsetsPaddingValues(
                    insets = LocalWindowInsets.current.ime,
                    applyStart = false,
                    applyEnd = false,
                    applyBottom = true,
                )
            )
        }
            .contentPaddings()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Wrapping in remember keyed on onErrorsAwareness keeps the same callback instance across
        // recompositions and replaces it only when onErrorsAwareness changes.
        needsConfirmation.showErrors(onShown = remember(onErrorsAwareness) { { onErrorsAwareness() } })
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DirectDebitToolbar(title = stringResource(R.string.direct_debit_registration_phone_registration_title))

            // One value is reused for the gaps above and below the card, so both change together
            // on small screens.
            val spacing = setOnSmallestScreen(32.dp, 16.dp)
            Spacer(Modifier.size(spacing))
            InformationCard(stringResource(R.string.direct_debit_registration_ssn_warning))
            Spacer(Modifier.size(spacing))
            PhoneNumberField(phoneNumber, phoneNumberError, onPhoneNumberChanged)
            // Unlike the gaps around the card, the gap between the two fields is fixed at 24.dp on
            // every screen size.
            Spacer(Modifier.size(24.dp))
            SsnField(ssn, ssnError, onSsnChanged, onNext)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // selectedPage is fixed at 1 for this step, while pageCount comes from the caller, for
            // example 3 in the preview.
            PageIndicator(selectedPage = 1, pageCount = totalSteps)
            // The weighted spacer takes all leftover width, pushing the button to the row's end.
            Spacer(Modifier.weight(1f))
            // Shares onNext with the SSN field's onDone action, so the button and the keyboard
            // submit the same way.
            DirectDebitAcceptButton(loading = loading, onClick = onNext)
        }
    }
}

@Composable
fun PhoneNumberField(phoneNumber: Stabler<String?>, isError: Boolean, onPhoneNumberChanged: (String) -> Unit) {
    // Read during composition so the onNext keyboard action can move focus down, which on the page
    // is the SSN field.
    val focusManager = LocalFocusManager.current
    OutlinedLabeledTextField(
        text = phoneNumber.value ?: "",
        onValueChanges = onPhoneNumberChanged,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.direct_debit_registration_phone_number),
        trailingIcon = {},
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        placeholder = stringResource(R.string.direct_debit_registration_phone_number_placeholder),
        isError = isError
    )
}

@Composable
fun SsnField(
    ssn: String?,
    isError: Boolean,
    onSsnChanged: (String) -> Unit,
    onButtonClick: () -> Unit
) {

    // Also uses a phone keyboard but sets no imeAction; its onDone action is kept by remember
    // keyed on onButtonClick, so the lambda is replaced only when that callback changes. The
    // explicit KeyboardActionScope receiver type matches what onDone expects.
    OutlinedLabeledTextField(
        text = ssn ?: "",
        onValueChanges = onSsnChanged,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.direct_debit_registration_ssn),
        trailingIcon = {},
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Phone,
        ),
        keyboardActions = KeyboardActions(
            onDone = remember<KeyboardActionScope.() -> Unit>(onButtonClick) { { onButtonClick() } }
        ),
        placeholder = stringResource(R.string.direct_debit_registration_ssn_placeholder),
        isError = isError,
    )
}
