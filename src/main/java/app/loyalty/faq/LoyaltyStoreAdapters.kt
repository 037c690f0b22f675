/*
 * Builds the collapsible store adapter, with a header layout for each StoreCategory and an item
 * layout for the LoyaltyItemDetail entries under it. A header reads its collapsed state from the
 * adapter, which drives both its stock count label and its arrow rotation, and tapping the arrow
 * calls toggle on that same adapter. Item rows show title, price, summary and icon. They compare
 * the captured points balance with the price to style the star badge, and they pass clicks to the
 * LoyaltyItemSelectionListener.
 */
package app.loyalty.faq

import android.view.View
import androidx.core.content.ContextCompat
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import com.bumptech.glide.Glide
import databinding.StoreCategoryBinding
import databinding.StoreItemBinding
import loyalty.R
import recycler.AdapterLayoutSpec
import recycler.CollapsibleAdapter
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreCategory
import taxi.tap30.passenger.datastore.StoreItem
import ui.snap.getDrawableCompat

fun getLoyaltyStoreAdapter(
    points: Int,
    onStoreItemClickedListener: LoyaltyItemSelectionListener
): CollapsibleAdapter<StoreItem> {
    // StoreCategory::class is given to the constructor and is also the type the header layout
    // below is registered for.
    val adapter = CollapsibleAdapter<StoreItem>(StoreCategory::class)
    adapter.addLayout(
        AdapterLayoutSpec(StoreCategory::class, R.layout.item_loyalty_store_header) { item, _ ->
            val binding = taggedHolder { StoreCategoryBinding.bind(this) }

            // The count label is visible only while isItemCollapsed reports true for this
            // category; expanded headers remove it with GONE.
            if (adapter.isItemCollapsed(item)) {
                binding.loyaltyItemNumberTextView.visibility = View.VISIBLE
            } else {
                binding.loyaltyItemNumberTextView.visibility = View.GONE
            }
            binding.loyaltyItemTitleTextView.text = item.title
            // The count is the size of item.items, passed through toLocaleDigits(false) and
            // inserted into the stock string, so a category with 3 items formats with 3.
            binding.loyaltyItemNumberTextView.text =
                String.format(resources.getString(R.string.stock), item.items.size.toLocaleDigits(false))

            // A collapsed header keeps the arrow at 0 degrees and an expanded one turns it to 180,
            // following the same check as the count label.
            binding.loyaltyExpandImageView.rotation = if (adapter.isItemCollapsed(item)) 0f else 180f

            // Only the arrow image toggles the category, because no click listener is set on the
            // header's other views here.
            binding.loyaltyExpandImageView.setOnClickListener { adapter.toggle(item) }
        }
    )

    adapter.addLayout(
        AdapterLayoutSpec(LoyaltyItemDetail::class, R.layout.item_loyalty_store) { item, _ ->
            val binding = taggedHolder { StoreItemBinding.bind(this) }
            binding.loyaltyStoreItemTitleTextView.text = item.description.title
            binding.loyaltyStoreItemStarTextView.text = item.price.toLocaleDigits(false)
            binding.loyaltyDescriptionTextView.text = item.description.summary
            setOnClickListener { onStoreItemClickedListener.onItemClicked(item) }
            Glide.with(context).load(item.icon).into(binding.loyaltyLogoImageView)

            // A price equal to the balance counts as affordable. 50 points against a 50-star item
            // gives the green badge, white digits and white star icon, while 49 points gives the
            // light badge, grey digits and disabled star icon.
            if (points >= item.price) {
                binding.loyaltyStoreItemCounterLayout.background =
                    context.getDrawableCompat(R.drawable.loyalty_star_background_green)
                binding.loyaltyStoreItemStarTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.loyaltyStarImageView.setImageResource(R.drawable.ic_loyalty_star_white)
            } else {
                binding.loyaltyStoreItemCounterLayout.background =
                    context.getDrawableCompat(R.drawable.loyalty_star_background_light)
                binding.loyaltyStoreItemStarTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey
                    )
                )
                binding.loyaltyStarImageView.setImageResource(R.drawable.ic_loyalty_star_disable)
            }

            // Each branch sets title colour, description colour and row background, so both kinds
            // of row are fully styled on every bind.
            if (item.isSpecial) {
                binding.loyaltyStoreItemTitleTextView.setTextColor(ContextCompat.getColor(context!!, R.color.loyalty_store_special_item_header))
                binding.loyaltyDescriptionTextView.setTextColor(ContextCompat.getColor(context!!, R.color.loyalty_store_special_item_description))


                background =  context.getDrawableCompat(R.drawable.loyalty_store_special_item_background)

            }else{
                binding.loyaltyStoreItemTitleTextView.setTextColor(ContextCompat.getColor(context!!, R.color.loyalty_store_item_header))
                binding.loyaltyDescriptionTextView.setTextColor(ContextCompat.getColor(context!!, R.color.loyalty_store_item_number))

                background =
                    context.getDrawableCompat(R.drawable.loyalty_store_item_background)

            }
        }
    )
    return adapter
}
