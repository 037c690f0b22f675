/*
 * Builds the list adapter for featured loyalty store items by registering one row layout for
 * LoyaltyItemDetail entries, whose bind block fills a row's title, price, summary, icon and click
 * handler from the item. The points balance is captured once as a plain Int and compared with each
 * item's price to style the star badge, so a changed balance needs a new adapter. The item's
 * isSpecial flag picks the title and description colours and the row background. Clicks go to the
 * supplied LoyaltyItemClickListener.
 */
package app.loyalty.faq

import androidx.core.content.ContextCompat
import app.adapter.BindingAdapterItemLayout
import app.adapter.EasyBindingAdapter
import app.util2.toLocaleDigits
import com.bumptech.glide.Glide
import databinding.StoreItemBinding
import loyalty.R
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreItem

fun createLoyaltyHomeFeaturedItemAdapter(
    points: Int,
    OnFeaturedItemClickListener: LoyaltyItemClickListener
): EasyBindingAdapter<StoreItem> {
    // The adapter is created before its layout is added because the bind block captures it to
    // fetch the row's StoreItemBinding through getViewBinding.
    val adapter = EasyBindingAdapter<StoreItem>()
    adapter.addLayout(
        BindingAdapterItemLayout(
            LoyaltyItemDetail::class,
            R.layout.item_loyalty_store,
            { StoreItemBinding.bind(it) }
        ) { item, _ ->
            val viewBinding = adapter.getViewBinding(this) as StoreItemBinding
            viewBinding.loyaltyStoreItemTitleTextView.text = item.description.title
            viewBinding.loyaltyStoreItemStarTextView.text = item.price.toLocaleDigits(false)
            viewBinding.loyaltyDescriptionTextView.text = item.description.summary
            setOnClickListener { OnFeaturedItemClickListener.onItemClicked(item) }
            Glide.with(context).load(item.icon).into(viewBinding.loyaltyLogoImageView)

            // Equal points count as affordable. With 100 points, a 100-star item gets the green
            // badge and white digits, while a 120-star item gets the light badge and grey digits.
            // Both branches set the same two properties, so a row's look never depends on what an
            // earlier bind left on it.
            if (points >= item.price) {
                viewBinding.loyaltyStoreItemCounterLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.loyalty_star_background_green)
                viewBinding.loyaltyStoreItemStarTextView.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white
                    )
                )
            } else {
                viewBinding.loyaltyStoreItemCounterLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.loyalty_star_background_light)
                viewBinding.loyaltyStoreItemStarTextView.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
            }

            // As with the badge, both branches set the title colour, description colour and row
            // background together, so special and plain styling never mix on one row.
            if (item.isSpecial) {
                viewBinding.loyaltyStoreItemTitleTextView.setTextColor(ContextCompat.getColor(context!!, R.color.loyalty_store_special_item_header))
                viewBinding.loyaltyDescriptionTextView.setTextColor(ContextCompat.getColor(context!!, R.color.loyalty_store_special_item_description))


                background = ContextCompat.getDrawable(context, R.drawable.loyalty_store_special_item_background)
            }else{
                viewBinding.loyaltyStoreItemTitleTextView.setTextColor(ContextCompat.getColor(context!!, R.color.loyalty_store_item_header))
                viewBinding.loyaltyDescriptionTextView.setTextColor(ContextCompat.getColor(context!!, R.color.loyalty_store_item_number))

                background =
                    ContextCompat.getDrawable(context, R.drawable.loyalty_store_item_background)

            }

        }
    )
    return adapter
}
