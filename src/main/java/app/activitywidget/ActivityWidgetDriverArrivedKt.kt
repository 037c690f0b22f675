/*
 * Draws a full-width notice row in the information colour with a bottom-clipped shape. The row
 * holds a centred title text followed by a 24dp left-arrow icon, both tinted with the inverse
 * colour. The caller's modifier comes first in the chain, so its settings apply outside this
 * component's own spacing and background.
 */
package app.activitywidget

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.theme.bottomClippedRectangle
import app.ui.theme.getCardTitle
import app.ui.theme.getInformation
import app.ui.theme.getInverse

@Composable
fun ActivityWidgetDriverArrived(
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The 8dp top padding comes before background, so it leaves an
    // uncoloured gap above the shape. The 68dp/10dp padding after background insets the content
    // inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(
                color = MaterialTheme.colors.getInformation(),
                shape = MaterialTheme.shapes.bottomClippedRectangle
            ).padding(horizontal = 68.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val textStringResource = stringResource(StringResources.activity_widget_driver_arrived)
        Text(
            text = textStringResource,
            color = MaterialTheme.colors.getInverse(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.getCardTitle()
        )
        // The icon's contentDescription reuses the same string the Text shows, so accessibility
        // services read the same message for the icon.
        Icon(
            painter = painterResource(id = DrawableResources.ic_arrow_left_small_new),
            contentDescription = stringResource(StringResources.activity_widget_driver_arrived),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.getInverse()
        )
    }
}
