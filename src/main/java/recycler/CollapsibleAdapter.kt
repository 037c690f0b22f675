package recycler

import kotlin.reflect.KClass

/**
 * A list of headers, each followed by its rows: the items of [collapsibleClass] are headers, and a collapsed
 * header hides the rows after it, up to the next header. Headers start collapsed unless named as expanded.
 */
open class CollapsibleAdapter<T : Any>(private val collapsibleClass: KClass<out T>) : ItemListAdapter<T>() {
    private val allItems = mutableListOf<T>()
    private val expandedItems = mutableSetOf<T>()

    fun isItemCollapsed(item: T): Boolean = item !in expandedItems

    /** Expands a collapsed header, or collapses an expanded one. */
    fun toggle(item: T) {
        if (!expandedItems.remove(item)) expandedItems.add(item)
        showUncollapsed()
    }

    override fun setItemsAndNotify(newList: List<T>) = setItemsAndNotify(newList, emptyList())

    fun setItemsAndNotify(newList: List<T>, expanded: List<T>) {
        allItems.clear()
        allItems.addAll(newList)
        expandedItems.clear()
        expandedItems.addAll(expanded)
        showUncollapsed()
    }

    private fun showUncollapsed() {
        var hidden = false
        super.setItemsAndNotify(allItems.filter { item ->
            if (collapsibleClass.isInstance(item)) {
                hidden = isItemCollapsed(item)
                true
            } else {
                !hidden
            }
        })
    }
}
