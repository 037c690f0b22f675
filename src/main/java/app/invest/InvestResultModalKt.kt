/*
 * Shows a result modal as a bottom sheet: an icon, then a centered title and description, then a
 * single full-width primary "got it" button. The caller supplies the title, description and icon.
 * Tapping the button and closing the sheet both run the same onClick, so the caller handles
 * acknowledging and dismissing in one place.
 */
package app.invest

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.galrotix.ActionLayout
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.galrotix.icon.GalrotixIcon
import app.galrotix.paragraph.AlignmentProvider
import app.galrotix.paragraph.GalrotixParagraphConfig
import app.galrotix.ui.GalrotixModalBottomSheet
import app.galrotix.ui.GalrotixModalContent
import app.resources4.StringResources
import app.theme.AppTheme
import app.ui.theme.PassengerTestThemePreview

@Composable
fun InvestResultModal(
    title: String,
    description: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The vector icon is wrapped in a GalrotixIcon and passed as the sheet's icon content.
    GalrotixModalBottomSheet(
        content = GalrotixModalContent.ModalIconContent(icon = GalrotixIcon(galrotixIconItem = icon)),
        paragraphConfig = GalrotixParagraphConfig(
            layout = AlignmentProvider.CenterAlignment,
            title = title,
            description = description
        ),
        actionLayout = ActionLayout.ActionWithExtra(
            action = {
                GalrotixButton(
                    style = ButtonStyle.Primary,
                    size = ButtonSize.Large,
                    shape = ChipShape.PillChip(title = stringResource(StringResources.got_it)),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClick
                )
            }
        ),
        modifier = modifier,
        onClose = { onClick() }
    )
}

/**
 * Preview only, showing the success icon with sample text.
 */
@Preview
@Composable
fun SuccessfulModalPreview() {
    // Renders the success variant with placeholder text and an empty click handler.
    PassengerTestThemePreview {
        InvestResultModal(
            title = "Title",
            description = "Description",
            icon = AppTheme.icons.spot.highPriority.light.success,
            onClick = { }
        )
    }
}
