/*
 * Shows a vertical list of service categories, where each row holds its own horizontal list of
 * services. updateAdapter replaces the categories, restores the last selected service and records
 * the largest service count, then triggers a full rebind. Each bind passes that count down, so
 * every row pads to the same number of cells, and passes the selected service so rows rebuilt
 * after scrolling keep their highlight. Clicks inside a row come back through onServiceSelected,
 * which stores the choice before forwarding it to onItemClicked.
 */
package app.garnorel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import garnorel.TorvaVexCategory
import garnorel.TorvaVexService

class TorvaVexCategoryAdapter(
    private val onGuideClicked: (TorvaVexService) -> (Unit)
) : RecyclerView.Adapter<TorvaVexCategoryViewHolder>() {

    /**
     * Largest services.size seen by updateAdapter; it is compared against, never reset. For
     * example, categories with 3, 5 and 2 services give 5, so the 3-service row shows 2
     * placeholder cells.
     */
    private var maxServiceCount = 0

    private val categories = mutableListOf<TorvaVexCategory>()

    private var selectedService: TorvaVexService? = null

    var onItemClicked: ((Int, TorvaVexService) -> (Unit))? = null

    override fun getItemCount() = categories.size

    /**
     * The position is the category row's position, as passed in by the row holder. Storing the
     * item first means later binds hand it back to the rows.
     */
    fun onServiceSelected(position: Int, item: TorvaVexService) {
        selectedService = item
        this.onItemClicked?.invoke(position, item)
    }

    fun updateAdapter(categories: List<TorvaVexCategory>, lastSelected: TorvaVexService?) {
        this.categories.clear()
        this.categories.addAll(categories)
        selectedService = lastSelected

        categories.forEach {

            if (it.services.size > maxServiceCount)
                maxServiceCount = it.services.size
        }

        // A full refresh, because the list is replaced wholesale and maxServiceCount may have
        // changed for every row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TorvaVexCategoryViewHolder, position: Int) {
        holder.bindView(categories[position], maxServiceCount, onGuideClicked,

            { itemPosition, item ->
                onServiceSelected(itemPosition, item)
            }, selectedService
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorvaVexCategoryViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_ride_preview_horizotal_service, parent, false)
        return TorvaVexCategoryViewHolder(view)
    }
}
