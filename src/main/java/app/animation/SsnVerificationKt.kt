/*
 * Renders a screen where the user enters an SSN, ticks a terms checkbox and submits. Most state is
 * hoisted: the SSN text, the error flag and registerState come from the caller, and every change
 * goes back through callbacks. Only the checkbox state lives here. Both the submit button and the
 * keyboard Done action are gated by isSubmitEnabled, so submission needs the box ticked and a
 * 10-character SSN.
 */
package app.animation

import androidx.annotation.StringRes
import androidx.compose.foundation.background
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.appendReplacedString
import androidx.compose.foundation.layout.imePadding
import app.compose.touchable
import app.passenger.ui2.PrimaryButton
import app.resources8.StringResources
import app.state.Loading
import app.state.Resource
import app.ui.space.Space
import app.ui.theme.buttonBorder
import app.ui.theme.contentPaddings
import app.ui.theme.h1Bold
import app.ui.theme.inverse
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.onButton
import app.ui.theme.subTitle
import app.ui.theme.textInputPlaceholder
import app.util2.toLocaleDigits
import app.util2.toPrettyMobileFormat

/**
 * The opt-in covers the experimental LocalSoftwareKeyboardController API, which is used to hide
 * the soft keyboard on submit.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SSNVerificationPage(
    ssn: String?,
    isError: Boolean,
    registerState: Resource<Unit>,
    onSsnChanged: (String) -> Unit,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onTACClicked: () -> Unit,
    phoneNumber: String,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes buttonTextRes: Int,
    modifier: Modifier = Modifier
) {
    // Held with remember rather than rememberSaveable, so the tick survives recomposition but
    // resets to false if this composable leaves composition.
    val isChecked = remember { mutableStateOf(false) }
    // This can be null when no software keyboard controller is available, which is why the hide
    // calls below use safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current
    // While registerState is Loading, the button shows its loading state.
    val isLoading = registerState is Loading


    Column(modifier = modifier) {
        IconButton(
            onClick = { onBackPressed() }
        ) { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }

        Space(16.dp)

        // weight(1f) gives this column the height left after the back button and spacer. With
        // reverseScrolling = true, scroll offset 0 is the bottom, so when content overflows the
        // checkbox and button show first. imePadding keeps the content above the soft keyboard.
        Column(
            modifier = Modifier
                .weight(1f)
                .contentPaddings()
                .verticalScroll(
                    state = rememberScrollState(),
                    reverseScrolling = true,
                )
                .imePadding(),
        ) {
            Text(
                text = stringResource(titleRes),
                style = MaterialTheme.typography.jumboTitle
                    .copy(color = MaterialTheme.colors.buttonBorder),
                modifier = Modifier
            )

            Space(32.dp)

            Text(
                text = buildAnnotatedString {
                    // The subtitle resource, the phone number (pretty-formatted, then converted to
                    // locale digits) and a bold 14sp span style are passed to appendReplacedString
                    // inside the annotated-string builder.
                    appendReplacedString(
                        stringResource(subtitleRes),
                        phoneNumber.toPrettyMobileFormat().toLocaleDigits(),
                        SpanStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colors.subTitle,
                        ),
                    )
                },
                style = MaterialTheme.typography.textInputPlaceholder,
            )

            Space(32.dp)

            // onDone repeats the isSubmitEnabled check, so the keyboard's Done action cannot
            // submit while the button is disabled. The keyboard is hidden in either case.
            SsnTextField(
                ssn = ssn,
                isError = isError,
                onSsnChanged = onSsnChanged,
                onDone = {
                    if (isSubmitEnabled(isChecked, ssn))
                        onActivatePressed()
                    keyboardController?.hide()
                },
            )

            Spacer(Modifier.weight(1f))

            Row(modifier = Modifier) {
                Checkbox(
                    checked = isChecked.value,
                    onCheckedChange = { isChecked.value = it },
                    modifier = Modifier.align(Alignment.CenterVertically),
                )

                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .align(Alignment.CenterVertically),
                ) {
                    // Tapping the underlined terms text only calls onTACClicked and leaves the
                    // checkbox unchanged.
                    Text(
                        text = stringResource(StringResources.terms_and_conditions),
                        style = MaterialTheme.typography.mediumTitle
                            .copy(textDecoration = TextDecoration.Underline),
                        modifier = Modifier.touchable { onTACClicked() },
                    )

                    // Tapping the agreement text flips the checkbox, giving the user a larger hit
                    // area than the box alone.
                    Text(
                        text = stringResource(StringResources.i_read_rules_and_agree),
                        style = MaterialTheme.typography.mediumTitle,
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .touchable { isChecked.value = !isChecked.value },

                        )
                }
            }

            Space(32.dp)

            // enabled is recomputed on every recomposition from the checkbox and ssn. For example,
            // a 9-character ssn keeps the button disabled even with the box ticked. onClick hides
            // the keyboard before calling onActivatePressed.
            PrimaryButton(
                enabled = isSubmitEnabled(isChecked, ssn),
                loading = isLoading,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    keyboardController?.hide()
                    onActivatePressed()
                },
                content = {
                    Text(
                        stringResource(buttonTextRes),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.onButton,
                        style = MaterialTheme.typography.h1Bold,
                        textAlign = TextAlign.Center,
                    )
                },
            )
        }
    }
}

/**
 * Checks character count, not digits: with the box ticked, "0123456789" returns true, while null,
 * "" or an 11-character string returns false. It takes the MutableState itself and reads .value,
 * so callers pass the remembered holder.
 */
fun isSubmitEnabled(isChecked: MutableState<Boolean>, ssn: String?) =
    isChecked.value && ssn != null && ssn.length == 10


@Composable
fun SsnTextField(
    ssn: String?,
    isError: Boolean,
    onSsnChanged: (String) -> Unit,
    onDone: () -> Unit,
) {
    // Null is shown as an empty field, since the text field needs a non-null string.
    val ssnValue = ssn ?: ""
    // Input goes straight to onSsnChanged with no filtering or length limit here, so the
    // 10-character rule is enforced only through isSubmitEnabled. The Number keyboard and disabled
    // autocorrect suit numeric entry, and label and placeholder are empty slots.
    OutlinedLabeledTextField(
        text = ssnValue,
        onValueChanges = { onSsnChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.inverse),
        label = { },
        placeholder = { },
        keyboardOptions = KeyboardOptions.Default.copy(autoCorrectEnabled = false, keyboardType = KeyboardType.Number),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        isError = isError,
    )
}
