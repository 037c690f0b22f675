/*
 * Pairs a value with the layout resource id that serves as its view type.
 */
package recycler

import androidx.annotation.LayoutRes

data class RecyclerItem<ITEM>(
    val item: ITEM,
    @get:LayoutRes
    val itemType: Int
)
