/*
 * Previews the search result shown when a search finds nothing.
 */
package app.home.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val SearchNotFoundResultPreview: @Composable ColumnScope.() -> Unit = {
    NotFoundSearchResult()
}
