package app.transactions.ui

import androidx.compose.foundation.lazy.LazyListState

// True when the last visible item is at most three positions before the end.
fun LazyListState.getToEndOffset(itemCount: Int?): Boolean {
    // A null count or no visible items gives false. With 20 items, index 17 or later counts as
    // near the end.
    return itemCount?.let {
        layoutInfo.visibleItemsInfo.lastOrNull()?.let {
            it.index >= itemCount - 3
        }
    } ?: false
}
