package recycler

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Links a layout and an item type to the action that fills a view with an item.
 */
data class RecyclerViewBinder<ITEM>(
    @get:LayoutRes
    val layoutId: Int,
    @get:LayoutRes
    val itemType: Int,
    val viewHolderAction: (view: View, item: ITEM) -> Unit
) {
    /**
     * Negative types cannot clash with layout resource IDs, which are positive.
     */
    companion object {
        // Loading items use item type -1
        fun forLoading(
            @LayoutRes layoutId: Int,
            viewHolderAction: (view: View, item: Any) -> Unit
        ) = RecyclerViewBinder(layoutId, -1, viewHolderAction)

        // Retry items use item type -2
        fun forRetry(
            @LayoutRes layoutId: Int,
            viewHolderAction: (view: View, item: Any) -> Unit
        ) = RecyclerViewBinder(layoutId, -2, viewHolderAction)
    }
}
