/*
 * Draws an information banner: a full-width row with rounded corners and a warning-colored
 * background, holding an info icon and a message. The caller's modifier is applied before the
 * width, clip and background, so any padding it adds sits outside the colored area.
 */
package app.payer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources7.DrawableResources
import app.ui.theme.getSecondaryWarning
import app.ui.theme.getTitleTertiary

@Composable
fun PeykInsurance(content: String, modifier: Modifier) {
    // clip comes before background so the warning color is painted inside the rounded theme shape
    // rather than as a plain rectangle.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(getSecondaryWarning(MaterialTheme.colors)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The message doubles as the icon's content description. The icon's 16dp top and bottom
        // padding matches the text's, so both share the same vertical inset.
        Icon(
            painter = painterResource(DrawableResources.ic_info_circle_new),
            contentDescription = content,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                .size(24.dp, 24.dp)
        )
        // The text sets no line limit, so a long message wraps and the row grows taller while the
        // icon stays vertically centered.
        Text(
            text = content,
            modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
            style = MaterialTheme.typography.getTitleTertiary()
        )
    }
}
