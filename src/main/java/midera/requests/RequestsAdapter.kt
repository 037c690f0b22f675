/*
 * Shows pending network requests as a list, each row with its URL and its body read as UTF-8 text,
 * and reports a tapped row through the onRequestSelected callback. updateResults replaces the
 * whole backing list and redraws every row, and row identity comes from each request's requestId.
 */
package midera.requests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import midera.R
import midera.internal.request.PendingRequest
import okio.Buffer

internal class RequestsAdapter(val onRequestSelected: (PendingRequest) -> Unit) :
    RecyclerView.Adapter<RequestsAdapter.RequestViewHolder>() {

    /**
     * The adapter keeps its own list: updateResults copies entries in, so later changes to the
     * caller's list are not seen until the next update.
     */
    private val requests = mutableListOf<PendingRequest>()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = requests.size

    /**
     * With stable ids on, each requestId needs to be unique among the listed requests.
     */
    override fun getItemId(position: Int): Long = requests[position].requestId.toLong()

    fun updateResults(newList: List<PendingRequest>) {
        requests.clear()
        requests.addAll(newList)
        // A full redraw is used because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(requests[position], onRequestSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        return RequestViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.midera_request_item, parent, false)
        )
    }

    class RequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(request: PendingRequest, onResultSelected: (PendingRequest) -> Unit) {
            itemView.findViewById<TextView>(R.id.title)!!.text = request.request.url.toString()
            // The body is written into a fresh buffer on every bind; a request with no body leaves
            // the buffer empty, so the description is blank.
            val buffer = Buffer()
            request.request.body?.writeTo(buffer)
            itemView.findViewById<TextView>(R.id.description)!!.text = buffer.readUtf8()
            // The listener is set again on every bind so a recycled row reports the request it
            // currently shows.
            itemView.findViewById<View>(R.id.midera_result_view)!!.setOnClickListener {
                onResultClicked(onResultSelected, request, it)
            }
        }

        private fun onResultClicked(
            onResultSelected: (PendingRequest) -> Unit,
            request: PendingRequest,
            view: View
        ) {
            onResultSelected(request)
        }
    }
}
