/*
 * Renders a withdraw form that collects an amount and a card number and hands both digit strings
 * to onClick once they pass checks. Each amount edit is checked by isValid against maxAmount and
 * the current request state, while each card edit clears any card error. A failed withdrawRequest
 * carrying a WithdrawError shows its message on the card field, and settlement data prefills the
 * card number. The action button and the keyboard Done key share one submit lambda, which calls
 * onClick when isSubmitEnabled passes and otherwise marks empty fields as required. Field texts
 * and states live in remembered MutableStates, read and written through private extension helpers.
 */
package app.invest

import android.content.Context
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.galrotix.ActionLayout
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.CaptionPosition
import app.galrotix.ChipShape
import app.galrotix.GalrotixActionBar
import app.galrotix.GalrotixButton
import app.galrotix.GalrotixCaption
import app.galrotix.LoadableState
import app.galrotix.icon.GalrotixIcon
import app.credit.UserSettlementUIState
import invest.withdraw.domain.model.WithdrawError
import invest.withdraw.domain.model.WithdrawRequest
import app.resources4.StringResources
import app.sheet.GalrotixSheetHeader
import app.sheet.SheetHeaderConfig
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.ui.textfield.GalrotixTextField
import app.ui.textfield.TextFieldSlot
import app.ui.textfield.TextFieldState
import app.theme.AppTheme
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview
import app.ui.common.digitsOnly

/**
 * onClick receives the amount first and the card number second, both as stored digit strings.
 */
@Composable
public fun WithdrawRequestBottomSheet(
    userSettlement: Resource<UserSettlementUIState>,
    withdrawRequest: Resource<WithdrawRequest>,
    maxAmount: Long,
    modifier: Modifier = Modifier,
    onClick: (String, String) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Captured so the submit handler and isValid can build error texts outside composable scope.
    val context = LocalContext.current

    // Both hold digits only, and all display formatting comes from the visual transformations, so
    // onClick never sees grouping or Persian digits.
    var amount = remember { mutableStateOf("") }
    var cardNumber = remember { mutableStateOf("") }

    // Recomputed by isValid on every amount edit, so an error set here lasts only until the next
    // keystroke; submit can also set the required error.
    var amountState = remember { mutableStateOf<TextFieldState>(TextFieldState.Enabled) }
    // Set to Error by a failed request whose cause is a WithdrawError with a message, or by submit
    // with an empty card; any card edit or the clear icon resets it to Enabled.
    var cardState = remember { mutableStateOf<TextFieldState>(TextFieldState.Enabled) }
    // Shows a withdraw error returned by the request on the card number field
    LaunchedEffect(withdrawRequest) {
        (withdrawRequest as? Fail<*>)?.throwble?.let {
            (it as? WithdrawError)?.message?.let { errorMsg ->
                cardState.setRequestState(TextFieldState.Error(errorMsg))
            }
        }
    }
    // Prefills the card number from the user's settlement data
    LaunchedEffect(userSettlement.data?.cardNumber) {
        // Runs on first composition and again whenever the settlement card number changes, then
        // overwrites whatever the user typed; missing data writes an empty string.
        cardNumber.setCardNumberText(userSettlement.data?.cardNumber ?: "")
    }
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Rebuilt on each recomposition, so it reads the latest withdrawRequest and field values when
    // invoked.
    val onSubmit = {
        if (isSubmitEnabled(
                amount = amount.getAmountText(),
                cardNumber = cardNumber.getCardNumberText(),
                amountState = amountState.getFieldState(),
                withdrawRequest = withdrawRequest
            )
        ) {
            focusManager.clearFocus(true)
            onClick(amount.getAmountText(), cardNumber.getCardNumberText())
        } else {
            // Only empty fields get the required error, so if both are filled but the amount is in
            // Error or the request is Fail, nothing visible changes.
            val requiredError = TextFieldState.Error.getRequiredFieldError(context)
            if (amount.getAmountText().isEmpty()) {
                amountState.setFieldState(requiredError)
            }
            if (cardNumber.getCardNumberText().isEmpty()) {
                cardState.setRequestState(requiredError)
            }
        }
    }
    // imePadding adds bottom padding for the keyboard so the fields and button stay reachable
    // above it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .verticalScroll(scrollState)
            .imePadding()

    ) {
        GalrotixSheetHeader(
            config = SheetHeaderConfig(
                title = stringResource(StringResources.withdraw),
                hasGrabber = false
            ), onClose = onCloseClick
        )
        Space(AppTheme.paddings.padding8)
        GalrotixCaption(stringResource(StringResources.withdraw_request_caption), CaptionPosition.Center)
        Space(AppTheme.paddings.padding8)
        // The length check applies to the incoming raw text before digitsOnly, so at most 12
        // characters are accepted and a 13th keystroke is dropped; 12 digits stay well within
        // Long, so isValid's toLong cannot overflow.
        GalrotixTextField(value = amount.getAmountText(),
            onValueChange = {
                if (it.length < 13) {
                    amount.setAmountText(it.digitsOnly())
                    // Validation uses the same digit-only text that was stored, as toLong
                    // requires; an empty result yields Enabled, so clearing the field also clears
                    // an over-limit error.
                    amountState.setFieldState(
                        isValid(
                            context = context,
                            amount = it.digitsOnly(),
                            maxAmount = maxAmount,
                            withdrawRequest = withdrawRequest
                        )
                    )
                }
            },
            label = stringResource(StringResources.withdraw_amount),
            state = amountState.getFieldState(),
            placeholder = stringResource(StringResources.enter_amount),
            trailingIcon = TextFieldSlot.TextFieldSupportingText(
                text = stringResource(StringResources.price_suffix)
            ),
            textAlign = TextAlign.End,
            visualTransformation = PersianPriceTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number, imeAction = ImeAction.Next
            ))
        Space(AppTheme.paddings.padding8)
        GalrotixTextField(value = cardNumber.getCardNumberText(),
            onValueChange = {
                if (it.length <= 16) {
                    // Up to 16 raw characters are accepted, checked before trimming and digit
                    // filtering.
                    cardNumber.setCardNumberText(
                        it.trim().digitsOnly()
                    )
                    // Any card edit drops the previous error, including one set from a failed
                    // request.
                    cardState.setRequestState(TextFieldState.Enabled)
                }
            },
            label = stringResource(StringResources.card_number),
            state = cardState.getFieldState(),
            placeholder = stringResource(StringResources.enter_card_number),
            textAlign = TextAlign.End,
            visualTransformation = CardNumberTransformation,
            trailingIcon = if (cardNumber.getCardNumberText().isNotEmpty()) TextFieldSlot.TextFieldIcon(
                icon = GalrotixIcon(AppTheme.icons.outlined.cross),
                contentDescription = stringResource(StringResources.clear),
                onClick = {
                    cardNumber.setCardNumberText("")
                    cardState.setRequestState(TextFieldState.Enabled)
                }
            )
            else null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                onSubmit?.invoke()
            }))
        Space(AppTheme.paddings.padding24)


        // The button also routes through onSubmit and receives the withdrawRequest resource
        // through LoadableState.Loaded.
        GalrotixActionBar(
            content = ActionLayout.ActionWithExtra(
                action = {
                    GalrotixButton(
                        style = ButtonStyle.Primary,
                        size = ButtonSize.Large,
                        shape = ChipShape.PillChip(stringResource(StringResources.withdraw)),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            onSubmit.invoke()
                        },
                        loadableState = LoadableState.Loaded(withdrawRequest)
                    )
                }
            ),

            )
    }

}


@Preview
@Composable
public fun WithdrawRequestBottomSheetPreview() {
    PassengerTestThemePreview {

    }
}


/**
 * These helpers are plain reads and writes of value; writes through a Compose MutableState trigger
 * recomposition of its readers, which is how edits reach the fields.
 */
private fun MutableState<String>.getAmountText(): String {
    return this.value
}

private fun MutableState<TextFieldState>.setRequestState(
    value: TextFieldState
) {
    this.value = value
}

private fun MutableState<String>.setAmountText(
    value: String
) {
    this.value = value
}


private fun MutableState<String>.getCardNumberText(): String {
    return this.value
}

private fun MutableState<String>.setCardNumberText(
    value: String
) {
    this.value = value
}


private fun MutableState<TextFieldState>.getFieldState(): TextFieldState {
    return this.value
}

private fun MutableState<TextFieldState>.setFieldState(
    value: TextFieldState
) {
    this.value = value
}


/**
 * Submit is allowed only when both texts are non-empty, the amount state is not Error and the
 * request is not Fail. With both fields filled and the amount Enabled, a Fail request still
 * returns false until the caller passes a new request value. The card field's own state is not
 * consulted.
 */
fun isSubmitEnabled(
    amount: String,
    cardNumber: String,
    amountState: TextFieldState,
    withdrawRequest: Resource<*>
): Boolean {
    return amount.isNotEmpty() && cardNumber.isNotEmpty() && amountState !is TextFieldState.Error && withdrawRequest !is Fail<*>
}

// Validates the entered amount against the allowed maximum
fun isValid(
    context: Context,
    amount: String,
    maxAmount: Long,
    withdrawRequest: Resource<WithdrawRequest>
): TextFieldState {
    // Loading disables the amount field regardless of input. A blank amount is Enabled, so
    // emptiness is reported only on submit. The limit is exclusive: with maxAmount 500000,
    // "500000" is Enabled and "500001" is Error. toLong throws on anything but digits, so callers
    // must pass filtered text.
    if (withdrawRequest is Loading) {
        return TextFieldState.Disabled
    } else if (amount.isNotBlank() && amount.toLong() > maxAmount) {
        return TextFieldState.Error(
            context.getString(StringResources.requested_amound_alert)
        )
    } else {
        return TextFieldState.Enabled
    }
}
