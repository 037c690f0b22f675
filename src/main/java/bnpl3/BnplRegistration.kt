/*
 * Renders a credit-payment activation screen with a back button, a title, a description that
 * embeds the user's formatted phone number, a ten-character code field, a terms checkbox row and
 * an activate button. The caller owns the entered code, the error flag and the request state, and
 * it receives edits through onSsnChanged. The screen itself keeps only whether the terms are
 * accepted. Both the keyboard Done action and the button are gated by isSubmitEnabled, and the
 * button shows its loading state while registerState is Loading.
 */
package bnpl3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.Checkbox
import app.animation.OutlinedLabeledTextField
import app.animation.digitsOnly
import app.bnpl.R
import app.compose.appendReplacedString
import app.compose.touchable
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import app.passenger.ui2.PrimaryButton
import app.state.Loading
import app.state.Resource
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.util2.toLocaleDigits
import app.util2.toPrettyMobileFormat
import app.ui.theme.contentPaddings
import app.ui.theme.buttonBorder
import app.ui.theme.inverse
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle
import app.ui.theme.textInputPlaceholder
import wallet.RegistrationCreditInfo

/**
 * The opt-in covers LocalSoftwareKeyboardController, which is experimental. The screen does not
 * change nationalCode itself: it forwards edits and redraws when the caller passes a new value.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BNPLRegistration(
    nationalCode: String?,
    isError: Boolean,
    registerState: Resource<RegistrationCreditInfo>,
    modifier: Modifier = Modifier,
    onSsnChanged: (String) -> Unit,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onTACClicked: () -> Unit,
    phoneNumber: String
) {
    // Held with remember, so acceptance survives recomposition but starts unchecked whenever the
    // screen enters composition again. It is never reported to the caller.
    val termsAccepted = remember { mutableStateOf(false) }
    // The controller can be null, so every hide call uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(onBackPressed) {
            Icon(
                painter = painterResource(id = R.drawable.ic_nav_back),
                contentDescription = "",
                tint = MaterialTheme.colors.inverse
            )
        }
        Space(16.dp)
        // weight(1f) gives this column the height left under the back button. With
        // reverseScrolling = true, the zero scroll position shows the bottom of the content, where
        // the button sits. composed is needed because rememberInsetsPaddingValues must run inside
        // a composition, and only the bottom IME inset is applied.
        Column(modifier = Modifier
            .weight(1f)
            .contentPaddings()
            .verticalScroll(rememberScrollState(), reverseScrolling = true)
            .composed {
                // keeps the content above the soft keyboard
                padding(
                    rememberInsetsPaddingValues(
                        LocalWindowInsets.current.ime,
                        applyStart = false,
                        applyEnd = false,
                        applyBottom = true
                    )
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.activation_of_credit_payment),
                modifier = Modifier,
                style = MaterialTheme.typography.jumboTitle.copy(MaterialTheme.colors.buttonBorder)
            )
            Space(32.dp)
            Text(
                text = buildAnnotatedString {
                    // Passes the phone number to appendReplacedString after it has gone through
                    // toPrettyMobileFormat and toLocaleDigits, together with the bold 14sp style.
                    appendReplacedString(
                        stringResource(R.string.registration_description),
                        phoneNumber.toPrettyMobileFormat().toLocaleDigits(),
                        SpanStyle(
                            color = MaterialTheme.colors.subTitle,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                },
                style = MaterialTheme.typography.textInputPlaceholder
            )
            Space(32.dp)
            // Used here for the code, not a phone number. onDone repeats the submit check because
            // the keyboard Done action does not go through the button's enabled flag. The keyboard
            // is hidden whether or not the submit fires.
            PhoneNumberField(
                value = nationalCode,
                isError = isError,
                onValueChange = onSsnChanged,
                onDone = {
                    if (isSubmitEnabled(termsAccepted, nationalCode)) onActivatePressed()
                    keyboardController?.hide()
                }
            )
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The checkbox and the agreement text below both write the same termsAccepted
                // state.
                Checkbox(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    checked = termsAccepted.value,
                    onCheckedChange = { termsAccepted.value = it }
                )
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Tapping this text only reports the tap through onTACClicked and leaves
                    // acceptance unchanged.
                    Text(
                        modifier = Modifier.touchable { onTACClicked() },
                        text = stringResource(R.string.terms_and_conditions),
                        style = MaterialTheme.typography.mediumTitle.copy(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    // Tapping the agreement text flips acceptance, so the label works like a
                    // second checkbox.
                    Text(
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .touchable { termsAccepted.value = !termsAccepted.value },
                        text = stringResource(R.string.i_read_rules_and_agree),
                        style = MaterialTheme.typography.mediumTitle
                    )
                }
            }
            Space(32.dp)
            // The click hides the keyboard before calling onActivatePressed.
            PrimaryButton(
                Modifier.fillMaxWidth(),
                enabled = isSubmitEnabled(termsAccepted, nationalCode),
                loading = registerState is Loading,
                onClick = {
                    keyboardController?.hide()
                    onActivatePressed()
                }
            ) {
                Text(text = stringResource(R.string.activation_of_credit_payment))
            }
        }
    }
}

/**
 * Shows the button in its loading state. The code is ten characters long, but terms start
 * unchecked, so the button is disabled.
 */
@Preview(name = "Error")
@Composable
fun BNPLRegistrationPreview() = PassengerPreview {
    BNPLRegistration(
        nationalCode = "0012345678",
        isError = false,
        registerState = Loading,
        onSsnChanged = {},
        onBackPressed = {},
        onActivatePressed = {},
        onTACClicked = {},
        phoneNumber = "09120000000"
    )
}

/**
 * Requires accepted terms and exactly ten characters. For example, "0012345678" with terms
 * accepted gives true, while a null value or "001234567" (nine characters) gives false. Only the
 * length is checked here, not the characters.
 */
private fun isSubmitEnabled(termsAccepted: MutableState<Boolean>, nationalCode: String?) =
    termsAccepted.value&&nationalCode!=null&&nationalCode.length==10

@Composable
fun PhoneNumberField(
    value: String?,
    isError: Boolean,
    onValueChange:(String)->Unit,
    onDone: () -> Unit
) {
    // A null value is shown as an empty field.
    val text=value.orEmpty()
    OutlinedLabeledTextField(
        text = text,
        onValueChanges = {
            if (it.length <= 10) onValueChange(it.digitsOnly())
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.inverse),
        placeholder = {
            Text(text = stringResource(R.string.hint_enter_code))
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone() }
        ),
        trailingIcon = {
            Text(
                text = stringResource(id = R.string.activation_code).uppercase(),
                style = MaterialTheme.typography.textInputPlaceholder
            )
        },
        isError = isError
    )
}
