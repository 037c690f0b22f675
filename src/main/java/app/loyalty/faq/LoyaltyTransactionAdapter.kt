/*
 * Shows loyalty point transactions under sticky headers, with one layout for each item class:
 * transaction rows, season headers with a tier, and loading, retry and empty rows. Loading and
 * retry rows are added to the end of items and tracked by two flags. showLoading and showRetry
 * each remove the other row first, so through these methods only one of them sits at the end.
 */
package app.loyalty.faq

import app.util2.taggedHolder
import app.util2.toLocaleDigits
import databinding.TransactionHeaderItemBinding
import databinding.TransactionItemBinding
import headers.StickyHeaderAdapter
import loyalty.DrawableIds
import loyalty.LayoutRes
import loyalty.StringRes
import loyalty.getImage
import loyalty.getName
import recycler.AdapterLayoutSpec

class LoyaltyTransactionAdapter(val onRetryClicked: () -> Unit) : StickyHeaderAdapter<ListItem>(TransactionHeaderItem::class) {

    /**
     * True while a LoadingState row is the last entry. hideLoading trusts this flag and removes
     * the last entry without checking it.
     */
    var loadingShown = false
    var retryShown = false

    init {

        addLayout(AdapterLayoutSpec(TransactionDefaultItem::class, LayoutRes.item_loyalty_transaction) { item ->
            val viewBinding = taggedHolder { TransactionItemBinding.bind(this) }
            // Positive points get the green up arrow. Zero or negative points get the red down
            // arrow, so 5 is up and 0 is down.
            val icon = (if (item.point > 0) DrawableIds.ic_arrow_upward_green_24dp else DrawableIds.ic_arrow_downward_red_24dp)
            viewBinding.TransactionPointIconImageView.setImageResource(icon)
            viewBinding.TransactionTitleTextView.text = item.title
            viewBinding.TransactionPointTextView.text = item.point.toLocaleDigits(false)
            viewBinding.TransactionDateTextView.text = item.createdAt.timeMillis.toTransactionItemFormattedDate(context)
        })
        addLayout(AdapterLayoutSpec(TransactionHeaderItem::class, LayoutRes.item_loyalty_transactionheader) { item ->
            val viewBinding = taggedHolder { TransactionHeaderItemBinding.bind(this) }
            viewBinding.TransactionHeaderItemSeasonTextView.text = item.title
            viewBinding.TransactionHeaderItemImageView.setImageResource(item.tierType.getImage())
            viewBinding.TransactionHeaderItemTierTextView.text = context.getString(StringRes.tier_level, context.getString(item.tierType.getName()))
        })
        addLayout(AdapterLayoutSpec(LoadingState::class, LayoutRes.item_loading) { })
        // IdleState uses the retry layout, and tapping it calls onRetryClicked.
        addLayout(AdapterLayoutSpec(IdleState::class, LayoutRes.paginated_item_retry_view) { setOnClickListener { onRetryClicked() } })
        addLayout(AdapterLayoutSpec(EmptyState::class, LayoutRes.item_loyalty_transactionempty) { })
    }

    /*
     * Returns the layout resource for the header at the specified position.
     */
    override fun getHeaderLayout(position: Int) = LayoutRes.item_loyalty_transactionstickyheader

    fun hideLoading() {
        if (this.loadingShown) {
            // Removing the entry first makes items.size equal the removed index. With 4 items,
            // index 3 goes and size becomes 3.
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
            loadingShown = false
        }
    }

    fun hideRetry() {
        if (this.retryShown) {
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
            retryShown = false
        }
    }

    fun showLoading() {
        if (this.loadingShown) {
            return
        }
        // Drops a retry row at the end so the loading row does not stack after it.
        hideRetry()
        items.add(LoadingState)
        notifyItemInserted(items.size - 1)
        loadingShown = true
    }

    fun showRetry() {
        if (this.retryShown) {
            return
        }
        // Drops a loading row first, so the retry row takes its place at the end.
        hideLoading()
        items.add(IdleState)
        notifyItemInserted(items.size - 1)
        retryShown = true
    }

}
