/*
 * Binds one category row by building a fresh horizontal service adapter on every bind and loading
 * it with the category's services, the selected service key and the shared padded cell count. A
 * click inside the inner list reports the outer row's adapterPosition with the clicked service,
 * then moves the inner highlight. selectedItem and selectedView read back from whichever inner
 * adapter is currently attached to the row, so they are only meaningful after bindView has run.
 */
package app.garnorel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TorvaVexHorizontalServiceBinding
import app.util2.taggedHolder
import garnorel.TorvaVexCategory
import garnorel.TorvaVexService

class TorvaVexCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindView(
        torvaVexCategory: TorvaVexCategory,
        maxServiceCount: Int,
        onGuideClicked: (TorvaVexService) -> Unit,
        onItemClicked: ((Int, TorvaVexService) -> Unit)?,
        selectedService: TorvaVexService?
    ) {
        val binding = itemView.taggedHolder { TorvaVexHorizontalServiceBinding.bind(itemView) }
        val adapter = TorvaVexHorizontalServiceAdapter(
            onGuideClicked = { onGuideClicked(it) }
        )
        binding.torvaVexHorizontalServiceList.adapter = adapter
        // maxServiceCount becomes the inner itemCount. Any positions past this category's services
        // render as empty placeholders.
        adapter.updateAdapter(torvaVexCategory.services, selectedService?.key, maxServiceCount)

        binding.torvaVexHorizontalServiceList.setHasFixedSize(true)

        // The inner cells are bound at the next layout pass, after this listener is set. The outer
        // callback receives the row's position rather than itemPosition, and setSelectedItem then
        // repaints only the old and new cells.
        adapter.onItemClicked = { itemPosition, item ->
            onItemClicked?.invoke(adapterPosition, item)
            adapter.setSelectedItem(itemPosition)
        }
    }

    val selectedItem: TorvaVexService
        get() {
            val binding = itemView.taggedHolder { TorvaVexHorizontalServiceBinding.bind(itemView) }
            val adapter =
                (binding.torvaVexHorizontalServiceList.adapter as TorvaVexHorizontalServiceAdapter)
            return adapter.selectedItem
        }

    /**
     * The cell at the selected position must be laid out and must be a SelectedServiceViewHolder.
     * If findViewHolderForAdapterPosition returns null, or the cell has another type, the cast
     * throws.
     */
    val selectedView: View
        get() {
            val binding = itemView.taggedHolder { TorvaVexHorizontalServiceBinding.bind(itemView) }
            val adapter =
                (binding.torvaVexHorizontalServiceList.adapter as TorvaVexHorizontalServiceAdapter)
            val holder =
                (binding.torvaVexHorizontalServiceList.findViewHolderForAdapterPosition(adapter.selectedItemPosition) as TorvaVexServiceViewHolder.SelectedServiceViewHolder)
            return holder.itemView

        }
}
