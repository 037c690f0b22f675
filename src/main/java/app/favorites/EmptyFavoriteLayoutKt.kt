/*
 * Shows a centered placeholder image and an empty-list message for when there are no favorites to
 * show. It is an extension on ColumnScope because it needs the parent column to size it.
 */
package app.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources6.DrawableIds
import app.resources6.StringIds

@Composable
fun ColumnScope.EmptyFavoriteLayout() {
    // weight(1f) takes the height the parent column has left, and fillMaxWidth spans its width, so
    // the centered content sits in the middle of the free area rather than at the top.
    Box(
        modifier = Modifier.weight(1.0f).fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The image and message are stacked and centered on the same horizontal axis.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(DrawableIds.ic_empty_favorite_list),
                contentDescription = null,
                modifier = Modifier.size(width = 90.dp, height = 150.dp)
            )
            Text(
                stringResource(StringIds.favorite_list_empty_error_text),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
