/*
 * Draws a modal bottom sheet: a full-screen backdrop that calls onClose when tapped, with a
 * rounded card held at the bottom edge. Inside the card, a column stacks three parts from top to
 * bottom: the caller's content slot, a paragraph built from paragraphConfig, and an action bar
 * built from actionLayout. The content slot is a GalrotixModalContent, so the chosen subtype
 * decides what appears above the text. A private preview builds one sheet with an icon header, a
 * centred title and description, and two stacked buttons.
 */
package app.galrotix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.galrotix.ActionLayout
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixActionBar
import app.galrotix.GalrotixButton
import app.galrotix.icon.GalrotixIcon
import app.galrotix.paragraph.AlignmentProvider
import app.galrotix.paragraph.GalrotixParagraph
import app.galrotix.paragraph.GalrotixParagraphConfig
import app.theme.AppTheme
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview

/**
 * The caller's modifier is applied to the card, not to the full-screen backdrop, so size or
 * padding changes passed in move only the visible sheet.
 */
@Composable
fun GalrotixModalBottomSheet(
    content: GalrotixModalContent,
    paragraphConfig: GalrotixParagraphConfig,
    actionLayout: ActionLayout,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) {
    // Tapping anywhere on the full-screen backdrop dismisses the sheet
    Box(
        modifier = Modifier
            .fillMaxSize()
            .touchable(onClick = onClose),
        contentAlignment = Alignment.TopStart
    ) {
        // Width is filled first and then inset by padding16 on all sides, so the card floats that
        // far from the screen edges; BottomCenter overrides the backdrop's TopStart alignment for
        // this child.
        Card(
            modifier = modifier.fillMaxWidth()
                .padding(AppTheme.paddings.padding16)
                .align(Alignment.BottomCenter), shape = AppTheme.shapes.round20
        ) {
            // The column paints the surface.primary background and centres each child
            // horizontally, stacking them from the top.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(AppTheme.colors.surface.primary)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This calls the sealed type's composable invoke operator, so each subtype emits
                // its own layout here.
                content()
                GalrotixParagraph(
                    config = paragraphConfig,
                    modifier = Modifier.fillMaxWidth()
                )
                // Fixed 16dp gap between the paragraph and the action bar, independent of theme
                // paddings.
                Space(16.dp)
                GalrotixActionBar(
                    content = actionLayout
                )
            }
        }
    }
}

/**
 * Shows the sheet with an icon header, centre-aligned text, and a two-action vertical layout whose
 * buttons each fill the width.
 */
@Composable
private fun PreviewGalrotixModalBottomSheet() {
    PassengerTestThemePreview {
        GalrotixModalBottomSheet(
            content = GalrotixModalContent.ModalIconContent(
                GalrotixIcon(AppTheme.icons.spot.highPriority.light.success)
            ),
            paragraphConfig = GalrotixParagraphConfig(
                layout = AlignmentProvider.CenterAlignment,
                title = "Add photo",
                description = "This action will give the app permision to access your storage and select images."
            ),
            actionLayout = ActionLayout.TwoActionVertical(
                firstAction = {
                    GalrotixButton(
                        style = ButtonStyle.Primary,
                        size = ButtonSize.Large,
                        shape = ChipShape.PillChip("Accept"),
                        modifier = Modifier.fillMaxWidth()
                    )
                },
                secondAction = {
                    GalrotixButton(
                        style = ButtonStyle.Ghost,
                        size = ButtonSize.Large,
                        shape = ChipShape.PillChip("Cancel"),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            ),
        )
    }
}
