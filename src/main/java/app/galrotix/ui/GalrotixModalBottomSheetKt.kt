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
import app.galrotix.ButtonConfig
import app.galrotix.ButtonStatus
import app.galrotix.GalrotixActionBar
import app.galrotix.GalrotixActionBarButtonConfig
import app.galrotix.GalrotixActionBarConfig
import app.galrotix.GalrotixButtonType
import app.galrotix.icon.GalrotixIcon
import app.galrotix.icon.Res
import app.galrotix.paragraph.GalrotixParagraph
import app.galrotix.paragraph.GalrotixParagraphConfig
import app.theme.AppTheme
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview

/**
 * Full-screen sheet with the card pinned to the bottom. onDismiss defaults to a no-op, so tapping
 * outside the card does nothing unless a handler is passed.
 */
@Composable
fun GalrotixModalBottomSheet(
    galrotixModalImage: GalrotixModalContent,
    galrotixParagraphConfig: GalrotixParagraphConfig,
    galrotixActionBarConfig: GalrotixActionBarConfig.ActionLayout,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {}
) {
    // Tapping anywhere on the full-screen backdrop dismisses the sheet
    Box(
        modifier = Modifier
            .fillMaxSize()
            .touchable(onTap = onDismiss),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier goes on the card, not on the full-screen Box, so it cannot shrink
        // the tap area. padding16 keeps the card off the screen edges.
        Card(
            modifier = modifier.fillMaxWidth()
                .padding(AppTheme.paddings.padding16)
                .align(Alignment.BottomCenter), shape = AppTheme.shapes.round20
        ) {
            // Children are centred horizontally, so the icon content sits in the middle of the
            // card.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(AppTheme.colors.surface.primary)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Calls the content's invoke operator. Each variant adds its own spacing above and
                // below.
                galrotixModalImage()
                GalrotixParagraph(
                    galrotixParagraphConfig = galrotixParagraphConfig,
                    modifier = Modifier.fillMaxWidth()
                )
                // Fixed 16dp gap between the paragraph and the buttons.
                Space(16.dp)
                GalrotixActionBar(
                    actionBarConfig = galrotixActionBarConfig
                )
            }
        }
    }
}

@Composable
private fun PreviewGalrotixModalBottomSheet() {
    // The preview is wrapped in a theme because the sheet reads paddings, shapes and colours from
    // AppTheme.
    PassengerTestThemePreview {
        GalrotixModalBottomSheet(
            galrotixModalImage = GalrotixModalContent.ModalIconContent(
                GalrotixIcon(
                    name = "absolute linear",
                    Res.drawable.absolute_linear
                )
            ),
            galrotixParagraphConfig = GalrotixParagraphConfig(
                title = "Add photo",
                subTitle = "This action will give the app permision to access your storage and select images."
            ),
            galrotixActionBarConfig = GalrotixActionBarConfig.ActionLayout(
                rightButton = GalrotixActionBarButtonConfig(
                    type = GalrotixButtonType.PRIMARY_BUTTON,
                    buttonConfig = ButtonConfig(
                        text = "Accept",
                        buttonStatus = ButtonStatus.Enabled
                    )
                ),
                leftButton = GalrotixActionBarButtonConfig(
                    type = GalrotixButtonType.SECONDARY_BUTTON,
                    buttonConfig = ButtonConfig(
                        text = "Cancel",
                        buttonStatus = ButtonStatus.Enabled
                    )
                )
            ),
        )
    }
}
