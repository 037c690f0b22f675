/*
 * Calls a load-more callback from scroll events when the last visible item is within a threshold
 * of the list's end, but only while the public canLoadMore flag is true.
 */
package recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreListener(
    var visibleItemsThreshold: Int = 4,
    private val loadMoreFunction: (LoadMoreListener) -> Unit
) : RecyclerView.OnScrollListener() {
    var canLoadMore = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!canLoadMore) return
        val canLoadMore = when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.run {
                // With 20 items, last visible position 16 and threshold 4, 20 <= 20 fires the
                // callback.
                itemCount <= findLastVisibleItemPosition() + visibleItemsThreshold
            }
            is GridLayoutManager -> layoutManager.run {
                itemCount <= findLastVisibleItemPosition() + visibleItemsThreshold
            }
            else -> false
        }

        if (canLoadMore) {
            // This runs on every qualifying scroll, and passing this lets the callback clear
            // canLoadMore.
            this.loadMoreFunction.invoke(this)
        }
    }
}
