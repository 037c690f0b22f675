/*
 * Renders a form for saving a delivery favorite, with fields for full name, phone number, address,
 * house number and unit. Values arrive as ComposeState holders, read through data and hasError();
 * every edit, contact pick, submit and dismiss goes back to the caller through a callback. The
 * only state the form owns is a remembered flag that collapses the whole sheet to zero height. Two
 * private-style helpers, OutlinedFieldWithError and PhoneNumberField, pair each text field with a
 * showErrorMessage call driven by the same error flag, and ProvideLabel builds the label slot both
 * of them use.
 */
package favorite.preview

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import app.animation.OutlinedLabeledTextField
import app.animation.PrimaryButton
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import app.resources7.DrawableResources
import favorite.R
import app.resources6.StringIds
import app.state.ComposeState
import app.update.Stabler
import app.state.stable
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.h1Bold
import app.ui.theme.inputError
import app.ui.theme.subtitle2
import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.Place

@Composable
fun AddPeykFavorite(
    fullName: ComposeState<String>,
    phoneNumber: ComposeState<PhoneNumber>,
    place: ComposeState<Place>,
    houseNumber: ComposeState<String>,
    houseUnit: ComposeState<String>,
    onFullNameChanged: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onAddressChanged: (String) -> Unit,
    onHouseNumberChanged: (String) -> Unit,
    onHouseUnitChanged: (String) -> Unit,
    onContactClicked: () -> Unit,
    onAddFavoriteClick: () -> Unit,
    onClearErrors: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Remembered without keys, so the flag survives recomposition while this composable stays in
    // composition. Inside this file it is only ever set to true, by the handle click, which
    // switches the outer Column's height from wrap-content to 0.dp.
    val showError = remember {
        mutableStateOf(false)
    }

    // Modifier order matters here. The 16dp horizontal padding comes before background, so the
    // 16dp side margins are left outside the background. animateContentSize sits before the height
    // switch, so going from wrapContentHeight to 0.dp animates over 500 ms instead of snapping
    // shut.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .animateContentSize(animationSpec = tween(500, easing = LinearOutSlowInEasing))
            .then(
                if (showError.value) {
                    Modifier.height(0.dp)
                } else {
                    Modifier.wrapContentHeight()
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the drag handle runs three steps in order: the caller's dismiss, the caller's
        // error reset, and then the local collapse. The collapse is the only step this composable
        // performs itself.
        Image(
            painter = painterResource(DrawableResources.ic_handle_bottom_sheet),
            contentDescription = stringResource(StringIds.selected_address),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable {
                    onDismiss()
                    onClearErrors()
                    showError.value = true
                }
        )
        Space(4.dp)
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = StringIds.selected_address),
                style = MaterialTheme.typography.h1Bold
            )
            // The weighted Spacer takes all leftover width, which pushes the close button to the
            // far end of the title row.
            Spacer(Modifier.weight(1f))
            // Runs the same dismiss and error reset as the handle but leaves showError untouched,
            // so the local collapse does not happen on this path.
            IconButton(onClick = {
                onDismiss()
                onClearErrors()
            }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }

        // The inner column owns scrolling. Its padding modifiers are applied before
        // verticalScroll, so the IME inset and the 24dp top gap stay fixed while the fields scroll
        // inside them.
        Column(
            Modifier
                .composed {
                    // composed is needed because rememberInsetsPaddingValues is a composable call
                    // that reads LocalWindowInsets. Only bottom padding equal to the keyboard
                    // inset is applied, which lifts the fields above the on-screen keyboard.
                    this.padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true
                        )
                    )
                }
                .fillMaxWidth()
                // Space between header and full name text field
                .padding(top = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // One focus manager serves every Next action, and each Next moves focus downward to
            // the next field in layout order.
            val fm = LocalFocusManager.current

            OutlinedFieldWithError(
                modifier = Modifier.fillMaxWidth(),
                value = fullName.data,
                onValueChange = onFullNameChanged,
                keyboardActions = KeyboardActions(
                    onNext = {
                        fm.moveFocus(FocusDirection.Down)
                    }
                ),
                imeAction = ImeAction.Next,
                label = stringResource(id = StringIds.full_name_add_delivery_favorite),
                keyboardType = KeyboardType.Text,
                isError = fullName.hasError(),
                singleLine = true,
            )

            Space(16.dp)

            // PhoneNumberField takes a Stabler, so the phone number is wrapped with stable
            // before it is passed in.
            PhoneNumberField(
                phoneNumber = stable(phoneNumber.data),
                onPhoneNumberChanged = onPhoneNumberChanged,
                onContactClicked = onContactClicked,
                isError = phoneNumber.hasError(),
                label = stringResource(id = StringIds.phone_number)
            )

            Space(40.dp)

            // A null place, or a place without a shortAddress, reaches OutlinedFieldWithError as
            // null and is shown as an empty string. singleLine is false, so long addresses wrap
            // instead of scrolling sideways.
            OutlinedFieldWithError(
                modifier = Modifier.fillMaxWidth(),
                value = place.data?.shortAddress,
                onValueChange = onAddressChanged,
                keyboardActions = KeyboardActions(
                    onNext = {
                        fm.moveFocus(FocusDirection.Down)
                    }
                ),
                label = stringResource(id = StringIds.favorite_address),
                keyboardType = KeyboardType.Text,
                isError = place.hasError(),
                singleLine = false,
                imeAction = ImeAction.Next
            )

            Space(16.dp)


            // Both fields below use weight(1f), so the row's width, minus the 8dp Space between
            // them, is split evenly between house number and unit.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                // Done on this keyboard calls onAddFavoriteClick directly, so the form can be
                // submitted without reaching the button. isError is fixed at false, so no error
                // state is ever passed for this field.
                OutlinedFieldWithError(
                    value = houseNumber.data,
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Text,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onAddFavoriteClick()
                        }
                    ),
                    label = stringResource(id = StringIds.number),
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    onValueChange = onHouseNumberChanged,
                    isError = false,
                )
                Space(8.dp)
                // Same Done-to-submit wiring as the house number field, but with a numeric
                // keyboard. Its error flag is also fixed at false.
                OutlinedFieldWithError(
                    value = houseUnit.data,
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Number,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onAddFavoriteClick()
                        }
                    ),
                    label = stringResource(id = StringIds.unit),
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    onValueChange = onHouseUnitChanged,
                    isError = false
                )
            }

            Space(32.dp)

            // Triggers the same onAddFavoriteClick as the Done key on the last two fields. Any
            // validation, and the error flags that come back through ComposeState, belong to the
            // caller.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAddFavoriteClick,
                content = {
                    Text(text = stringResource(id = R.string.add_to_favorite_selected_address))
                }
            )

            Space(16.dp)
        }
    }
}

/**
 * The preview passes a null place, which exercises the empty-address path. It also passes an empty
 * phone number and a filled full name.
 */
@Composable
internal fun PeykAddFavoriteContentPreview() {
    PassengerPreview {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            AddPeykFavorite(
                place = ComposeState(null),
                fullName = ComposeState("مریم نمونه"),
                houseNumber = ComposeState(""),
                houseUnit = ComposeState(""),
                phoneNumber = ComposeState(PhoneNumber("")),
                onFullNameChanged = {},
                onPhoneNumberChanged = {},
                onAddressChanged = {},
                onHouseNumberChanged = {},
                onHouseUnitChanged = {},
                onContactClicked = {},
                onAddFavoriteClick = {},
                onDismiss = {},
                onClearErrors = {}
            )
        }
    }
}

/**
 * Phone input field with a contacts button in its trailing slot, followed by the shared error
 * message call. The number arrives wrapped in a Stabler whose value may be null.
 */
@Composable
fun PhoneNumberField(
    phoneNumber: Stabler<PhoneNumber?>,
    isError: Boolean,
    onPhoneNumberChanged: (String) -> Unit,
    onContactClicked: () -> Unit,
    label: String
) {
    val fm = LocalFocusManager.current

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null Stabler value and a null inner value both end up as the empty string. The
            // text is right-aligned but uses LTR direction, so the digits keep left-to-right order
            // while lining up with the right edge.
            OutlinedLabeledTextField(
                text = phoneNumber.value?.value.orEmpty(),
                onValueChanges = onPhoneNumberChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.Start),
                trailingIcon = {
                    IconButton(onClick = { onContactClicked() }) {
                        // Tapping the icon only forwards to onContactClicked. Filling in the
                        // number afterwards is left to the caller, through phoneNumber.
                        Image(
                            modifier = Modifier.size(24.dp)
                                .align(alignment = Alignment.CenterHorizontally),
                            painter = painterResource(id = DrawableResources.ic_contact_new),
                            contentDescription = null
                        )
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        fm.moveFocus(FocusDirection.Down)
                    }
                ),
                label = ProvideLabel(label),
                isError = isError,
                textStyle = LocalTextStyle.current.copy(
                    textAlign = TextAlign.Right,
                    textDirection = TextDirection.Ltr
                )
            )
            // Receives the same isError and label as the field. The message therefore tracks the
            // field's error state and is emitted right after it in this Column.
            showErrorMessage(isError, label)
        }
}

/**
 * Returns a lambda rather than drawing text at this point. The Text is only composed when the text
 * field invokes its label slot, in the subtitle2 color.
 */
@Composable
fun ProvideLabel(label: String): @Composable () -> Unit = {
    Text(
        text = label,
        color = MaterialTheme.colors.subtitle2
    )
}

/**
 * Shared wrapper for the plain text fields. It turns off autocorrect, applies the given keyboard
 * type and IME action, and emits an error message after the field into whatever layout the caller
 * provides.
 */
@Composable
private fun OutlinedFieldWithError(
    value: String?,
    keyboardActions: KeyboardActions,
    imeAction: ImeAction,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit,
    isError: Boolean
) {
    // A null value is shown as an empty field. animateContentSize smooths height changes of the
    // field, for example when a multi-line address gains or loses lines.
    OutlinedLabeledTextField(
        text = value.orEmpty(),
        onValueChanges = onValueChange,
        modifier = modifier.animateContentSize(),
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        label = ProvideLabel(label),
        isError = isError
    )
    // Driven by the same isError as the field above, so the field and its message always agree on
    // the error state.
    showErrorMessage(isError, label)
}
