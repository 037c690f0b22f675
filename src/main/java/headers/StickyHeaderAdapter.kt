package headers

import android.view.View
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import kotlin.reflect.KClass

/**
 * An [ItemListAdapter] whose items of [headerClass] start the sections; a header view is filled by
 * the layout added for the header item's class.
 */
abstract class StickyHeaderAdapter<T : Any>(private val headerClass: KClass<out T>) : ItemListAdapter<T>(), StickyHeaders {

    override fun isHeader(itemPosition: Int): Boolean = headerClass.isInstance(items[itemPosition])

    override fun getHeaderPositionForItem(itemPosition: Int): Int =
        (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: RecyclerViewNoPosition

    override fun bindHeaderData(header: View, headerPosition: Int) {
        @Suppress("UNCHECKED_CAST")
        val layout = layouts[getItemViewType(headerPosition)] as AdapterLayoutSpec<T>
        layout.onBind(header, items[headerPosition], headerPosition)
    }

    private companion object {
        const val RecyclerViewNoPosition = -1
    }
}
