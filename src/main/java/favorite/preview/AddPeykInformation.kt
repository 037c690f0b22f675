/*
 * Builds a bottom-sheet form where a sender or receiver enters name, phone number, address, house
 * number and unit, with the title and labels picked by role. Every field value and error flag
 * comes in as a ComposeState, and every edit goes back out through a callback, so the form keeps
 * no field values of its own. The result of adding a favorite, passed in as a Resource, triggers
 * one-shot toasts through LaunchedEffect blocks keyed on that resource. Text fields go through a
 * private wrapper that turns null into empty text and adds a label and an error message. Four
 * small helpers choose between the sender and receiver string resources.
 */
package favorite.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.Place
import phone.PhoneNumber
import app.resources.R
import app.snackbar.LocalToast
import app.state.ComposeState
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.state.stable
import app.animation.OutlinedLabeledTextField
import app.animation.PrimaryButton
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.fab
import app.ui.theme.h1Bold
import app.ui.theme.information
import app.ui.theme.inputError
import app.ui.theme.mediumTitle

@Composable
fun DirectDebitPhoneNumberRegistrationContentPreview() = PassengerPreview {
}

/**
 * Each field shows only what the caller passes in, so the caller has to feed each change from the
 * callbacks back into the matching ComposeState, or typing will not appear.
 */
@Composable
fun PeykInformation(
    role: PeykRole,
    fullName: ComposeState<String>,
    onFullNameChanged: (String) -> Unit,
    phoneNumber: ComposeState<PhoneNumber>,
    onPhoneNumberChanged: (String) -> Unit,
    place: ComposeState<Place>,
    onPlaceChanged: (String) -> Unit,
    houseUnit: ComposeState<out String?>,
    onHouseUnitChanged: (String) -> Unit,
    houseNumber: ComposeState<out String?>,
    onHouseNumberChanged: (String) -> Unit,
    addFavoriteState: Resource<Favorite>,
    onSubmitClicked: () -> Unit,
    onAddFavoriteClick: () -> Unit,
    isVisible: Boolean,
    onErrorShown: () -> Unit,
    onOpenContactList: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val toast = LocalToast.current
    // Runs again only when a different addFavoriteState arrives, so a Success shows one toast.
    // Unlike the Fail branch below, it does not report back to the caller.
    LaunchedEffect(addFavoriteState) {
        if (addFavoriteState is Success) {
            toast.success("success") {}
        }
    }
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
    ) {
        // Keyed on addFavoriteState, so the error toast and onErrorShown run once each time a new
        // Fail arrives, not on every recomposition.
        LaunchedEffect(addFavoriteState) {
            if (addFavoriteState is Fail) {
                // The Fail value itself goes to the toast, so the message text comes from the
                // failure rather than from a string resource here.
                toast.error(addFavoriteState)
                // Called after the toast is shown, so the caller learns the error has been seen
                // and can move the state on.
                onErrorShown()
            }
        }
        Image(
            painter = painterResource(R.drawable.ic_handle_bottom_sheet),
            contentDescription = stringResource(R.string.sender_info),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Space(4.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = senderInfo(role),
                style = MaterialTheme.typography.h1Bold,
            )
            // Takes up all the free width, which pushes the close button to the end of the row
            // whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { onDismiss() }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // Only this inner column scrolls, so the handle and title row stay in place while the
        // fields move.
        Column(
            modifier = Modifier
                // keeps the form above the keyboard
                .composed {
                    // Wrapped in composed because rememberInsetsPaddingValues is composable and
                    // needs a composition to read LocalWindowInsets. Start and end insets are
                    // turned off so that only the bottom keyboard inset adds padding.
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true,
                        ),
                    )
                }
                .fillMaxWidth()
                .padding(top = 24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Shared by the keyboard actions below, which move focus from field to field when the
            // user presses Next.
            val focusManager = LocalFocusManager.current
            OutlinedFieldWithError(
                value = fullName.data,
                label = nameLabel(role),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = { onFullNameChanged(it) },
                isError = fullName.hasError(),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            )
            Space(16.dp)
            // The arguments are positional: the value, the error flag, the change callback, the
            // contact-list callback, then the role's label.
            PhoneNumberField(
                stable(phoneNumber.data),
                phoneNumber.hasError(),
                onPhoneNumberChanged,
                onOpenContactList,
                phoneLabel(role),
            )
            Space(40.dp)
            // Prefers shortAddress and falls back to address. For example, a Place with a null
            // shortAddress and an address of "A" shows "A", and a null place shows empty text
            // through the wrapper. singleLine is false so that long addresses can wrap.
            OutlinedFieldWithError(
                value = place.data?.shortAddress ?: place.data?.address,
                label = addressLabel(role),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onPlaceChanged,
                isError = place.hasError(),
                singleLine = false,
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            )
            Space(6.dp)
            Row {
                // Uses FocusDirection.Next rather than Down, so Next goes to the unit field beside
                // it in the same row. Neither house field ever shows an error, because isError is
                // always false.
                OutlinedFieldWithError(
                    value = houseNumber.data,
                    label = stringResource(R.string.number),
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.weight(1f),
                    onValueChange = onHouseNumberChanged,
                    isError = false,
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                    imeAction = ImeAction.Next,
                )
                Space(8.dp)
                // This is the last field in the focus chain, so its IME action is Done instead of
                // Next.
                OutlinedFieldWithError(
                    value = houseUnit.data,
                    label = stringResource(R.string.unit),
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.weight(1f),
                    onValueChange = onHouseUnitChanged,
                    isError = false,
                    keyboardActions = KeyboardActions(onDone = {}),
                    imeAction = ImeAction.Done,
                )
            }
            // The add-to-favorites row appears or disappears with an animation, and only while
            // isVisible is true.
            AnimatedVisibility(visible = isVisible) {
                Column {
                    Space(28.dp)
                    // Clipping comes before clickable so the ripple stays inside the fab shape.
                    // Padding comes after it so the padded area is part of the touch target.
                    Row(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.fab)
                            .clickable { onAddFavoriteClick() }
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_star_new),
                            contentDescription = null,
                        )
                        Space(8.dp)
                        Text(
                            text = stringResource(R.string.add_to_favorit_locations),
                            color = MaterialTheme.colors.information,
                            style = MaterialTheme.typography.mediumTitle,
                        )
                    }
                }
            }
            Space(32.dp)
            // Submitting only tells the caller. Problems with fields come back through the
            // hasError flags of the ComposeState values.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onSubmitClicked() },
            ) {
                Text(text = stringResource(R.string.submit))
            }
            Space(16.dp)
        }
    }
}

/**
 * Wraps OutlinedLabeledTextField with autocorrect turned off. Field height changes, such as a
 * wrapping address or the error message appearing, are animated through animateContentSize.
 */
@Composable
private fun OutlinedFieldWithError(
    value: String?,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    singleLine: Boolean = true,
    keyboardActions: KeyboardActions,
    imeAction: ImeAction = ImeAction.Next,
) {
    // Null values show as an empty field, so the house number and unit can start out unset.
    val text = value ?: ""
    val labelContent = ProvideLabel(label)
    OutlinedLabeledTextField(
        text,
        onValueChange,
        modifier.animateContentSize(),
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = keyboardType,
            imeAction = imeAction,
        ),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        label = labelContent,
        isError = isError,
    )
    // The error line below the field takes the field's own label as its message.
    showErrorMessage(isError = isError, message = label)
}

/**
 * Sender gets the sender string, and every other PeykRole value gets the receiver string. The
 * three helpers below follow the same rule.
 */
@Composable
private fun addressLabel(role: PeykRole): String = stringResource(
    id = if (role == PeykRole.Sender) R.string.sender_address else R.string.receiver_address,
)

@Composable
private fun senderInfo(role: PeykRole): String = stringResource(
    id = if (role == PeykRole.Sender) R.string.sender_info else R.string.receiver_info,
)

@Composable
private fun nameLabel(role: PeykRole): String = stringResource(
    id = if (role == PeykRole.Sender) R.string.sender_name else R.string.receiver_name,
)

@Composable
private fun phoneLabel(role: PeykRole): String = stringResource(
    id = if (role == PeykRole.Sender) R.string.sender_phone else R.string.receiver_phone,
)
