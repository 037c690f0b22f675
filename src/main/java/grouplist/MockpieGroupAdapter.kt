/*
 * Shows a list of group names, one row per name, and passes the tapped group to the callback given
 * at construction. updateRules replaces the whole list and redraws every row. Each bound row shows
 * the name's value as its title and sends taps on its result view to the callback.
 */
package grouplist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import midera.ResourceIds
import midera.ResourceLayouts
import midera.model.GroupName

/**
 * RecyclerView adapter for the list of rule groups.
 */
class MockpieGroupAdapter(
    val onGroupSelected: (GroupName) -> Unit
) : RecyclerView.Adapter<MockpieGroupAdapter.GroupViewHolder>() {

    /**
     * The adapter's own copy of the names, so later changes to the list passed to updateRules do
     * not alter it.
     */
    private val groups = mutableListOf<GroupName>()

    fun updateRules(groups: List<GroupName>) {
        // Clearing first makes this a replacement, not an append; an empty list leaves no rows.
        this.groups.clear()
        this.groups.addAll(groups)
        // Redraws every row, because no finer change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // Not attached to the parent here; RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(ResourceLayouts.midera_request_item, parent, false)
        return GroupViewHolder(v)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // Reused holders are bound again, which replaces the listener with one for this position's
        // group.
        holder.bind(groups[position], onGroupSelected)
    }

    override fun getItemCount(): Int = groups.size

    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(group: GroupName, onSelected: (GroupName) -> Unit) {
            // Both views must be in the inflated layout; if one is missing, the !! throws.
            itemView.findViewById<TextView>(ResourceIds.title)!!.text = group.value
            itemView.findViewById<View>(ResourceIds.midera_result_view)!!.setOnClickListener {
                onSelected(group)
            }
        }
    }
}
