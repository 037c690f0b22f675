/*
 * Builds a wallet activation screen with a back button, a title, a description holding the phone
 * number, a read-only phone field, a terms checkbox and an activate button. The checkbox flag is
 * the only local state. It lives in this composition and gates whether the button is enabled.
 * registerState matters only when it is Loading, which switches the button to its loading look;
 * every other state renders the same. Each user action goes out through the caller's callbacks,
 * and activation hides the soft keyboard first. PhoneNumberField shows the number in a disabled
 * field so it cannot be edited.
 */
package app.ride.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.Checkbox
import app.compose.appendReplacedString
import app.compose.touchable
import app.di.StringResources
import app.resources.R
import app.passenger.ui2.PrimaryButton
import app.state.Loading
import app.state.Resource
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonBorder
import app.ui.theme.contentPaddings
import app.ui.theme.disableGray
import app.ui.theme.inverse
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.ui.theme.subTitle
import app.ui.theme.textInputPlaceholder
import app.util2.toLocaleDigits
import app.util2.toPrettyMobileFormat
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * The opt-ins are required by LocalMinimumTouchTargetEnforcement (experimental Material API) and
 * LocalSoftwareKeyboardController (experimental UI API), both used below.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun BralaVexRegistration(
    phoneNumber: String,
    registerState: Resource<Unit>,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onTACClicked: () -> Unit
) {
    // A plain remember keeps the acceptance flag across recompositions only, so it returns to
    // unchecked if the screen is recreated (for example on a configuration change) or leaves
    // composition.
    val isChecked = remember { mutableStateOf(false) }
    // The controller can be null when no text input host is present, which is why the click
    // handler calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Passing a null contentDescription leaves the back arrow without a spoken label for
        // accessibility services.
        IconButton(
            onBackPressed,
            content = {
                Icon(
                    painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                    tint = MaterialTheme.colors.buttonBorder,
                    modifier = Modifier.size(24.dp)
                )
            }
        )
        Space(16.dp)
        // weight(1f) lets this scrollable column take all height left under the back button and
        // spacer, so the button row stays inside the screen and long content scrolls instead of
        // overflowing.
        Column(
            modifier = Modifier
                .weight(1f)
                .contentPaddings()
                .verticalScroll(rememberScrollState())
                // keeps the content above the keyboard
                .composed {
                    // Only the bottom IME inset is applied, so the padding grows by the keyboard
                    // height while it is open and returns to zero when it closes; start and end
                    // stay unpadded.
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
                stringResource(StringResources.activation_of_tara_wallet),
                style = MaterialTheme.typography.jumboTitle.copy(color = MaterialTheme.colors.buttonBorder)
            )
            Space(32.dp)
            Text(
                text = buildAnnotatedString {
                    // The raw phoneNumber, not the formatted one, is handed to
                    // appendReplacedString together with the description text and a bold 14sp span
                    // style.
                    appendReplacedString(
                        stringResource(StringResources.tara_wallet_registration_description),
                        phoneNumber,
                        SpanStyle(
                            color = MaterialTheme.colors.subTitle,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                },
                style = MaterialTheme.typography.textInputPlaceholder,
            )
            // The number is formatted first and then has its digits localized, so
            // toPrettyMobileFormat always works on the unmodified input. Neither value is
            // remembered, so both are recomputed on every recomposition.
            val pretty = phoneNumber.toPrettyMobileFormat()
            val localized = pretty.toLocaleDigits()
            Space(32.dp)
            // Only this field shows the formatted, localized number; the description above uses
            // the raw string.
            PhoneNumberField(localized)
            Spacer(Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
            ) {
                // Turning off minimum touch target enforcement stops Material from padding the
                // checkbox out to its minimum touch size, which keeps it tight against the text
                // beside it.
                CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                    Checkbox(
                        checked = isChecked.value,
                        onCheckedChange = { isChecked.value = it },
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp)

                ) {
                    // Tapping the terms label only calls onTACClicked and does not change the
                    // checkbox, so opening the terms never counts as accepting them.
                    Text(
                        text = stringResource(StringResources.terms_and_conditions),
                        modifier = Modifier
                            .touchable {
                                onTACClicked()
                            },
                        style = MaterialTheme.typography.mediumTitle.copy(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    // This second label toggles the flag on each tap, giving the same effect as
                    // tapping the checkbox itself.
                    Text(
                        text = stringResource(StringResources.i_read_rules_and_agree),
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .touchable { isChecked.value = !isChecked.value },
                        style = MaterialTheme.typography.mediumTitle
                    )
                }
            }
            Space(32.dp)
            // Activation is blocked until the terms are accepted. Loading is treated as the
            // in-flight request and shows the button as loading.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = isChecked.value,
                loading = registerState is Loading,
                onClick = {
                    keyboardController?.hide()
                    onActivatePressed()
                }, content = {
                    Text(
                        text = stringResource(R.string.activate_tara_wallet),
                        style = MaterialTheme.typography.mediumTitle
                    )
                }
            )
        }
    }
}

/**
 * With Loading the preview renders the button in its loading look. Since the checkbox starts
 * unchecked, the button is also disabled.
 */
@Preview
@Composable
fun BralaVexRegistrationPreview() {
    PassengerPreview {
        BralaVexRegistration(
            onTACClicked = {},
            registerState = Loading,
            phoneNumber = "+1234567890",
            onBackPressed = {},
            onActivatePressed = {}
        )
    }
}

/**
 * Displays a phone number that the user cannot edit. A null value becomes an empty string, and
 * onValueChange drops all input.
 */
@Composable
fun PhoneNumberField(phoneNumber: String?) {
    // enabled = false, the disabled clickable and focusable(false) together stop the field from
    // taking focus or opening the keyboard. Because the field is disabled, disabledTextColor sets
    // the text color, matching the gray textStyle. The label and the trailing text both show the
    // mobile_number string.
    OutlinedTextField(
        value = phoneNumber ?: "",
        onValueChange = {},
        modifier = Modifier
            .clickable(enabled = false, onClick = {})
            .focusable(false)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.inverse),
        enabled = false,
        textStyle = MaterialTheme.typography.mediumTitle.copy(color = MaterialTheme.colors.disableGray),
        label = { Text(text = stringResource(R.string.mobile_number)) },
        trailingIcon = { Text(text = stringResource(R.string.mobile_number)) },
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = MaterialTheme.colors.disableGray,
            unfocusedBorderColor = MaterialTheme.colors.separator
        )
    )
}
