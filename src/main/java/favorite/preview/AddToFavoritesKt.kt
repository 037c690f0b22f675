/*
 * Renders a sheet for naming and saving a favorite location, driven entirely by state and
 * callbacks passed in by the caller. AddToFavorites reads the title state and the save Resource. A
 * Success value triggers the added callback. A Fail value shows an error toast and then calls
 * onErrorShown. A Loading value puts the save button into its loading state. The title field
 * submits on the keyboard's done action as well as through the button. OutlinedFieldWithError
 * pairs that field with the error line drawn by showErrorMessage.
 */
package favorite.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.snackbar.LocalToast
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.ComposeState
import app.state.Success
import app.resources6.StringIds
import taxi.tap30.Favorite
import app.animation.OutlinedLabeledTextField
import app.animation.PrimaryButton
import app.ui.theme.PassengerPreview
import app.ui.theme.buttonBorder
import app.ui.theme.h1Bold
import app.ui.theme.inputError
import app.ui.theme.subtitle2
import app.ui.space.Space

@Composable
fun AddToFavorites(
    title: ComposeState<String>,
    onTitleChanged: (String) -> Unit,
    addingLiveData: Resource<Favorite>,
    onSubmit: () -> Unit,
    onPeykFavoriteAdded: () -> Unit,
    onDismiss: () -> Unit,
    onErrorShown: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on addingLiveData, so onPeykFavoriteAdded runs once each time the Resource changes to
    // a Success value, not on every recomposition that keeps the same value.
    LaunchedEffect(addingLiveData) {
        if (addingLiveData is Success) onPeykFavoriteAdded()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toast is raised directly during composition, not inside an effect. onErrorShown is
        // called right after it so the caller can move the state off Fail.
        if (addingLiveData is Fail) {
            LocalToast.current.error(addingLiveData)
            onErrorShown()
        }
        Space(8.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringIds.add_to_favorit_locations),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.h1Bold
            )
            // The weighted spacer takes all leftover width, which pushes the close button to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Space(32.dp)
        // title.hasError() drives both the field's error styling and the message line that
        // OutlinedFieldWithError draws beneath it.
        OutlinedFieldWithError(
            value = title.data,
            onSubmit = onSubmit,
            label = stringResource(StringIds.address_name),
            keyboardType = KeyboardType.Text,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onTitleChanged,
            isError = title.hasError()
        )
        Space(24.dp)
        // onClick is the same onSubmit that the keyboard's done action calls, so both paths start
        // the same save.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            loading = addingLiveData is Loading,
            onClick = onSubmit
        ) {
            Text(text = stringResource(StringIds.save))
        }
    }
}

@Preview
@Composable
fun AddToFavoritesPreview() {
    PassengerPreview {
        // With Loading, the preview shows the button in its loading state.
        AddToFavorites(
            title = ComposeState("something"),
            onTitleChanged = {},
            addingLiveData = Loading,
            onSubmit = { },
            onPeykFavoriteAdded = { },
            onDismiss = { },
            onErrorShown = {}
        )
    }
}


/**
 * Emits nothing when isError is false. Otherwise it formats the error_message string with message
 * as its argument and indents it 16dp.
 */
@Composable
fun showErrorMessage(isError: Boolean, message: String) {
    if (isError) {
        Text(
                text = stringResource(id = StringIds.error_message, message),
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colors.inputError,
                style = MaterialTheme.typography.body2
        )
    }
}

@Composable
private fun OutlinedFieldWithError(
    value: String?,
    onSubmit: () -> Unit,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    isError: Boolean
) {
    // A null value is shown as an empty field through orEmpty(). Autocorrect is turned off and the
    // keyboard type is taken from the caller.
    OutlinedLabeledTextField(
            text = value.orEmpty(),
            onValueChanges = onValueChange,
            modifier = modifier,
            keyboardOptions = KeyboardOptions.Default.copy(autoCorrectEnabled = false, keyboardType = keyboardType),
            keyboardActions = KeyboardActions(onDone = { onSubmit() }),
            isError = isError,
            label = {
                Text(text = label, color = MaterialTheme.colors.subtitle2)
            }
    )
    // The label itself is passed as the message, so the error text is built from the field's
    // label, here the address_name string.
    showErrorMessage(isError=isError,message = label)
}
