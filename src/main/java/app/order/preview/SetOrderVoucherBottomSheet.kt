/*
 * Renders the content of a bottom sheet where the user types a voucher code and submits it. A
 * header row holds a title and a close button that calls onDismissBottomSheet. Below it, a text
 * field keeps the code in local remembered state and asks for focus once it is composed. A
 * full-width button passes the current text to onSetVoucherCodeRequested, and the caller controls
 * whether that button is enabled.
 */
package app.order.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pack.PackPreview
import app.resources3.StringResources
import app.ui.button.PackPrimaryButton
import app.ui.common.OutlinedLabeledTextField
import app.ui.LaunchOnce
import app.ui.space.Space

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SetOrderVoucherBottomSheet(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    onSetVoucherCodeRequested: (voucherCode: String) -> Unit,
    onDismissBottomSheet: () -> Unit,
) {

    // The controller is nullable, so the hide call below uses a safe call and does nothing when it
    // is null.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .onFocusChanged {
                // Hide the keyboard once the sheet no longer holds focus
                if (!it.hasFocus) {
                    keyboardController?.hide()
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(text = stringResource(StringResources.voucher_code))

            // The weighted spacer takes all the free width, which pushes the close button to the
            // far end of the row.
            Spacer(
                modifier = Modifier
                    .weight(1F)
            )

            // Closing only notifies the caller, and the typed code is not cleared here.
            IconButton(onClick = onDismissBottomSheet) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(StringResources.close)
                )
            }

        }

        Space(32.dp)

        // The text starts empty and lives only as long as this composable does. The button never
        // checks it, so an empty or untrimmed code can be submitted.
        var voucherCode by remember { mutableStateOf("") }

        // The requester is remembered so that the same instance stays attached to the field across
        // recompositions.
        val focusRequester = remember { FocusRequester() }

        OutlinedLabeledTextField(
            text = voucherCode,
            onValueChanges = { voucherCode = it },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = stringResource(StringResources.enter_voucher_code)
        )

        // When the field gains focus, the enclosing Column also holds focus, so the
        // keyboard-hiding check above only fires after focus leaves the whole sheet.
        LaunchOnce {
            focusRequester.requestFocus()
        }

        Space(32.dp)

        // The click reads voucherCode at the moment of the tap and passes it on unchanged, while
        // enabled comes only from the caller.
        PackPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = enabled,
            onClick = {
                onSetVoucherCodeRequested(voucherCode)
            }
        ) {
            Text(text = stringResource(StringResources.continue_string))
        }

    }

}

@Preview
@Composable
fun SetOrderVoucherBottomSheetPreview() {

    PackPreview {
        // The preview shows an enabled sheet with callbacks that do nothing.
        SetOrderVoucherBottomSheet(
            enabled = true,
            isLoading = false,
            onSetVoucherCodeRequested = {},
            onDismissBottomSheet = {}
        )
    }
}
