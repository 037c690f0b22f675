/*
 * Derives the scroll distance in pixels, assuming every item is itemSize pixels along the scroll
 * axis.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun LazyListState.scrollAmount(itemSize: Int): State<Int> {
    return remember(this, itemSize) {
        derivedStateOf {
            // Example: index 3, itemSize 50, offset 20 gives 170.
            firstVisibleItemIndex * itemSize + firstVisibleItemScrollOffset
        }
    }
}
