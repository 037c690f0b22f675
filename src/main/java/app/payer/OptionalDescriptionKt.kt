/*
 * Shows a multi-line labeled text field for an optional request description. It holds no state of
 * its own: it displays peykRequest.description and passes every edit to onDescriptionChanged. The
 * field changes only when the caller updates the request data and recomposes. The keyboard's Next
 * action moves focus down to the next field.
 */
package app.payer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.animation.OutlinedLabeledTextField
import app.resources7.StringResources

@Composable
fun OptionalDescription(
    peykRequest: PeykRequestData,
    onDescriptionChanged: (String) -> Unit,
) {
    // The focus manager is read during composition so the onNext lambda can move focus later, when
    // the key is pressed.
    val focusManager = LocalFocusManager.current
    OutlinedLabeledTextField(
        text = peykRequest.description ?: "",
        onValueChanges = onDescriptionChanged,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(96.dp),
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }
        ),
        singleLine = false,
        label = stringResource(StringResources.optional_description),
    )
}
