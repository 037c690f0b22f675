/*
 * Adapter that matches each RecyclerItem to the binder whose type equals its itemType; that type
 * serves as the view type and picks both the layout to inflate and the initializer that fills the
 * row.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are [RecyclerItem]s; each row is inflated and bound by the binder whose
 * type equals the row's item type.
 */
open class ItemDelegate<ITEM>(objects: List<RecyclerViewBinder<ITEM>>) :
    RecyclerView.Adapter<ItemDelegate.ViewHolder>() {

    constructor(vararg binders: RecyclerViewBinder<ITEM>) : this(binders.toList())

    /**
     * Open, so subclasses can supply binders other than the constructor's.
     */
    open val binderTypes: List<RecyclerViewBinder<ITEM>> = objects

    var items: List<RecyclerItem<out ITEM>> = emptyList()
        private set

    fun update(newItems: List<RecyclerItem<out ITEM>>) {
        items = newItems
        // Replaces the whole list, so every row is rebound without item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    /**
     * first throws NoSuchElementException when no binder has the type; with duplicates the
     * earliest wins.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(binderTypes.first { it.type == viewType }.layoutResId, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = items[position]
        binderTypes.first { it.type == row.itemType }.initializer(holder.itemView, row.item)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
