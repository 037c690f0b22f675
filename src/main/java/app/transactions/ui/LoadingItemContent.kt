/*
 * Shows the shared loading indicator as a lazy-list item, padded 16 dp on every side and stretched
 * to the width of the enclosing list.
 */
package app.transactions.ui

import app.ui.common.LoadingProgressIndicator
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.LoadingItemContent() {
    LoadingProgressIndicator(
        Modifier
            .padding(16.dp)
            .fillParentMaxWidth());
}
