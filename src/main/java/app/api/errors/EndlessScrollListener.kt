package app.api.errors

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * <h1>EndlessScrollListener</h1>
 * <p>
 * This class is a scroll listener for load more items whenever user almost scroll to last item.
 */
class EndlessScrollListener
/**
 * By calling this constructor get RecyclerView's LinearLayoutManager and call onLoadMore interface
 * whenever user almost scroll to last item.
 *
 * @param linearLayoutManager  Layout manager of your RecyclerView
 * @param onLoadMoreListener Interface for load more items
 */
(private val linearLayoutManager: LinearLayoutManager, private val onLoadMoreListener: OnLoadMoreListener) : RecyclerView.OnScrollListener() {
    // True if we are still waiting for the last set of data to load.
    private var isLoading = false
    // Once set, this is never cleared, so no further loads happen.
    private var isLastPageLoaded = false
    private var totalItemCount: Int = 0
    private var lastVisibleItem: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        totalItemCount = linearLayoutManager.itemCount
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        // Loads when the last visible item is within 3 of the end: with 20 items, from position
        // 17. An empty list gives position -1, and 0 <= 2 also triggers.
        if (!isLoading && !isLastPageLoaded && totalItemCount <= lastVisibleItem + 3) {
            onLoadMoreListener.onLoadMore()
            // Blocks repeat requests until loadFinished is called. If that call is skipped,
            // loading stops for good.
            isLoading = true
        }
    }

    fun lastPageLoaded() {
        this.isLastPageLoaded = true
    }

    fun loadFinished() {
        this.isLoading = false
    }

    /**
     * Interface of load more to pass the "onLoadMore" method.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
