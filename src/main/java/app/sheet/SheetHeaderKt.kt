/*
 * Draws a bottom-sheet header from a SheetHeaderConfig: an optional grabber, a row with the title
 * block between two 64dp side boxes, and a divider underneath. The empty left box mirrors the
 * close-button box, so the centered title and description stay centered across the full row width.
 * Tapping the close button calls the onClose callback, and a preview wrapper renders the header
 * inside the passenger theme.
 */
package app.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.Grabber
import app.galrotix.GalrotixButton
import app.theme.AppTheme
import app.ui.theme.PassengerThemePreview
import ui.dividers.GalrotixDivider

/**
 * The caller's modifier is applied only to the outer Column, while every inner element builds its
 * own Modifier, so caller padding or width affects the whole header.
 */
@Composable
fun GalrotixSheetHeader(config: SheetHeaderConfig, modifier: Modifier = Modifier, onClose: () -> Unit) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The grabber appears only when hasGrabber is true; otherwise the row starts at the top of
        // the column.
        if (config.hasGrabber) {
            Grabber(
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }

        // IntrinsicSize.Max makes the row as tall as its tallest child, which lets the
        // fillMaxHeight side boxes stretch to it; if title, description and the 16dp vertical
        // padding exceed 60dp, both side boxes grow to match.
        Row(
            modifier = Modifier.heightIn(min= 60.dp).height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Left spacer (equal to close button size)
             Box(
                modifier = Modifier
                 .width(64.dp)
                 .heightIn(min= 60.dp)
                 .fillMaxHeight(),
                 contentAlignment = Alignment.TopStart
        ) {
            // empty
        }

            // weight(1f) takes the width left after the two fixed boxes, for example 360 - 64 - 64
            // = 232dp on a 360dp-wide row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = AppTheme.paddings.padding16)
            ) {
                // Title
                Text(
                    text = config.title,
                    style = AppTheme.typography.label.medium,
                    color = AppTheme.colors.content.primary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                // description?
                config.description?.let {
                    // The description is drawn only when it is non-null; an empty string still
                    // adds its top padding.
                    Text(
                        text = it,
                        style = AppTheme.typography.body.small,
                        color = AppTheme.colors.content.tertiary,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = AppTheme.paddings.padding2)
                            .fillMaxWidth()
                    )
                }
            }

            // This box has the same 64dp width as the left spacer, and Alignment.Center keeps the
            // button in the middle of the stretched row height.
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .fillMaxHeight(),
            ) {
                GalrotixButton(
                    style = ButtonStyle.Ghost,
                    size = ButtonSize.Small,
                    shape = ChipShape.CircleChip(
                        iconPainter = rememberVectorPainter(AppTheme.icons.outlined.cross),

                    ),
                    modifier = Modifier.align(Alignment.Center),
                    onClick = onClose,
                )
            }

        }

        // The divider is drawn in every case, below the row.
        GalrotixDivider(
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
}

@Composable
fun SheetHeaderPreview(config: SheetHeaderConfig) {
    PassengerThemePreview {
        // The preview passes a no-op onClose, so tapping the close button does nothing here.
        GalrotixSheetHeader(
            config = config,
            onClose = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}
