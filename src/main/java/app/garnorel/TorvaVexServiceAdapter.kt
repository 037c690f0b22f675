/*
 * Shows a list of services where no item is selected until a caller passes an index, since
 * selectedIndex starts at -1. isLimited chooses whether the cell count is the caller's itemCount,
 * padded with placeholders, or just services.size. getItemViewType returns the empty type or one
 * of the three NEW_ types, and onCreateViewHolder inflates a separate layout and holder class for
 * each type. Both click handlers are fixed at construction and passed into every bound holder.
 * Unlike the horizontal adapter, updateAdapter takes the selected position directly rather than a
 * key.
 */
package app.garnorel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import garnorel.TorvaVexService

class TorvaVexServiceAdapter(
    private val onGuideClicked: (TorvaVexService) -> (Unit),
    private val onItemClicked: (Int, TorvaVexService) -> (Unit)
) : RecyclerView.Adapter<TorvaVexServiceViewHolder>() {

    init {
        setHasStableIds(true)
    }

    private var itemCount = 0

    private val services: MutableList<TorvaVexService> =
        mutableListOf()

    /**
     * -1 means no selection. selectedItem must not be read while it holds -1, or the lookup
     * throws.
     */
    private var selectedIndex: Int = -1

    private var isLimited = true


    /**
     * Example: 6 services with itemCount 4 gives 4 cells when limited and 6 when not. With
     * itemCount 8 and limited, the last 2 cells are placeholders.
     */
    override fun getItemCount(): Int {

        if (isLimited) {
            return itemCount
        }
        return services.size
    }

    /**
     * Positions past services have a null key, and null.hashCode() is 0, so placeholders share id
     * 0.
     */
    override fun getItemId(position: Int): Long {
        return services.getOrNull(position)?.key.hashCode().toLong()
    }

    /**
     * Example: 4 services with the second unavailable, selectedIndex 2 and itemCount 5 give types
     * 7, 5, 6, 7, 4.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            position >= services.size -> {
                return EMPTY_VIEW_TYPE
            }
            !services[position].isAvailable -> {
                NEW_UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE
            }
            services[position].isAvailable && position == selectedIndex -> {
                NEW_SELECTED_SERVICE_CATEGORY_VIEW_TYPE
            }
            else -> {
                NEW_UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE
            }
        }

    }

    val selectedItem: TorvaVexService
        get() {
            return services[selectedIndex]
        }

    val selectedItemPosition: Int
        get() {
            return selectedIndex
        }

    /**
     * With no previous selection (-1) there is no cell to refresh, so that notify is skipped.
     */
    fun setSelectedItem(position: Int) {
        val previousSelectedIndex = selectedIndex
        selectedIndex = position

        if (previousSelectedIndex != -1)
            notifyItemChanged(previousSelectedIndex)

        notifyItemChanged(selectedIndex)
    }

    /**
     * selectedService has no default and follows isLimited, so a caller omitting isLimited must
     * pass selectedService by name. The index is stored unchecked, and -1 clears the selection.
     */
    fun updateAdapter(
        items: List<TorvaVexService>,
        itemCount: Int,
        isLimited: Boolean = true,
        selectedService: Int
    ) {

        services.clear()
        services.addAll(items)

        this.itemCount = itemCount
        this.isLimited = isLimited

        // Taken as-is, so it must be -1 or a valid index into items for selectedItem to work.
        selectedIndex = selectedService

        notifyDataSetChanged()

    }

    /**
     * The holder's type decides what gets bound. Placeholders carry no service, since their
     * positions are at or beyond services.size.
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
            is TorvaVexServiceViewHolder.AltPriceGuideViewHolder -> {
                holder.bindView(services[position], onItemClicked, onGuideClicked)
            }
            is TorvaVexServiceViewHolder.CompactUnselectedViewHolder -> {
                holder.bindView(services[position], onItemClicked)
            }
            is TorvaVexServiceViewHolder.CompactUnavailableViewHolder -> {
                holder.bindView(services[position])
            }
            is TorvaVexServiceViewHolder.PlaceholderViewHolder -> Unit

        }
    }

    /**
     * Any view type not listed here, including EMPTY_VIEW_TYPE, falls to the placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorvaVexServiceViewHolder {

        return when (viewType) {
            SELECTED_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_selected, parent, false)
                TorvaVexServiceViewHolder.SelectedServiceViewHolder(view)
            }
            NEW_SELECTED_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_selected_new, parent, false)
                TorvaVexServiceViewHolder.AltPriceGuideViewHolder(view)
            }
            UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_un_selected, parent, false)
                TorvaVexServiceViewHolder.UnselectedServiceViewHolder(view)
            }
            NEW_UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_un_selected_new, parent, false)
                TorvaVexServiceViewHolder.CompactUnselectedViewHolder(view)
            }
            UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_un_available, parent, false)
                TorvaVexServiceViewHolder.UnavailableViewHolder(view)
            }
            NEW_UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_ride_preview_un_available_new, parent, false)
                TorvaVexServiceViewHolder.CompactUnavailableViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.item_ride_preview_empty, parent, false)
                TorvaVexServiceViewHolder.PlaceholderViewHolder(view)
            }
        }
    }

    /**
     * The unavailable type is 0 while the empty type is 4, so these values do not match
     * TorvaVexHorizontalServiceAdapter's constants.
     */
    companion object {
        const val SELECTED_SERVICE_CATEGORY_VIEW_TYPE: Int = 1
        const val UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE: Int = 2
        private const val UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE: Int = 0
        private const val NEW_UNAVAILABLE_SERVICE_CATEGORY_VIEW_TYPE: Int = 5
        private const val NEW_SELECTED_SERVICE_CATEGORY_VIEW_TYPE: Int = 6
        private const val NEW_UNSELECTED_SERVICE_CATEGORY_VIEW_TYPE: Int = 7
        const val EMPTY_VIEW_TYPE: Int = 4
    }
}
