/*
 * Draws the row for a registered direct-debit contract: a card icon, a fixed contract title with
 * the caller's status text as its description, and a chevron at the end. The whole full-width row
 * is clickable and calls the options callback.
 */
package directdebit2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources4.StringResources
import app.selector.ContentSlot
import app.selector.SelectorRow
import app.theme.AppTheme
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.frame.TextFrame

@Composable
internal fun DirectDebitPaymentMethodButton(
    onDirectDebitOptionsClicked: () -> Unit,
    statusMessage: String,
) {
    // The click handler is on the row's modifier rather than on the chevron slot, so a tap
    // anywhere on the row opens the options. Compact density is used for the two-line title and
    // description.
    SelectorRow(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onDirectDebitOptionsClicked),
        icon = AppTheme.icons.outlined.cardArrowOut,
        endSlot = ContentSlot.ChevronButton,
        content = {
            TextFrame(
                text = PreviewText.TitleAndDescription(
                    title = stringResource(StringResources.direct_debit_contract_title),
                    description = statusMessage,
                ),
                density = ListDensity.Compact,
            )
        },
    )
}
