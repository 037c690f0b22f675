/*
 * Adapter that picks each row's layout by item class: the view type is the index of the first
 * added layout whose class matches, and binding uses that same layout's onBind.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are chosen by the item's class among the layouts added with
 * [addLayout].
 */
open class ItemListAdapter<T : Any> : RecyclerView.Adapter<ItemListAdapter.ViewHolder>() {
    open val items: MutableList<T> = mutableListOf()
    protected val layouts = mutableListOf<AdapterLayoutSpec<out T>>()

    fun addLayout(layout: AdapterLayoutSpec<out T>) {
        layouts.add(layout)
    }

    open fun setItemsAndNotify(newList: List<T>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The order of addLayout matters: a layout for a supertype added earlier catches subclass
     * items. No match gives -1, and layouts[-1] then throws in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        layouts.indexOfFirst { it.itemClass.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layouts[viewType].layoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The unchecked cast holds because the view type was picked by itemClass.isInstance for
        // items of this type.
        @Suppress("UNCHECKED_CAST")
        val layout = layouts[holder.itemViewType] as AdapterLayoutSpec<T>
        layout.onBind(holder.itemView, items[position], position)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
