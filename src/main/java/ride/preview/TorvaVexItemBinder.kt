/*
 * Fills a selected service card view from ServiceCardData: bind sets the texts, icon, discount
 * badge and click callbacks, and calls setPrices to build the two price strings. setPrices returns
 * the price the passenger pays and, when there is a discount, the pre-discount total. bind shows
 * that total struck through, or hides its layout when the string is empty. The discount percentage
 * badge is updated only while the lormeTro flag is on.
 */
package ride.preview

import android.content.Context
import android.graphics.Paint
import android.view.View
import app.feature.FeatureFlags
import app.feature.isFeatureEnabled
import app.profile.PriceShares
import app.util2.mediumFont
import app.util2.regularFont
import app.util2.toLocaleDigits
import com.bumptech.glide.Glide
import torvavex.R
import obtelio.TorvaVexSelectedNewItemBinding
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.datastore.PriceType
import ride.preview.ServiceCardBinder.ServiceCardData
import app.ui.input.gone
import app.ui.input.visible

object TorvaVexItemBinder {

    fun bind(
        view: View,
        data: ServiceCardData
    ) {

        val binding = TorvaVexSelectedNewItemBinding.bind(view)

        // The spoken label uses the raw passengerShare number, not the localized price text shown
        // on screen.
        binding.torvaVexSelectedItemRootView.contentDescription =
            data.title + " " + data.passengerShare + " " + data.currency

        binding.currencyTextView.mediumFont()
        binding.currencyTextView.text = data.currency

        // With the flag off, the badge keeps whatever visibility it already had. With the flag on,
        // a null percentage hides it.
        if (isFeatureEnabled(FeatureFlags.lormeTro)) {
            data.discountPercentage?.let { discountPercentage ->
                val intValue = discountPercentage.toInt()
                binding.discountPercentageTextView.visible()
                binding.discountPercentageTextView.text = String.format(
                    view.context.resources.getString(R.string.discountPercentage),
                    intValue.toLocaleDigits()
                )
            } ?: binding.discountPercentageTextView.gone()
        }

        Glide.with(binding.torvaVexSelectedItemCarImageView.context)
            .load(data.iconUrl)
            .into(binding.torvaVexSelectedItemCarImageView)
        binding.torvaVexSelectedItemTitleTextView.text = data.title

        if (data.subtitle.isEmpty())
            binding.torvaVexSelectedItemSubTitleTextView.gone()
        else {
            binding.torvaVexSelectedItemSubTitleTextView.visible()
            binding.torvaVexSelectedItemSubTitleTextView.regularFont()
            binding.torvaVexSelectedItemSubTitleTextView.text = data.subtitle
        }

        val prices = setPrices(
            data.minPrice,
            data.maxPrice,
            data.type,
            data.passengerShare,
            data.discount,
            data.currency,
            view.context
        )

        binding.torvaVexSelectedItemPassengerShareTextView.text = prices.passengerPrice

        binding.discountTextView.mediumFont()

        // An empty totalPrice is how setPrices signals that there is no discount, so the whole
        // struck-through block is hidden.
        if (prices.totalPrice.isEmpty()) {
            binding.discountTextsLayout.gone()
        } else {
            binding.discountTextsLayout.visible()
            binding.discountTextView.visible()
            binding.discountTextView.text = prices.totalPrice
            // The strike-through flag is added to the existing paint flags, so the total reads as
            // the crossed-out pre-discount price.
            binding.discountTextView.paintFlags =
                binding.discountTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        view.setOnClickListener { handleItemClick(data, it) }
        binding.torvaVexSelectedItemGuideImageView.setOnClickListener { handleGuideClick(data, it) }
    }

    private fun handleItemClick(data: ServiceCardData, view: View) {
        data.onItemClicked.invoke()
    }

    private fun handleGuideClick(data: ServiceCardData, view: View) {
        data.onGuideClicked.invoke()
    }

    fun setPrices(
        minPrice: PriceShare?,
        maxPrice: PriceShare?,
        type: String,
        passengerShare: Long,
        discount: Long,
        currency: String,
        context: Context
    ): PriceShares {
        var resultTotalPrice = ""
        val resultPassengerPrice: String
        // Uncertain prices ignore passengerShare and discount and use the min/max pair instead.
        // Both bounds must be non-null here, or the !! throws.
        if (type == PriceType.UNCERTAIN.name) {

            // The template gets the maximum first and the minimum second.
            resultPassengerPrice = String.format(
                context.resources.getString(R.string.uncertain_price),
                maxPrice!!.passengerShare.toLocaleDigits(true),
                minPrice!!.passengerShare.toLocaleDigits(true)
            )

            // Only the maximum's discount decides the struck total. For example, a max share of
            // 20000 with a discount of 5000 gives 25000 plus currency.
            if (maxPrice.discount > 0) {
                resultTotalPrice = String.format(
                    context.resources.getString(R.string.price_with_currency),
                    (maxPrice.passengerShare + maxPrice.discount).toLocaleDigits(true),
                    currency
                )
            }
        } else {
            // A fixed price is the passenger share alone, without currency. A share of 12000 with
            // a discount of 3000 gives passenger 12000 and total 15000 plus currency.
            resultPassengerPrice = passengerShare.toLocaleDigits(true)

            if (discount > 0) {
                resultTotalPrice = String.format(
                    context.resources.getString(R.string.price_with_currency),
                    (passengerShare + discount).toLocaleDigits(true),
                    currency
                )
            }
        }
        return PriceShares(resultPassengerPrice, resultTotalPrice)
    }

}
