/*
 * Places the empty-transactions message in a lazy list as an item spanning the list's full width.
 */
package app.transactions.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.EmptyItemContent() {
    EmptyItem(
        Modifier
            .fillParentMaxWidth()
    )
}
