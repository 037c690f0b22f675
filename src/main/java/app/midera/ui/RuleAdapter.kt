/*
 * Shows a list of MockRule items in a RecyclerView. updateRules swaps in a whole new list and
 * redraws, each row is inflated from one layout and filled by RuleViewHolder, and a tap on a row's
 * result view hands that row's rule to the callback given at construction.
 */
package app.midera.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import midera.ResourceIds
import midera.ResourceLayouts
import midera.model.MockRule

/**
 * RecyclerView adapter for rule list.
 */
class RuleAdapter(
    val onRuleSelected: (MockRule) -> Unit
) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {

    /**
     * The adapter's own list: updateRules copies callers' items into it, so later changes to their
     * list are not seen until updateRules runs again.
     */
    private val rules = mutableListOf<MockRule>()

    fun updateRules(rules: List<MockRule>) {
        this.rules.clear()
        this.rules.addAll(rules)
        // Every row is redrawn because the list is replaced wholesale, with no per-item diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(ResourceLayouts.midera_request_item, parent, false)
        return RuleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bind(rules[position], onRuleSelected)
    }

    override fun getItemCount(): Int = rules.size

    class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(rule: MockRule, onSelected: (MockRule) -> Unit) {
            itemView.findViewById<TextView>(ResourceIds.title)!!.text = rule.title
            // For example, an enabled rule with 2 matchers and 1 response reads "Enabled: true, 2
            // matchers ,1 responses".
            itemView.findViewById<TextView>(ResourceIds.description)!!.text =
                "Enabled: ${rule.enabled}, "+"${rule.matchers.size} matchers ," + "${rule.responses.size} responses"

            // The listener is set again on each bind, so a recycled row reports the rule it shows
            // now; each !! throws if the layout lacks that id.
            itemView.findViewById<View>(ResourceIds.midera_result_view)!!.setOnClickListener {
                onSelected(rule)
            }
        }
    }
}
