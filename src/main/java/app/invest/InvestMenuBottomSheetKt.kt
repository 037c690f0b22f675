/*
 * Shows a bottom-sheet menu with a titled header and two tappable rows, for history and help. Taps
 * are not handled here: each row and the header's close action just invoke the matching callback
 * the caller supplies. The preview renders the sheet with empty callbacks so nothing happens on
 * tap.
 */
package app.invest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.resources4.StringResources
import app.sheet.GalrotixSheetHeader
import app.sheet.SheetHeaderConfig
import app.theme.AppTheme
import app.ui.components2.GalrotixSelectorRow
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.icon.IconItem
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview

@Composable
internal fun InvestMenuBottomSheet(
    onHistoryClick: () -> Unit,
    onHelpClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The boolean is passed positionally as the second argument to SheetHeaderConfig. Closing
        // the header calls onCloseClick through a wrapping lambda.
        GalrotixSheetHeader(
            config = SheetHeaderConfig(
                title = stringResource(StringResources.invest_menu_title),
                false,
            ),
            onClose = { onCloseClick() }
        )
        // Puts a 16-step theme padding gap between the header and the first row.
        Space(AppTheme.paddings.padding16)
        // Only this row sets showDivider to true, which separates history from help. The help row
        // below leaves it at the component's default.
        GalrotixSelectorRow(
            text = PreviewText.JustTitle(
                title = stringResource(StringResources.invest_menu_history)
            ),
            onClick = onHistoryClick,
            icon = IconItem.TintedIcon.withDefaults(
                painter = rememberVectorPainter(AppTheme.icons.outlined.history)
            ),
            enabled = true,
            showDivider = true,
            density = ListDensity.Compact,
        )
        GalrotixSelectorRow(
            text = PreviewText.JustTitle(
                title = stringResource(StringResources.invest_menu_help)
            ),
            onClick = onHelpClick,
            icon = IconItem.TintedIcon.withDefaults(
                painter = rememberVectorPainter(AppTheme.icons.outlined.circledInfo)
            ),
            enabled = true,
            density = ListDensity.Compact,
        )
        // Leaves a larger bottom gap, twice the top gap, below the last row.
        Space(AppTheme.paddings.padding32)
    }
}

@Preview
@Composable
internal fun InvestMenuBottomSheetPreview() {
    // Wraps the sheet in the test preview theme so the AppTheme paddings, icons and strings it
    // reads have values to draw with.
    PassengerTestThemePreview {
        InvestMenuBottomSheet(
            onHistoryClick = {},
            onHelpClick = {},
            onCloseClick = {}
        )
    }
}
