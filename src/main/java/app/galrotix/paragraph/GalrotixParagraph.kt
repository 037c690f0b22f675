/*
 * Lays out an optional heading and an optional body text in a padded column, taking the column's
 * horizontal alignment and each text's alignment from the config's layout. The preview composable
 * wraps the same layout in the preview theme at full width.
 */
package app.galrotix.paragraph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.theme.PassengerThemePreview
import androidx.compose.material.Text

@Composable
fun GalrotixParagraph(
    config: GalrotixParagraphConfig,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            horizontal = AppTheme.paddings.padding20,
            vertical = AppTheme.paddings.padding8,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = config.layout.horizontalAlignment,
    ) {
        // A null title emits nothing, so with both texts null only the padded, empty column
        // remains.
        config.title?.let {
            Text(
                text = it,
                textAlign = config.layout.textAlign,
                style = AppTheme.typography.headline.small,
            )
        }
        config.description?.let {
            // The 8dp gap belongs to the description, so it still appears when the title is null
            // and never trails a title shown alone.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = it,
                textAlign = config.layout.textAlign,
                style = AppTheme.typography.body.medium,
            )
        }
    }
}

@Composable
fun GalrotixParagraphPreview(config: GalrotixParagraphConfig) {
    PassengerThemePreview {
        GalrotixParagraph(
            config = config,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
