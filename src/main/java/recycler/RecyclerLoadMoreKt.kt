/*
 * Builds a LoadMoreListener, registers it on the RecyclerView and returns it so callers can toggle
 * canLoadMore.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addLoadMoreListener(
    visibleItemThreshold: Int = 4,
    loadMoreFunction: (LoadMoreListener) -> Unit
): LoadMoreListener {
    return LoadMoreListener(visibleItemThreshold, loadMoreFunction).also(::addOnScrollListener)
}
