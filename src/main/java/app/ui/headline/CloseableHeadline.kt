/*
 * Draws a header row with a title centered in a box at least 54 dp tall and a small, ghost-style
 * circular close button at the end edge that calls onCloseClicked.
 */
package app.ui.headline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.galrotix.ChipShape
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.GalrotixButton
import app.theme.AppTheme
import app.theme.getContentPrimary

@Composable
fun GalrotixHeadline(
    title: String,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    // Both children set their own alignment, so contentAlignment TopStart affects neither of them;
    // the minimum height still lets the row grow for taller text.
    Box(modifier = modifier.heightIn(min = 54.dp), contentAlignment = Alignment.TopStart) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = AppTheme.typography.label.medium.getContentPrimary()
        )
        GalrotixButton(
            ButtonStyle.Ghost,
            ButtonSize.Small,
            ChipShape.CircleChip(rememberVectorPainter(AppTheme.icons.outlined.cross)),
            Modifier.align(Alignment.CenterEnd),
            onClick = onCloseClicked
        )
    }
}
