/*
 * Draws the row shown when no direct-debit contract is registered: the same card icon as the
 * registered row, an empty content area, and a small ghost pill button at the end. Only that
 * button reacts to taps, and it calls the activation callback. The preview renders the row inside
 * the test theme.
 */
package directdebit2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.resources4.StringResources
import app.selector.ContentSlot
import app.selector.SelectorRow
import app.ui.theme.PassengerTestThemePreview
import app.theme.AppTheme

@Composable
internal fun DirectDebitUnregisteredButton(
    onActivateDirectDebitClicked: () -> Unit,
) {
    // Unlike the registered row, this modifier has no click handler, so taps outside the end
    // button do nothing.
    SelectorRow(
        modifier = Modifier.fillMaxWidth(),
        icon = AppTheme.icons.outlined.cardArrowOut,
        endSlot = ContentSlot.CustomContentSlot {
            // The pill shape carries the button's label from string resources. The 16dp end
            // padding keeps the button away from the row's trailing edge.
            GalrotixButton(
                shape = ChipShape.PillChip(stringResource(StringResources.unregistered_direct_debit_enable_button)),
                modifier = Modifier.padding(end = AppTheme.paddings.padding16),
                onClick = onActivateDirectDebitClicked,
                style = ButtonStyle.Ghost,
                size = ButtonSize.Small,
            )
        },
        content = {
        },
    )
}

@Composable
internal fun DirectDebitUnregisteredButtonPreview() {
    PassengerTestThemePreview {
        // With the no-op callback, tapping the button in the preview has no effect.
        DirectDebitUnregisteredButton(
            onActivateDirectDebitClicked = {},
        )
    }
}
