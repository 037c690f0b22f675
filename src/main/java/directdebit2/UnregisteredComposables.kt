/*
 * Holds preview-only composables for the unregistered direct debit case. One builds a compact
 * title-and-description text frame from string resources, and the other previews the activation
 * button inside the passenger test theme.
 */
package directdebit2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.resources4.StringResources
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.frame.TextFrame
import app.ui.theme.PassengerTestThemePreview

private object UnregisteredComposables {

    @Composable
    private fun UnregisteredContent() {
        TextFrame(
            text = PreviewText.TitleAndDescription(
                title = stringResource(StringResources.direct_debit_contract_title),
                description = stringResource(StringResources.direct_debit_unregistered_description),
            ),
            density = ListDensity.Compact,
        )
    }

    @Preview
    @Composable
    private fun PassengerTheme() {
        PassengerTestThemePreview {
            // The empty lambda means tapping the button in the preview does nothing.
            DirectDebitUnregisteredButton(onActivateDirectDebitClicked = {})
        }
    }
}
