/*
 * Drives a RecyclerView over a list of mixed item types. For each item it picks the registered
 * layout whose class equals the item's runtime class. A layout's hashCode serves as the view type:
 * getItemViewType produces it, onCreateViewHolder looks it up to inflate the row and store its
 * binding in the view tag, and the bind and recycle callbacks then run the layout's handlers.
 * Layouts must be added before items are shown.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import recycler.ItemListAdapter

open class EasyBindingAdapter<T : Any> : RecyclerView.Adapter<ItemListAdapter.ViewHolder>() {
    open val items: MutableList<T> = mutableListOf()
    /**
     * Searched in insertion order, so when two layouts share a class the first one added handles
     * it.
     */
    private val classHandlers = mutableListOf<BindingAdapterItemLayout<T, *>>()
    /**
     * Keyed by each layout's hashCode, which is the view type; a layout with an equal hash
     * replaces the earlier entry.
     */
    private val handlersByHash = mutableMapOf<Int, BindingAdapterItemLayout<T, *>>()
    /**
     * Position each holder was last bound at, read back in onViewRecycled to find the item the row
     * showed.
     */
    private val positionByHolder = mutableMapOf<ItemListAdapter.ViewHolder, Int>()

    override fun getItemViewType(position: Int): Int {
        // Throws NoSuchElementException when no layout was added for the item's exact class;
        // subclasses do not match.
        return this.handlersByHash.keys.first { key ->
            val any = this.classHandlers.first {
                it.clazz == items[position]::class
            }
            key == any.hashCode()
        }
    }

    /**
     * The caller must name the binding type the layout's factory builds, or the cast fails.
     */
    inline fun <reified V : ViewBinding> View.getViewBinding(): V = this.tag as V

    @JvmName("viewBindingOf")
    fun getViewBinding(view: View): ViewBinding = view.tag as ViewBinding

    @Suppress("UNCHECKED_CAST")
    fun <X : T> addLayout(layout: BindingAdapterItemLayout<X, *>) {
        val classHandler = layout as BindingAdapterItemLayout<T, *>
        classHandlers.add(classHandler)
        this.handlersByHash[classHandler.hashCode()] = classHandler
    }

    open fun setItems(newList: List<T>, diffResult: DiffUtil.DiffResult) {
        // Stored positions refer to the old list, so holders recycled after this get no onRecycled
        // call until bound again.
        positionByHolder.clear()
        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    open fun setItemsAndNotify(newList: List<T>) {
        positionByHolder.clear()
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    open override fun onBindViewHolder(holder: ItemListAdapter.ViewHolder, position: Int) {
        this.positionByHolder[holder] = position
        // The index passed is holder.adapterPosition, not the position argument.
        this.classHandlers.first {
            it.clazz == items[position]::class
        }.handler(holder.itemView, items[position], holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListAdapter.ViewHolder {
        // viewType comes from getItemViewType, which only returns keys of this map.
        val classHandler = this.handlersByHash[viewType]!!
        return ItemListAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                classHandler.layoutId,
                parent,
                false
            ) .apply {
                // Keeping the binding in the tag lets getViewBinding reach it on later binds.
                tag = classHandler.bindingFactory(this)
            },
        )
    }

    override fun onViewRecycled(holder: ItemListAdapter.ViewHolder) {
        super.onViewRecycled(holder)

        val position = positionByHolder[holder] ?: return

        // For example, a holder bound at 7 after the list shrinks to 5 items is skipped.
        if (position >= this.items.size)
            return

        this.classHandlers.first {
            it.clazz == items[position]::class
        }.onRecycled(holder.itemView, items[position])
    }
}
