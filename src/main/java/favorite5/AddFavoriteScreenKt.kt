/*
 * Builds a Compose form for saving a favorite place: a toolbar over fields where the user picks an
 * address type, types an address when needed, adds detail text and presses a save button.
 * AddFavoriteScreen sets the text style and toolbar, then hands its Column scope to
 * AddFavoriteContent, which keeps the form values in remembered mutable state. The caller passes
 * the save result in as a Resource: Loading shows the button as loading, and Fail shows an error
 * toast above it. Pressing the button sends the chosen type, the resolved address text and the
 * detail text to onAddClicked.
 */
package favorite5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import app.animation.ErrorToast
import app.animation.Page
import app.animation.PrimaryButton
import app.animation.RegularTextField
import app.animation.ScreenToolbar
import favorite.R
import app.favorite3.FavoritePlaceButtonGroup
import app.state.Loading
import app.state.Fail
import app.state.Resource
import taxi.tap30.Favorite
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType
import app.ui.theme.PassengerTheme

@Composable
fun AddFavoriteScreen(
    addressType: AddressType?,
    addingLiveData: Resource<Favorite>,
    onAddClicked: (AddressType, String, String) -> Unit,
    onBackPressed: () -> Unit
) {
    ProvideTextStyle(MaterialTheme.typography.body1) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenToolbar(
                stringResource(R.string.favorite_select_add_title),
                onBackPressed = onBackPressed
            )
            Page {
                // The outer Column's scope is passed explicitly so the content can still use
                // Column-only calls, AnimatedVisibility and Modifier.weight, while being composed
                // inside the Page lambda.
                AddFavoriteContent(
                    columnScope = this@Column,
                    addingLiveData = addingLiveData,
                    onAddClicked = onAddClicked,
                    addressType = addressType
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun AddFavoriteScreenPreview() {
    PassengerTheme {
        // The preview starts with Home selected and a Loading resource, so the button renders in
        // its loading state.
        AddFavoriteScreen(AddressType.Home, Loading, { _, _, _ -> }, {})
    }
}

@Composable
private fun AddFavoriteContent(
    columnScope: ColumnScope,
    addingLiveData: Resource<Favorite>,
    onAddClicked: (AddressType, String, String) -> Unit,
    addressType: AddressType?
) {
    Spacer(Modifier.height(16.dp))
    // remember has no key, so the addressType argument only sets the first selection; later
    // changes to the parameter do not reset what the user picked.
    val addressTypeState = remember { mutableStateOf(addressType) }
    FavoritePlaceButtonGroup(
        addressTypeState.value,
        { addressTypeState.value = it }
    )
    Spacer(Modifier.size(16.dp))
    val addressTextState = remember { mutableStateOf(TextFieldValue("")) }

    // The free-text address field appears only for Other. Its state lives outside the animated
    // block, so typed text survives switching to Home and back.
    columnScope.AnimatedVisibility(visible = addressTypeState.value == AddressType.Other) {
        Column {
            RegularTextField(
                addressTextState.value,
                { addressTextState.value = it },
                Modifier.fillMaxWidth(),
                stringResource(R.string.favorite_address_title),
                keyboardActions = KeyboardActions(onDone = {})
            )
            Box(Modifier.size(16.dp))
        }
    }

    val addressDetailState = remember { mutableStateOf(TextFieldValue("")) }

    RegularTextField(
        addressDetailState.value,
        { addressDetailState.value = it },
        Modifier.fillMaxWidth(),
        stringResource(R.string.favorite_address_detail)
    )

    // The weighted spacer takes up the leftover height, which pushes the error toast and the
    // button to the bottom of the column.
    Spacer(with(columnScope) { Modifier.weight(1.0f) })

    // Home and Work enable saving at once. Other needs a non-blank typed address, so "   " keeps
    // the button disabled.
    val favoriteEnabled = addressTypeState.value == AddressType.Home ||
            addressTypeState.value == AddressType.Work ||
            addressTextState.value.text.isNotBlank()

    // A Fail with a null title falls back to the generic unknown error text.
    if (addingLiveData is Fail) {
        val errorMessage = addingLiveData.title
            ?: stringResource(R.string.unknown_error)
        ErrorToast(errorMessage)
        Spacer(Modifier.size(16.dp))
    }

    // Home and Work send a fixed localized label rather than the typed text. Any other selection
    // sends what was typed, even if the field is currently hidden.
    val addressText = when (addressTypeState.value) {
        AddressType.Home -> stringResource(R.string.favoritelocationsaveinfo_home)
        AddressType.Work -> stringResource(R.string.favoritelocationsaveinfo_work)
        else -> addressTextState.value.text
    }

    // Keeps the button above the on-screen keyboard
    val buttonModifier = Modifier.fillMaxWidth()
        .composed {
            // The composed block applies only the top IME inset, because start, end and bottom are
            // switched off. The padding after it then adds the keyboard's bottom height, converted
            // from pixels to dp, which lifts the button above the keyboard.
            padding(
                rememberInsetsPaddingValues(
                    LocalWindowInsets.current.ime,
                    applyStart = false,
                    applyEnd = false,
                    applyBottom = false
                )
            )
        }
        .padding(
            bottom = (LocalDensity.current.run {
                LocalWindowInsets.current.ime.bottom.toDp()
            })
        )

    // Only a Loading resource puts the button into its loading state; Fail and every other
    // resource leave it normal.
    val isSaving = addingLiveData is Loading

    PrimaryButton(
        modifier = buttonModifier,
        enabled = favoriteEnabled,
        loading = isSaving,
        onClick = {
            onAddClicked(
                addressTypeState.value!!,
                addressText,
                addressDetailState.value.text
            )
        },
        content = { Text(stringResource(R.string.favorite_select_add_title)) }
    )
}
