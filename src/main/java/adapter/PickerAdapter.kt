package adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import prebook.R

/**
 * One wheel of the prebook date picker: labelled values, the one at the wheel's centre is the chosen one and is shown
 * bold.
 */
class PickerAdapter : RecyclerView.Adapter<PickerAdapter.ViewHolder>() {
    var items: List<Pair<String, Any>> = emptyList()
        private set
    var centerPos: Int = 0
        private set
    private var onCenterPositionChanged: ((Int) -> Unit)? = null

    fun setOnCenterPositionChanged(listener: (Int) -> Unit) {
        onCenterPositionChanged = listener
    }

    fun updateCenterPosition(position: Int) {
        if (position == centerPos || position !in items.indices) return
        centerPos = position
        notifyDataSetChanged()
        onCenterPositionChanged?.invoke(position)
    }

    /**
     * Replaces the values; the centred value stays chosen when the new list still holds it, else the first one is.
     * Returns the position to scroll to.
     */
    fun updateAdapter(newItems: List<Pair<String, Any>>): Int {
        val centerValue = items.getOrNull(centerPos)?.second
        items = newItems
        centerPos = newItems.indexOfFirst { it.second == centerValue }.coerceAtLeast(0)
        notifyDataSetChanged()
        return centerPos
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_prebook_picker, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.label.text = items[position].first
        holder.label.setTypeface(null, if (position == centerPos) Typeface.BOLD else Typeface.NORMAL)
    }

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
