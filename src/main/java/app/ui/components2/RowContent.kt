/*
 * Defines the small composables a selector row can draw after its text. GalrotixSelectorRow takes
 * one RowContent as trailingContent and calls its Content() inside the trailing lambda. Objects
 * cover fixed visuals. The data classes carry the value they draw, so instances with equal fields
 * compare equal.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import app.badge.Badge
import app.badge.BadgeColor
import app.badge.BadgeContent
import app.badge.BadgeType
import app.theme.AppTheme
import app.ui.space.Space

/**
 * Each implementation composes the piece that GalrotixSelectorRow places in the leading slot.
 */
interface RowContent {

    @Composable
    fun Content()

    /**
     * This is the default trailingContent of GalrotixSelectorRow, and it draws only a padding20
     * gap with no text or image.
     */
    object SpacerContent : RowContent {

        @Composable
        override fun Content() {
            Space(AppTheme.paddings.padding20)
        }

    }

    data class Value(val title: String) : RowContent {

        @Composable
        override fun Content() {
            // The start padding separates the value from the row text, and the text uses the
            // tertiary content color.
            Text(
                text = title,
                modifier = Modifier.padding(start = AppTheme.paddings.padding20),
                color = AppTheme.colors.content.tertiary,
                style = AppTheme.typography.body.medium
            )
        }

    }

    object BadgeContent : RowContent {

        @Composable
        override fun Content() {
            // The dot badge gets no start padding, unlike NumeralBadge.
            Badge(BadgeContent(BadgeType.Dot, BadgeColor.Red))
        }

    }

    data class NumeralBadge(val number: Int) : RowContent {

        @Composable
        override fun Content() {
            // The number is passed unchanged to BadgeType.Numeral and is not bounded here.
            Badge(BadgeContent(BadgeType.Numeral(number), BadgeColor.Red), Modifier.padding(start = AppTheme.paddings.padding20))
        }

    }

    /**
     * Item showing a tinted icon clipped to a pill shape.
     *
     * @param painter it's drawable painter
     */
    data class Icon(val painter: Painter, val tint: Color) : RowContent {

        @Composable
        override fun Content() {
            // With a null contentDescription the image is treated as decorative. Because clip
            // comes before padding, the pill shape covers the padded area.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .clip(AppTheme.shapes.pill)
                    .padding(AppTheme.paddings.padding10),
                colorFilter = ColorFilter.tint(tint)
            )
        }

    }

}
