package app.ui

import androidx.compose.foundation.lazy.LazyListState

// True once the last visible item is within three items of the given offset.
fun LazyListState.getToEndOffset(offset: Int?): Boolean =
    offset?.let {
        // A null offset or no visible items gives false. For example, offset 20 is reached at
        // index 17.
        layoutInfo.visibleItemsInfo.lastOrNull()?.run { index >= offset - 3 } ?: false
    } ?: false
