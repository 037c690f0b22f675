/*
 * Renders a bottom-sheet form for entering a receiver's name, phone, address, house number and
 * house unit during a ride. The form holds no text state of its own: each field reads its value
 * from a ComposeState passed in and reports every edit through a callback, so the caller must feed
 * the new value back before the field shows it. All fields share one FocusManager, so the
 * keyboard's Next action walks down the form. Done on the last field and the send button both call
 * onSubmitClicked. Private helpers build each outlined field with its label and an error line that
 * appears under it when the state reports an error.
 */
package app.delivery.contact

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import taxi.tap30.passenger.domain.entity.Place
import app.state.ComposeState
import app.update.Stabler
import app.state.stable
import phone.PhoneNumber
import app.di.StringResources
import app.di.DrawableRes
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.h1Bold
import app.ui.theme.inputError
import app.ui.theme.subtitle2
import app.animation.OutlinedLabeledTextField
import app.animation.PrimaryButton

@Composable
fun InRidePeykInformation(
    fullName: ComposeState<String>,
    onFullNameChanged: (String) -> Unit,
    phoneNumber: ComposeState<PhoneNumber>,
    onPhoneNumberChanged: (String) -> Unit,
    place: ComposeState<Place>,
    onPlaceChanged: (String) -> Unit,
    houseUnit: ComposeState<String>,
    onHouseUnitChanged: (String) -> Unit,
    houseNumber: ComposeState<String>,
    onHouseNumberChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    onOpenContactList: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this outer Column. Padding comes before background, so
    // the background is drawn inside the 16dp side margins, not under them.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background)
    ) {
        Image(
            painter = painterResource(DrawableRes.ic_handle_bottom_sheet),
            contentDescription = stringResource(StringResources.peyk_receiver),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Space(4.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.receiver_info),
                style = MaterialTheme.typography.h1Bold
            )
            // The weighted spacer takes all leftover width, pushing the close button to the far
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { onDismiss() }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }

        // composed lets this modifier chain call rememberInsetsPaddingValues, which needs
        // composition. Only the bottom IME inset is applied, and it comes before verticalScroll.
        // As a result, the scrollable viewport shrinks by the keyboard height while the content
        // keeps its own size.
        Column(
            modifier = Modifier
                // keeps the form above the keyboard
                .composed {
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true,
                        )
                    )
                }
                .fillMaxWidth()
                .padding(top = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Read once here and captured by the keyboard-action lambdas of every field below, so
            // they all move focus through the same manager.
            val focusManager: FocusManager = LocalFocusManager.current
            // No imeAction is passed, so the helper's default Next applies, which matches the
            // onNext handler given here.
            OutlinedFieldWithError(
                value = fullName.data,
                keyboardType = KeyboardType.Text,
                label = stringResource(StringResources.receiver_name),
                modifier = Modifier.fillMaxWidth(),
                isError = fullName.hasError(),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
                onValueChanged = { onFullNameChanged(it) },
            )
            Space(16.dp)
            // The phone field takes its value wrapped in a Stabler rather than a bare
            // PhoneNumber.
            PhoneNumberField(
                phoneNumber = stable(phoneNumber.data),
                hasError = phoneNumber.hasError(),
                onPhoneNumberChanged = onPhoneNumberChanged,
                onContactClicked = onOpenContactList,
                label = stringResource(StringResources.receiver_phone),
            )
            Space(40.dp)
            // Shows shortAddress when present, else address. A null place, or both addresses null,
            // becomes empty text through orEmpty in the helper. Edits come back as a raw String
            // through onPlaceChanged, and the caller decides how that maps to a Place. singleLine
            // = false lets a long address wrap, and the helper's animateContentSize smooths the
            // height change.
            OutlinedFieldWithError(
                value = place.data?.shortAddress ?: place.data?.address,
                label = stringResource(StringResources.receiver_address),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.fillMaxWidth(),
                onValueChanged = onPlaceChanged,
                isError = place.hasError(),
                singleLine = false,
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
            )
            Space(6.dp)
            // Both house fields take weight(1f), so they split the row width evenly after the 8dp
            // gap. Their isError is fixed to false, so no error line ever shows under them.
            Row {
                // Uses FocusDirection.Next rather than Down, so focus goes to the next field in
                // order, the house unit beside it.
                OutlinedFieldWithError(
                    value = houseNumber.data,
                    label = stringResource(StringResources.house_number),
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.weight(1f),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    onValueChanged = onHouseNumberChanged,
                    isError = false,
                    imeAction = ImeAction.Next,
                )
                Space(8.dp)
                // ImeAction.Done with an onDone handler makes this last field submit the form, the
                // same as the send button.
                OutlinedFieldWithError(
                    value = houseUnit.data,
                    label = stringResource(StringResources.house_unit),
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.weight(1f),
                    keyboardActions = KeyboardActions(
                        onDone = { onSubmitClicked() }
                    ),
                    onValueChanged = onHouseUnitChanged,
                    isError = false,
                    imeAction = ImeAction.Done,
                )
            }
            Space(32.dp)
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onSubmitClicked() }
            ) {
                Text(text = stringResource(StringResources.send))
            }
            Space(16.dp)
        }
    }
}

/**
 * Preview with empty strings, null phone and place, and no-op callbacks. It exercises the null
 * paths: an empty phone through orEmpty and the address fallback chain.
 */
@Composable
@Preview(group = "delivery contact", name = "وارد کردن اطلاعات فرد گیرنده در حین سفر")
private fun InRidePeykInformationContentPreview() {
    PassengerPreview {
        InRidePeykInformation(
            fullName = ComposeState(""),
            onFullNameChanged = {

            },
            phoneNumber = ComposeState(null),
            onPhoneNumberChanged = {

            },
            houseUnit = ComposeState(""),
            onHouseUnitChanged = {

            },
            houseNumber = ComposeState(""),
            onHouseNumberChanged = {

            },
            place = ComposeState(null),
            onPlaceChanged = {

            },
            onSubmitClicked = {

            },
            onOpenContactList = {

            },
            onDismiss = {

            },
        )
    }
}


/**
 * The text comes from the PhoneNumber's value inside the Stabler and is empty when either is null.
 * Unlike OutlinedFieldWithError, this wraps the field and its error line in its own Column, so the
 * message always stacks under the field.
 */
@Composable
private fun PhoneNumberField(
    phoneNumber: Stabler<PhoneNumber?>,
    hasError: Boolean,
    onPhoneNumberChanged: (String) -> Unit,
    onContactClicked: () -> Unit,
    label: String,
) {
    val focusManager: FocusManager = LocalFocusManager.current
    Column {
        // The text is right-aligned but laid out left to right, so the digits keep their order
        // while sitting at the field's right edge. Autocorrect is off and the phone keypad is
        // requested.
        OutlinedLabeledTextField(
            text = phoneNumber.value?.value.orEmpty(),
            label = ProvideLabel(label),
            textStyle = LocalTextStyle.current.copy(
                textAlign = TextAlign.Right,
                textDirection = TextDirection.Ltr
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            trailingIcon = {
                IconButton(
                    onClick = { onContactClicked() },
                    content = {
                        Image(
                            painter = painterResource(DrawableRes.ic_contact_new),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                )
            },
            onValueChanges = onPhoneNumberChanged,
            isError = hasError,
        )

        // The field label is passed as the format argument of the error string, so the message
        // names the field that failed.
        ErrorMessage(
            showError = hasError,
            value = label,
        )
    }
}

/**
 * Returns a new slot lambda on each call. The label is drawn in the theme's subtitle2 colour.
 */
@Composable
fun ProvideLabel(label: String): @Composable () -> Unit = {
    Text(
        text = label,
        color = MaterialTheme.colors.subtitle2
    )
}

/**
 * Emits nothing when showError is false, so a field without an error takes no extra vertical
 * space.
 */
@Composable
private fun ErrorMessage(
    showError: Boolean,
    value: String
) {
    if (showError) {
        Text(
            text = stringResource(StringResources.error_message_with_value, value),
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colors.inputError,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Emits the text field and its error message as siblings with no wrapper. The caller's container
 * therefore arranges them: stacked in a Column, but side by side in a Row. The modifier is applied
 * only to the text field, not to the message.
 */
@Composable
private fun OutlinedFieldWithError(
    value: String?,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    onValueChanged: (String) -> Unit,
    isError: Boolean,
    singleLine: Boolean = true,
    keyboardActions: KeyboardActions,
    imeAction: ImeAction = ImeAction.Next,
) {
    // A null value is shown as an empty field, and edits go straight to onValueChanged without
    // local state.
    OutlinedLabeledTextField(
        text = value.orEmpty(),
        label = ProvideLabel(label),
        modifier = modifier.animateContentSize(),
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        onValueChanges = onValueChanged,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        isError = isError
    )
    // Uses the same error flag as the field above, so the red outline and the message appear
    // together.
    ErrorMessage(
        showError = isError,
        value = label
    )
}
