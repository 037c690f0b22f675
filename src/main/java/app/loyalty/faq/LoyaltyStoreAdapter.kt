/*
 * Shows purchased loyalty items in a paginated list, with one binder for item rows and others for
 * the loading and retry rows. Item rows take their icon, title, summary and price from the item
 * and report taps through onPurchaseHistoryClicked, while tapping the retry row calls
 * onRetryButtonClicked.
 */
package app.loyalty.faq

import androidx.recyclerview.widget.RecyclerView
import app.util2.loadImage
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import databinding.StoreItemBinding
import loyalty.DrawableIds
import loyalty.LayoutRes
import navigation.LoyaltyPurchasedItem
import recycler.PaginatedAdapter
import recycler.RecyclerViewBinder
import ui.snap.getDrawableCompat

class LoyaltyStoreAdapter(
        val sharedRecyclerViewPool: RecyclerView.RecycledViewPool,
        onPurchaseHistoryClicked: (LoyaltyPurchasedItem) -> Unit,
        val onRetryButtonClicked: () -> Unit,
) : PaginatedAdapter<LoyaltyPurchasedItem>(
        binders = listOf(
                RecyclerViewBinder(LayoutRes.item_loyalty_store, 1) { listItem ->
                    val binding = taggedHolder { StoreItemBinding.bind(this) }
                    binding.loyaltyLogoImageView.loadImage(listItem.item.icon, DrawableIds.ic_ads_placeholder)
                    binding.loyaltyStoreItemTitleTextView.text = listItem.item.description.title
                    binding.loyaltyDescriptionTextView.text = listItem.item.description.summary
                    /**
                     * Every row gets the unavailable background and the disabled star, whatever
                     * the item holds.
                     */
                    binding.loyaltyStoreItemCounterLayout.background = context.getDrawableCompat(DrawableIds.loyalty_star_unavailable_background)
                    binding.loyaltyStoreItemStarTextView.text = listItem.item.price.toLocaleDigits(false)
                    binding.loyaltyStarImageView.setImageResource(DrawableIds.ic_loyalty_star_disable)
                    /**
                     * The tap hands back the whole list item, not just the purchase.
                     */
                    setOnClickListener { onPurchaseHistoryClicked(listItem) }
                }

        ),

        RecyclerViewBinder.forLoading(LayoutRes.paginated_item_loading) { },
        RecyclerViewBinder.forRetry(LayoutRes.paginated_item_retry_view) {
            setOnClickListener { onRetryButtonClicked() }
        }
)
