/*
 * Lists the responses of one MockRule in a RecyclerView, marks the rule's default response, and
 * reports taps through onDefaultSelected with the tapped row's position. updateRules swaps in a
 * rule and redraws all rows; until it is first called, the list is empty.
 */
package renrinix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import midera.ResourceColors
import midera.ResourceIds
import midera.ResourceLayouts
import midera.model.MockResponse
import midera.model.MockRule

internal class ResponseRuleAdapter(val onDefaultSelected: (defaultPosition: Int) -> Unit) :
    RecyclerView.Adapter<ResponseRuleAdapter.ResponseViewHolder>() {

    private lateinit var rules: MockRule

    /**
     * Checks the lateinit rules first, so the adapter can be attached before any rule is set and
     * then reports zero rows.
     */
    override fun getItemCount(): Int = if (::rules.isInitialized) rules.responses.size else 0

    fun updateRules(rules: MockRule) {
        this.rules = rules
        // Redraws every row, since the new rule can change both the contents and the default
        // marker.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ResponseViewHolder, position: Int) {
        val responses = rules.responses
        val response = responses[position]
        val defaultResponsePosition = rules.defaultResponsePosition
        holder.bind(response, defaultResponsePosition == position, onDefaultSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceLayouts.midera_request_item, parent, false)
        return ResponseViewHolder(view)
    }

    class ResponseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(response: MockResponse, isDefault: Boolean, onSelected: (Int) -> Unit) {
            itemView.findViewById<TextView>(ResourceIds.title)!!.text = response.title
            itemView.findViewById<TextView>(ResourceIds.description)!!.text = response.toString()
            itemView.findViewById<View>(ResourceIds.midera_result_view)!!.apply {
                setOnClickListener {
                    // Reads the position at tap time rather than bind time, so the value stays
                    // current after rows move; it is NO_POSITION (-1) while the row has no adapter
                    // position.
                    onSelected(adapterPosition)
                }
                // Codes 200 to 299 get the success color (for example 204); any other code, such
                // as 404 or 500, gets the error color.
                setBackgroundColor(
                    if (response.code in 200..299) {
                        ContextCompat.getColor(itemView.context, ResourceColors.midera_success)
                    } else {
                        ContextCompat.getColor(itemView.context, ResourceColors.midera_error)
                    }
                )
                // Shows the marker only on the row whose position equals the rule's
                // defaultResponsePosition.
                itemView.findViewById<View>(ResourceIds.request_is_default)!!.visibility =
                    if (isDefault) View.VISIBLE else View.GONE
            }
        }

    }
}
