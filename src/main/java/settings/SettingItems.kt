/*
 * Compose pieces for a settings list: a generic clickable row and a thin divider. The row has a
 * leading icon, a title and an optional trailing icon, and it passes its value back when tapped.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getButtonBorder
import app.ui.theme.getMediumTitle
import app.ui.theme.getSeparator

/**
 * Renders a sample row in the preview theme, with no tint and a click handler that does nothing.
 */
@Preview
@Composable
fun SettingItemPreview() {
    PassengerPreview {
        SettingItem(
            startIconPainter = painterResource(id = R.drawable.ic_passenger), title = "Title",
            endIconPainter = painterResource(id = R.drawable.ic_arrow_left),
            iconTint = null,
            onItemClicked = {

            }, value = "String"
        )
    }
}

/**
 * The value is handed to onItemClicked unchanged, so one handler can tell several rows apart. A
 * non-null iconTint colours both the leading icon and the title.
 */
@Composable
fun <T> SettingItem(
    startIconPainter: Painter,
    title: String,
    endIconPainter: Painter?,
    iconTint: Color?,
    onItemClicked: (T) -> Unit,
    value: T,
    modifier: Modifier = Modifier,
) {
    // The order matters. The outer 4 dp margin lies outside the clip and the click area, the clip
    // keeps the ripple inside the medium shape, and the 12 dp inner padding stays inside the
    // tappable area.
    val itemModifier = modifier
        .padding(4.dp)
        .clip(MaterialTheme.shapes.medium)
        .clickable { onItemClicked(value) }
        .padding(12.dp)

    Row(
        modifier = itemModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a tint, Icon falls back to its default tint taken from the current content
        // colour.
        if (iconTint != null) {
            Icon(
                painter = startIconPainter,
                contentDescription = title,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
        } else {
            Icon(
                painter = startIconPainter,
                contentDescription = title,
                modifier = Modifier.size(24.dp)
            )
        }
        Space(16.dp)
        val titleStyle = getMediumTitle(MaterialTheme.typography)
        // The title matches the icon tint when there is one, otherwise it uses the theme's button
        // border colour.
        val titleColor = iconTint ?: getButtonBorder(MaterialTheme.colors)
        Text(text = title, style = titleStyle.copy(color = titleColor))
        // The weighted spacer takes the free width and pushes the trailing icon to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // The trailing icon gets no tint argument, so it keeps Icon's default tint whatever
        // iconTint is.
        endIconPainter?.let {
            Icon(
                painter = it, contentDescription = title,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * Draws a 1 dp separator line across the full width, inset 16 dp on each side.
 */
@Composable
fun SettingSpacer() {
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(getSeparator(MaterialTheme.colors))
    )
}
