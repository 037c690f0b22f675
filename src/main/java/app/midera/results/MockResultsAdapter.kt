/*
 * Shows mock responses in a RecyclerView: a fixed bypass row sits at position 0, followed by the
 * default responses and then the responses of each matched rule. Clicking a row calls
 * onBypassSelected or calls onResultSelected with the clicked response, and each result row is
 * colored by its status code.
 */
package app.midera.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrerex.midera.ui.mockpielist.requests.selection.MideraDetailFragment.DefaultResponseHolder
import midera.R
import midera.model.MatchedRules
import midera.model.MockResponse

internal class MockResultsAdapter(
    private val rules: MatchedRules,
    private val defaultResponses: DefaultResponseHolder,
    val onResultSelected: (MockResponse) -> Unit,
    //We need a single fixed item for bypass at the top.
    val onBypassSelected: () -> Unit
) : RecyclerView.Adapter<MockResultsAdapter.MockResultViewHolder>() {
    /**
     * Order is all default responses first, then each matched rule's responses flattened in rule
     * order.
     */
    private val items: List<MockResponse> =
        defaultResponses.defaultResponses + rules.matchedRules.map { it.responses }.flatten()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MockResultViewHolder =
        when (viewType) {
            -1 -> MockResultViewHolder.BypassViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.midera_bypass, parent, false)
            )
            else -> MockResultViewHolder.ResultViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.midera_result_item, parent, false)
            )
        }

    /**
     * The extra one is the bypass row, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = items.size + 1
    /**
     * View type -1 selects the bypass layout in onCreateViewHolder; every other position uses type
     * 0.
     */
    override fun getItemViewType(position: Int) = if (position == 0) -1 else 0
    /**
     * Result rows are offset by the bypass row, so position 3 binds items[2].
     */
    override fun onBindViewHolder(holder: MockResultViewHolder, position: Int) =
        when (holder) {
            is MockResultViewHolder.BypassViewHolder -> holder.bind(onBypassSelected)
            is MockResultViewHolder.ResultViewHolder -> holder.bind(items[position - 1], onResultSelected)
        }

    sealed class MockResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class ResultViewHolder(itemView: View) : MockResultViewHolder(itemView) {

            fun bind(mockResult: MockResponse, onResultSelected: (MockResponse) -> Unit): Unit = with(itemView) {
                findViewById<TextView>(R.id.title)!!.text = mockResult.title
                // The description shows the response's full toString output.
                findViewById<TextView>(R.id.description)!!.text = mockResult.toString()
                findViewById<View>(R.id.midera_result_view)!!.apply {
                    setOnClickListener { onResultSelected(mockResult) }
                    // Codes 200 through 299 keep a non-null value and get the success color;
                    // anything else, such as 302 or 404, maps to null and gets the error color.
                    when(mockResult.code) {
                        in 200..299 -> mockResult.code
                        else -> null
                    }.let {
                        setBackgroundColor(ContextCompat.getColor(itemView.context,
                            when (it) {
                                null -> R.color.midera_error
                                else -> R.color.midera_success
                            }))
                    }
                }
            }
        }

        class BypassViewHolder(itemView: View) : MockResultViewHolder(itemView) {

            fun bind(onBypassSelected: () -> Unit) = itemView.run {
                findViewById<View>(R.id.bypass_btn)!!.setOnClickListener { onBypassSelected() }
            }
        }
    }
}
