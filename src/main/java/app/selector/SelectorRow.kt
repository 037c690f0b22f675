/*
 * Offers three SelectorRow overloads that feed into one layout. An ImageVector is turned into a
 * GalrotixIcon, and a GalrotixIcon is wrapped as a leading slot that draws a GalrotixIconButton.
 * The last overload arranges an optional fixed-width leading box, a weighted content box and an
 * optional trailing endSlot in a vertically centred row. A preview shows a row with a trailing
 * arrow button and a row without one.
 */
package app.selector

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galrotix.GalrotixIconButton
import app.galrotix.icon.GalrotixIcon
import app.galrotix.icon.toIcon
import app.theme.AppTheme
import app.ui.frame.PreviewText
import app.ui.frame.TextFrame
import app.ui.theme.PassengerTestThemePreview

/**
 * Converts the vector to a GalrotixIcon and delegates.
 */
@Composable
fun SelectorRow(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    endSlot: ContentSlot? = null,
    content: @Composable () -> Unit
) = SelectorRow(
    modifier = modifier,
    icon = icon?.toIcon(),
    endSlot = endSlot,
    content = content
)

/**
 * When icon is null, leading is passed as null, so no 64dp box is reserved and the content starts
 * at the row's edge.
 */
@Composable
fun SelectorRow(
    modifier: Modifier = Modifier,
    icon: GalrotixIcon? = null,
    endSlot: ContentSlot? = null,
    content: @Composable () -> Unit
) = SelectorRow(
    modifier = modifier,
    leading = if (icon != null) {
        { GalrotixIconButton(icon = icon) }
    } else null,
    endSlot = endSlot,
    content = content
)

/**
 * Both other overloads end up here, so this is the only place the row layout is defined.
 */
@Composable
fun SelectorRow(
    modifier: Modifier = Modifier,
    leading: (@Composable () -> Unit)? = null,
    endSlot: ContentSlot? = null,
    content: @Composable () -> Unit
) {
    // heightIn sets only a minimum, so taller content such as a title plus description makes the
    // row grow past 76dp.
    Row(
        modifier = modifier.heightIn(min = 76.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading icon with a fixed width
        if (leading != null) {
            Box(
                modifier = Modifier.width(64.dp),
                contentAlignment = Alignment.Center
            ) {
                // A leading slot is always given 64dp of width, whatever its size, so content
                // boxes line up across rows that have icons.
                leading()
            }
        }

        // Center content takes remaining space
        Box(
            modifier = Modifier.weight(1f).padding(
                vertical = AppTheme.paddings.padding12
            )
        ) {
            // weight is measured after the unweighted leading and end boxes, so the content gets
            // what is left once the trailing slot has taken its own width.
            content()
        }

        // Trailing widget
        if (endSlot != null) {
            Box(contentAlignment = Alignment.Center) {
                // The trailing box has no fixed width, so it is as wide as endSlot's content
                // measures.
                endSlot.content()
            }
        }
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun SelectorRowPreview(modifier: Modifier = Modifier) {
    PassengerTestThemePreview {
        Column {
            // Passing an ImageVector goes through all three overloads.
            SelectorRow(
                icon = Icons.Default.Person,
                endSlot = ContentSlot.CustomContentSlot {
                    // The trailing button is set to 32dp and its click does nothing, since it is
                    // only for display.
                    GalrotixIconButton(
                        modifier = Modifier.size(32.dp),
                        icon = Icons.Default.KeyboardArrowRight.toIcon(),
                        onClick = {}
                    )
                }
            ) {
                TextFrame(PreviewText.TitleAndDescription("Sam Example", "1 Sample Road, Example Park"))
            }
            // The icon is converted with toIcon here, so this call starts at the GalrotixIcon
            // overload.
            SelectorRow(
                icon = Icons.Default.FavoriteBorder.toIcon()
            ) {
                TextFrame(PreviewText.JustTitle("Sam Example"))
            }
        }
    }
}
