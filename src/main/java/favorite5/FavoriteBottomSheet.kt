package favorite5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.animation.PrimaryButton
import app.animation.RegularTextField
import app.favorite3.FavoritePlaceButtonGroup
import app.resources6.StringIds
import app.state.Loading
import app.state.Resource
import app.ui.theme.getBottomSheetBodyLight
import app.ui.theme.getBottomSheetTitle
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import taxi.tap30.Favorite
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType

/**
 * Renders the add-or-update favorite sheet. The selected type comes from the caller through
 * addressType, so a tap in the button group reaches the caller only via
 * onFavoritePlaceTypeChanged, and the sheet redraws when the caller passes the new type back.
 */
@Composable
fun SelectFavoriteBottomSheet(
    isAdding: Boolean,
    titleText: String?,
    detailText: String?,
    addingLiveData: Resource<out Favorite?>,
    addressType: AddressType?,
    onFavoritePlaceTypeChanged: (AddressType) -> Unit,
    onSubmitClicked: (addressType: AddressType, titleText: String, detailText: String) -> Unit
) {
    // This local state shadows the parameter of the same name. Because remember has no key, the
    // parameter is read only on first composition, and later values passed in do not replace what
    // the user has typed.
    var titleText by remember {
        mutableStateOf(TextFieldValue(titleText.orEmpty()))
    }
    // Like the title, this is seeded once from detailText, and a null value becomes an empty
    // field.
    var detailText by remember {
        mutableStateOf(TextFieldValue(detailText.orEmpty()))
    }
    val isEditing = !isAdding
    // Bottom padding follows the IME so the fields stay above the keyboard
    Column(modifier = Modifier.padding(16.dp).composed {
            // composed is needed because rememberInsetsPaddingValues must be called from
            // composition. Only the bottom inset is applied, so the start and end sides keep just
            // the fixed 16dp padding.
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
        horizontalAlignment = Alignment.Start) {
        // Adding shows the type selector, while updating shows only a title, so the type cannot be
        // changed from this sheet in edit mode.
        if (isAdding) {
            Text(stringResource(StringIds.favorite_select_add_title),
                style = getBottomSheetTitle(MaterialTheme.typography))
            Spacer(modifier = Modifier.size(4.dp))
            Text(stringResource(StringIds.favorite_select__add_description),
                style = getBottomSheetBodyLight(MaterialTheme.typography))
            Spacer(modifier = Modifier.size(16.dp))
            // A null selection from the group is dropped here, so the callback only receives a
            // concrete type.
            FavoritePlaceButtonGroup(selected = addressType) { type -> type?.let(onFavoritePlaceTypeChanged) }
            Spacer(modifier = Modifier.size(16.dp))
        }else{
            Text(stringResource(StringIds.favorite_select_update_title),
                style = getBottomSheetTitle(MaterialTheme.typography))
            Spacer(modifier = Modifier.size(16.dp))
        }
        // The title field appears only for Other. When it hides, the typed text stays in state and
        // reappears if Other is chosen again.
        this.AnimatedVisibility(visible = addressType == AddressType.Other) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(stringResource(StringIds.favorite_edit_title),
                    style = getBottomSheetBodyLight(MaterialTheme.typography))
                Spacer(modifier = Modifier.size(8.dp))
                AddressTitleField(textFieldValue = titleText,
                     onValueChange = {
                         titleText = it
                    }
                )
                Spacer(modifier = Modifier.size(16.dp))
            }

        }
        if (isEditing) {
            Text(stringResource(StringIds.favorite_select_update_description),
                style = getBottomSheetBodyLight(MaterialTheme.typography))
            Spacer(modifier = Modifier.size(8.dp))
        }
        // The detail field is always shown and plays no part in whether the button is enabled.
        AddressDetailField(textFieldValue = detailText,
             onValueChange = {
                 detailText = it
            }
        )
        Spacer(modifier = Modifier.size(16.dp))

        // Home and Work can be submitted with a blank title. Any other type needs a non-blank typed
        // title, and nothing can be submitted while no type is selected.
        val isSubmittable = addressType != null &&
            (addressType == AddressType.Home || addressType == AddressType.Work || titleText.text.isNotBlank())

        // Home and Work ignore the typed text. With Home selected and "gym" typed, the submitted
        // title is the localized home string, while for Other it is "gym".
        val title = getTitle(addressType, titleText.text)

        // The button is enabled only while isSubmittable holds, which requires a non-null
        // addressType, and the !! in onClick relies on that. It shows loading while addingLiveData
        // is Loading.
        PrimaryButton(modifier = Modifier.fillMaxWidth(),
            enabled = isSubmittable,
            loading = addingLiveData is Loading,
            onClick = { onSubmitClicked(addressType!!, title, detailText.text) },
            content = {
                       Text(stringResource(StringIds.select_favorite_submit_text))
            })
    }

}

@Composable
fun AddressDetailField(textFieldValue: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
    // The field has a fixed 80dp height and shows at most three lines.
    RegularTextField(value = textFieldValue,
        onValueChange,
        modifier = Modifier.fillMaxWidth().height(80.dp),
        placeholder = stringResource(StringIds.favorite_address_detail),
        maxLines = 3)
}

@Composable
fun AddressTitleField(textFieldValue: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
    // The Done action is given an empty handler, so pressing it runs no extra step.
    RegularTextField(value = textFieldValue, onValueChange, modifier = Modifier.fillMaxWidth(),
        placeholder = stringResource(StringIds.favorite_address_title),
        keyboardActions = KeyboardActions(onDone = {})
    )
}

@Composable
fun getTitle(addressType: AddressType?, currentTitleText: String): String {
    // This is composable only because stringResource needs a composition. A null type falls to the
    // else branch and returns the typed text.
    return when (addressType) {
        AddressType.Home -> stringResource(StringIds.favoritelocationsaveinfo_home)
        AddressType.Work -> stringResource(StringIds.favoritelocationsaveinfo_work)
        else -> currentTitleText
    }
}
