/*
 * Drives a search list with two row kinds: result rows and shimmer placeholders shown while
 * loading. showItems and showLoading each replace the whole list through update. Each row is
 * tagged with the view type that picks its binder, and each binder gets its view binding through
 * taggedHolder before filling the row.
 */
package app.search

import app.util2.taggedHolder
import com.bumptech.glide.Glide
import recycler.ItemDelegate
import recycler.RecyclerItem
import recycler.RecyclerViewBinder
import search.R
import search.databinding.SearchItemBinding
import search.databinding.ShimmerSearchItemBinding
import search.model.SearchResultItem

class SearchItemAdapter(onSearchItemClicked: (SearchResultItem) -> Unit) :
    ItemDelegate<SearchItemAdapter.SearchItemState>() {

    companion object {
        const val DEFAULT_ITEM_TYPE = 0
        /**
         * Loading type is 1, one above the default 0; binders are matched by these numbers, so
         * they must stay distinct.
         */
        const val LoadingItemType = DEFAULT_ITEM_TYPE + 1
    }

    override val binderTypes = listOf(
        RecyclerViewBinder<SearchItemState>(R.layout.item_search, DEFAULT_ITEM_TYPE) { boundItem ->
            val binding = taggedHolder { SearchItemBinding.bind(this) }
            // This cast relies on every type-0 item being a Result; a Loading item paired with
            // DEFAULT_ITEM_TYPE would throw ClassCastException.
            val searchItemIn = (boundItem as SearchItemState.Result).item
            binding.SearchItemShortAddressTextView.text = searchItemIn.title
            binding.SearchItemDescriptionTextView.text = searchItemIn.subtitle
            Glide.with(binding.SearchItemDescriptionTextView.context)
                .load(searchItemIn.iconUrl)
                .into(binding.SearchItemIconImageView)
            // The listener is set again on every bind, so a recycled row reports its current item.
            setOnClickListener {
                onSearchItemClicked(searchItemIn)
            }
        },
        RecyclerViewBinder<SearchItemState>(
            R.layout.item_search_loading,
            LoadingItemType
        ) { _ ->
            val binding = taggedHolder { ShimmerSearchItemBinding.bind(this) }
            binding.shimmerSearchItemIconImageView.startShimmer()
            binding.shimmerSearchItemShortAddressTextView.startShimmer()
            binding.shimmerSearchItemDescriptionTextView.startShimmer()
        }
    )
    fun showItems(recyclerSearchItem: List<SearchResultItem>) {
        update(recyclerSearchItem.map {
            RecyclerItem(
                SearchItemState.Result(it),
                DEFAULT_ITEM_TYPE
            )
        })
    }

    fun showLoading() {
        // Builds three identical placeholder rows; the range values are ignored and only the count
        // matters.
        update((1..3).map {
            RecyclerItem<SearchItemState>(
                SearchItemState.Loading,
                LoadingItemType
            )
        })
    }

    sealed class SearchItemState {
        data class Result(val item: SearchResultItem) : SearchItemState()
        object Loading : SearchItemState()
    }
}
