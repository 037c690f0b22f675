/*
 * Adapter for paged rows plus an optional trailing footer row. The footer binder is kept apart
 * from the items and counted as one extra row at position items.size. Its type picks the footer's
 * layout and initializer, while item rows are matched to binders by itemType.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are [RecyclerItem]s bound by [binders], followed by at most one footer
 * row: the loading row while the next page loads, or the retry row after loading failed; [update]
 * drops the footer.
 */
open class PaginatedAdapter<ITEM>(
    private val binders: List<RecyclerViewBinder<ITEM>>,
    private val loadingBinder: RecyclerViewBinder<Any>,
    private val retryBinder: RecyclerViewBinder<Any>
) : RecyclerView.Adapter<PaginatedAdapter.ViewHolder>() {

    var items: List<RecyclerItem<out ITEM>> = emptyList()
        private set

    /**
     * Null means no footer row; otherwise it holds loadingBinder or retryBinder.
     */
    private var footer: RecyclerViewBinder<Any>? = null

    fun update(
        newItems: List<RecyclerItem<out ITEM>>,
        animateRemoval: Boolean = true,
        animateInsertion: Boolean = true
    ) {
        // New rows end the page load: the footer row goes with the old rows.
        val oldSize = itemCount
        items = newItems
        footer = null
        if (animateRemoval || animateInsertion) {
            // Every old row, footer included, is reported removed and every new row inserted, a
            // full swap; e.g. 10 rows plus a footer going to 15 rows reports 11 removed and 15
            // inserted.
            notifyItemRangeRemoved(0, oldSize)
            notifyItemRangeInserted(0, newItems.size)
        } else {
            notifyDataSetChanged()
        }
    }

    fun showLoading() = setFooter(loadingBinder)

    fun showRetry() = setFooter(retryBinder)

    fun hideAll() = setFooter(null)

    private fun setFooter(binder: RecyclerViewBinder<Any>?) {
        val old = footer
        footer = binder
        when {
            // The footer sits at position items.size. Adding one inserts there, clearing removes
            // it, and swapping loading for retry changes it in place; setting the same footer
            // again notifies nothing.
            old == null && binder != null -> notifyItemInserted(items.size)
            old != null && binder == null -> notifyItemRemoved(items.size)
            old != binder -> notifyItemChanged(items.size)
        }
    }

    override fun getItemCount(): Int = items.size + if (footer == null) 0 else 1

    override fun getItemViewType(position: Int): Int =
        if (position < items.size) items[position].itemType else footer!!.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Footer types are checked first, so a row binder sharing a footer's type would get the
        // footer layout.
        val layoutResId = when (viewType) {
            loadingBinder.type -> loadingBinder.layoutResId
            retryBinder.type -> retryBinder.layoutResId
            else -> binders.first { it.type == viewType }.layoutResId
        }
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position < items.size) {
            val row = items[position]
            binders.first { it.type == row.itemType }.initializer(holder.itemView, row.item)
        } else {
            footer!!.initializer(holder.itemView, Unit)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
