/*
 * Builds the star guide adapter, binding one row layout per Season to show its point amount, its
 * title within the tier expiration text, and the expiration date of its points.
 */
package app.loyalty.faq

import app.adapter.BindingAdapterItemLayout
import app.adapter.EasyBindingAdapter
import app.util2.toLocaleDigits
import databinding.StarGuideItemBinding
import app.api.errors.toLocalDate
import loyalty.R
import navigation.Season

fun createStarGuideAdapter(): EasyBindingAdapter<Season> {
    val adapter = EasyBindingAdapter<Season>()
    adapter.addLayout(
        BindingAdapterItemLayout(
            Season::class,
            R.layout.item_loyalty_star_guide,
            { StarGuideItemBinding.bind(it) }
        ) { item, _ ->
            val binding = adapter.getViewBinding(this) as StarGuideItemBinding
            binding.LoyaltyStarGuideItemRemainingTextView.text = item.point.amount.toLocaleDigits(false)
            // The amount, passed through toLocaleDigits(false), is inserted into the
            // loyalty_guide_stars_counts string, and this formatted text is what the label finally
            // shows.
            binding.LoyaltyStarGuideItemRemainingTextView.text =
                String.format(
                    resources!!.getString(R.string.loyalty_guide_stars_counts),
                    item.point.amount.toLocaleDigits(false)
                )
            // The season's title fills the placeholder of the loyalty_guide_tier_expiration
            // string.
            binding.LoyaltyStarGuideItemRemainingTitle.text =
                String.format(
                    resources!!.getString(R.string.loyalty_guide_tier_expiration),
                    item.title
                )
            // The expiration date is converted with toLocalDate and then formatted as day, month
            // and year using the row's context.
            binding.LoyaltyStarGuideItemExpirationTextView.text =
                item.point.expirationDate.toLocalDate().toDayMonthYearFormat(context)

        }
    )
    return adapter
}
