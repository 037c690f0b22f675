/*
 * Renders an authorization sheet that asks for an SSN to go with a given phone number. The caller
 * owns the SSN text and the submit status and gets user actions back through callbacks. The sheet
 * itself keeps only the field's validation state. The keyboard Done action and the primary button
 * share one submit lambda, so both paths validate in the same way. The submit status drives error
 * display, the button's loading state and completion.
 */
package app.invest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.compose.leftToRight
import app.compose.localized
import app.galrotix.ActionLayout
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.CaptionPosition
import app.galrotix.ChipShape
import app.galrotix.GalrotixActionBar
import app.galrotix.GalrotixButton
import app.galrotix.GalrotixCaption
import app.galrotix.LoadableState
import app.resources4.StringResources
import app.sheet.GalrotixSheetHeader
import app.sheet.SheetHeaderConfig
import app.snackbar.showErrors
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.theme.AppTheme
import app.ui.space.Space
import app.ui.textfield.GalrotixTextField
import app.ui.textfield.TextFieldState
import app.ui.theme.PassengerTestThemePreview
import app.util2.toPrettyMobileFormat

@Composable
fun AuthorizeBottomSheet(
    ssn: String,
    ssnUpdated: (String) -> Unit,
    phoneNumber: String,
    submitStatus: Resource<*>,
    onShownErrors: () -> Unit,
    onCompleted: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val context = LocalContext.current
    submitStatus.showErrors { onShownErrors() }
    // Local to this composition: it starts as Enabled and becomes an error only when a submit is
    // tried while the SSN is empty.
    var ssnState by remember { mutableStateOf<TextFieldState>(TextFieldState.Enabled) }
    // Every edit resets the field to Enabled before forwarding the text, so a required-field error
    // clears as soon as the user types.
    val onSsnChanged: (String) -> Unit = {
        ssnState = TextFieldState.Enabled
        ssnUpdated(it)
    }
    // Keyed on submitStatus, so the effect reruns only when the status changes, not on every
    // recomposition. A status that stays Success therefore calls onCompleted once.
    LaunchedEffect(submitStatus) {
        if (submitStatus is Success) {
            onCompleted()
        }
    }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixSheetHeader(
            config = SheetHeaderConfig(
                title = stringResource(StringResources.authorization),
                hasGrabber = false
            ), onClose = onCloseClick
        )
        Space(AppTheme.paddings.padding8)
        GalrotixCaption(
            text = stringResource(StringResources.authorization_caption, phoneNumber.toPrettyMobileFormat().localized().leftToRight()),
            captionPosition = CaptionPosition.Center
        )
        Space(AppTheme.paddings.padding8)
        val focusManager = LocalFocusManager.current
        // Only emptiness is checked. With ssn "" the field gets the required-field error and
        // onClick is not called. With "234234", focus is force-cleared, which closes the keyboard,
        // and then onClick runs.
        val onSubmit = {
            if (ssn.isNotEmpty()) {
                focusManager.clearFocus(true)
                onClick()
            } else {
                ssnState = TextFieldState.Error.getRequiredFieldError(context)
            }
        }
        // The alignment and LocaleDigitsTransformation change only what is drawn, so ssnUpdated
        // still receives the text exactly as typed.
        GalrotixTextField(
            value = ssn,
            onValueChange = onSsnChanged,
            label = stringResource(StringResources.ssn_number),
            state = ssnState,
            textAlign = TextAlign.End,
            visualTransformation = LocaleDigitsTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = { onSubmit() })
        )

        Space(AppTheme.paddings.padding24)
        // The button wraps submitStatus in LoadableState.Loaded, so its look follows the
        // submission status the caller passes in.
        GalrotixActionBar(
            content = ActionLayout.ActionWithExtra(
                action = {
                    GalrotixButton(
                        style = ButtonStyle.Primary,
                        size = ButtonSize.Large,
                        shape = ChipShape.PillChip(title = stringResource(StringResources.authorization)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .imePadding(),
                        onClick = onSubmit,
                        loadableState = LoadableState.Loaded(submitStatus)
                    )
                }
            ))
    }
}

/**
 * Uses IdleState, which is not Success, so the preview never triggers onCompleted. Its SSN is
 * non-empty, so the field starts without an error.
 */
@Composable
@Preview
fun AuthorizeBottomSheetPreview() {
    PassengerTestThemePreview {
        AuthorizeBottomSheet(
            ssn = "234234",
            phoneNumber = "09121234567", ssnUpdated = {
            }, submitStatus = IdleState,
            onShownErrors = {
            }, onCompleted = {}, onClick = {}, onCloseClick = {})
    }
}
