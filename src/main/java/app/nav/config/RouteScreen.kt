/*
 * Lays out a route's text in a padded column. The RouteType variant is first mapped to a nullable
 * title and a nullable description, and each string that is present becomes a Text. Whether a
 * title is present also sets how the description looks.
 */
package app.nav.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources8.StringResources
import app.theme.AppTheme

@Composable
fun RouteContent(
    type: RouteType,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = AppTheme.paddings.padding8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // AddType reads its title from a string resource; Standard has no title, so only its
        // description shows.
        val title = when (type) {
            is RouteType.WithTitle -> type.title
            is RouteType.AddType -> stringResource(StringResources.add_destination)
            is RouteType.Standard -> null
        }
        val description = when (type) {
            is RouteType.Standard -> type.description
            is RouteType.WithTitle -> type.description
            is RouteType.AddType -> null
        }

        if (title != null) {
            Text(
                text = title,
                style = AppTheme.typography.label.medium,
            )

            // The 2dp gap follows any title, so AddType, which has no description, still leaves it
            // below.
            Spacer(modifier = Modifier.height(2.dp))
        }

        if (description != null) {
            Text(
                text = description,
                color = if (title == null) AppTheme.colors.content.secondary else AppTheme.colors.content.tertiary,
                style = if (title == null) AppTheme.typography.body.medium else AppTheme.typography.body.small,
            )
        }
    }
}
