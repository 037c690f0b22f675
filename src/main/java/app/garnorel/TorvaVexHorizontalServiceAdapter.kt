/*
 * Renders one category's services as a horizontal list padded with placeholders up to a
 * caller-given itemCount. The view type for each position depends on whether the position falls
 * beyond the services, whether the service is available and whether it matches selectedIndex.
 * updateAdapter sets the selection from a service key and falls back to the first item.
 * setSelectedItem refreshes only the old and new positions, so they rebind with the new type. Item
 * ids come from key hashes, and stable ids are enabled.
 */
package app.garnorel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import garnorel.TorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

class TorvaVexHorizontalServiceAdapter(
    private val onGuideClicked: (TorvaVexService) -> (Unit)
) : RecyclerView.Adapter<TorvaVexServiceViewHolder>() {

    init {
        setHasStableIds(true)
    }

    private val services: MutableList<TorvaVexService> = mutableListOf()

    var onItemClicked: ((Int, TorvaVexService) -> (Unit))? = null

    /**
     * Index into services, starting at 0, so the first item counts as selected until told
     * otherwise.
     */
    private var selectedIndex: Int = 0

    private var previousSelectedIndex: Int = 0

    // May exceed services.size; the extra positions are shown as empty placeholders
    private var itemCount = 0

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * A position with no service has a null key, and null.hashCode() is 0, so every placeholder
     * reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return services.getOrNull(position)?.key.hashCode().toLong()
    }

    /**
     * Unavailability is checked before selection, so an unavailable service at selectedIndex still
     * gets the unavailable type. Example: 3 available services, itemCount 5 and selectedIndex 1
     * give types 2, 1, 2, 3, 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position >= services.size -> {
                return EMPTY_VIEW_TYPE
            }
            !services[position].isAvailable -> {
                UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE
            }
            services[position].isAvailable && position == selectedIndex -> {
                SELECTED_SERVICE_CATEGORY_VIEW_TYPE
            }
            else -> {
                UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE
            }
        }
    }

    /**
     * Throws if services is empty, because selectedIndex then still points at 0.
     */
    val selectedItem: TorvaVexService
        get() {
            return services[selectedIndex]
        }

    val selectedItemPosition: Int
        get() {
            return selectedIndex
        }

    /**
     * Both positions are notified, so the old cell changes to the unselected type and the new one
     * to the selected type. RecyclerView creates or reuses a holder of the matching layout for
     * each.
     */
    fun setSelectedItem(position: Int) {
        previousSelectedIndex = selectedIndex
        selectedIndex = position
        notifyItemChanged(previousSelectedIndex)
        notifyItemChanged(selectedIndex)
    }

    fun updateAdapter(
        items: List<TorvaVexService>,
        lastSelectedService: TorvaVexServiceKey?,
        itemCount: Int
    ) {
        services.clear()
        services.addAll(items)

        // Used as given. A value below items.size shows only the first itemCount services.
        this.itemCount = itemCount

        // A null key gives 0. A key that matches no service gives -1 from indexOfFirst, which the
        // next check turns into 0. For example, a key matching the third service gives 2.
        selectedIndex = lastSelectedService?.let {
            services.indexOfFirst { it.key == lastSelectedService }
        } ?: 0

        if (selectedIndex == -1)
            selectedIndex = 0

        notifyDataSetChanged()
    }

    /**
     * The local selectedIndex shadows the field. If the key is not found, the field keeps its old
     * value, but a full refresh still happens because -1 differs from it.
     */
    fun updateSelectedItemKey(torvaVexServiceKey: TorvaVexServiceKey) {

        val selectedIndex =
            services.indexOfFirst { it.key == torvaVexServiceKey }

        if (selectedIndex != this.selectedIndex) {
            if (selectedIndex != -1) this.selectedIndex = selectedIndex
            notifyDataSetChanged()
        }

    }

    /**
     * Indexing services is in range here, because the three bound types only come from positions
     * below services.size. Placeholders fall to else and get no data.
     */
    override fun onBindViewHolder(holder: TorvaVexServiceViewHolder, position: Int) {

        when (holder) {
            is TorvaVexServiceViewHolder.SelectedServiceViewHolder -> {
                holder.bindView(services[position], onItemClicked, onGuideClicked)
            }
            is TorvaVexServiceViewHolder.UnavailableViewHolder -> {
                holder.bindView(services[position])
            }
            is TorvaVexServiceViewHolder.UnselectedServiceViewHolder -> {
                holder.bindView(services[position], onItemClicked)
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorvaVexServiceViewHolder {
        return when (viewType) {
            SELECTED_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_selected, parent, false)
                TorvaVexServiceViewHolder.SelectedServiceViewHolder(view)
            }
            UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_un_selected, parent, false)
                TorvaVexServiceViewHolder.UnselectedServiceViewHolder(view)
            }
            UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_un_available, parent, false)
                TorvaVexServiceViewHolder.UnavailableViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.item_ride_preview_empty, parent, false)
                TorvaVexServiceViewHolder.PlaceholderViewHolder(view)
            }
        }
    }

    /**
     * These are the ints returned by getItemViewType and matched in onCreateViewHolder. Each must
     * be distinct.
     */
    companion object {
          const val SELECTED_SERVICE_CATEGORY_VIEW_TYPE: Int = 1
          const val UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE: Int = 2
          const val UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE: Int = 0
          const val EMPTY_VIEW_TYPE: Int = 3
    }
}
