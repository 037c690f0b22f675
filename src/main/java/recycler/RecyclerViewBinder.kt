/*
 * Ties a layout resource and a view type to a View-scoped bind function for items of one type.
 */
package recycler

import android.view.View
import androidx.annotation.LayoutRes

data class RecyclerViewBinder<ITEM>(
    @get:LayoutRes
    val layoutResId: Int,
    @get:LayoutRes
    val type: Int,
    val initializer: View.(item: ITEM) -> Unit
) {
    /**
     * The fixed negative types cannot collide with real layout resource ids, which are positive.
     */
    companion object {
        // Loading items use item type -1
        fun forLoading(
            @LayoutRes layoutResId: Int,
            onBind: View.(item: Any) -> Unit
        ) = RecyclerViewBinder(layoutResId, -1, onBind)

        // Retry items use item type -2
        fun forRetry(
            @LayoutRes layoutResId: Int,
            onBind: View.(item: Any) -> Unit
        ) = RecyclerViewBinder(layoutResId, -2, onBind)
    }
}
