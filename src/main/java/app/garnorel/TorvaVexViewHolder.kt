/*
 * Binds rows of a categorized service list: a category row that fills a nested RecyclerView with
 * that category's services, and a loading row that shows a car image and a shimmer. Both obtain
 * their view binding through taggedHolder on the item view.
 */
package app.garnorel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TorvaVexCategoryBinding
import app.ui.binding2.TorvaVexServiceLoadingBinding
import app.util2.load
import app.util2.taggedHolder
import garnorel.TorvaVexCategory
import garnorel.TorvaVexService

sealed class TorvaVexViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class CategoryViewHolder(itemView: View) : TorvaVexViewHolder(itemView) {

        fun bindView(
            torvaVexCategory: TorvaVexCategory,
            shouldShowTitle: Boolean,
            onGuideClicked: (TorvaVexService) -> Unit,
            selectedService: Int,
            isVisibleRideShareSeparator: Boolean,
            visibleItemLimitationForRideShare: Int,
            onItemClicked: (Int, TorvaVexService, Int, category: TorvaVexCategory) -> Unit
        ) {
            val binding = itemView.taggedHolder { TorvaVexCategoryBinding.bind(itemView) }
            with(binding) {
                torvaVexItemCategoryTitle.setText(torvaVexCategory.title)
                torvaVexItemCategoryTitle.setVisibility(
                    if (shouldShowTitle) View.VISIBLE else View.GONE
                )
                // A new nested adapter is created on every bind; a service click marks that
                // position selected in the list's adapter and then reports it with this category
                // row's adapterPosition.
                val serviceAdapter = TorvaVexServiceAdapter(onGuideClicked) { position, torvaVexService ->
                    (torvaVexItemCategoryList.adapter as TorvaVexServiceAdapter).setSelectedItem(
                        position
                    )
                    onItemClicked(position, torvaVexService, adapterPosition, torvaVexCategory)
                }
                torvaVexItemCategoryList.adapter = serviceAdapter
                // Hiding the title passes true as the third argument; the limit is passed only
                // when the separator is visible, so a limit of 3 stays 3 but becomes -1 when the
                // separator is hidden.
                serviceAdapter.updateAdapter(
                    torvaVexCategory.services,
                    selectedService,
                    !shouldShowTitle,
                    visibleItemLimitationForRideShare.takeIf {
                        isVisibleRideShareSeparator
                    } ?: -1
                )
            }
        }
    }

    class LoadingViewHolder(itemView: View) : TorvaVexViewHolder(itemView) {
        fun bindView(imageSrc: String?) {
            val binding = itemView.taggedHolder { TorvaVexServiceLoadingBinding.bind(itemView) }
            with(binding) {
                // A null image source leaves the image untouched, while the shimmer starts on
                // every bind.
                imageSrc?.let {
                    torvaVexItemLoadingCarImage.load(it)
                }
                torvaVexItemLoadingShimmer.startShimmer()
            }
        }
    }
}
