/*
 * Fills one selected-service card view from a ServiceCardData value. bind binds the view and sets
 * the texts, icon and content description, then calls setPrices to get the passenger price and an
 * optional strike-through price. The strike-through view is shown only when that second string is
 * nonempty, and updateDiscountMargin then sets its left margin. Clicks on the card and on the
 * guide image go to the two callbacks carried in the data.
 */
package ride.preview

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import obtelio.TorvaVexSelectedItemBinding
import extensions.dp
import app.feature.FeatureFlags
import app.feature.isFeatureEnabled
import app.util2.mediumFont
import app.util2.toLocaleDigits
import app.profile.PriceShares
import torvavex.R
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.datastore.PriceType
import app.ui.input.gone
import app.ui.input.visible

object ServiceCardBinder {

    data class ServiceCardData(
        val title: String,
        val passengerShare: Long,
        val discountPercentage: Int?,
        val currency: String,
        val iconUrl: String,
        val subtitle: String,
        val type: String,
        val minPrice: PriceShare?,
        val maxPrice: PriceShare?,
        val discount: Long,
        val onItemClicked: () -> Unit,
        val onGuideClicked: () -> Unit
    )

    /**
     * The clicked view is passed in but not used; only the card's item callback runs.
     */
    private fun handleItemClick(data: ServiceCardData, view: View) {
        data.onItemClicked.invoke()
    }

    private fun handleGuideClick(data: ServiceCardData, view: View) {
        data.onGuideClicked.invoke()
    }

    fun bind(view: View, data: ServiceCardData) {
        val binding = TorvaVexSelectedItemBinding.bind(view)
        // Screen readers hear the raw passengerShare number, not the locale-formatted price shown
        // on screen.
        binding.torvaVexSelectedItemRootView.contentDescription =
            "${data.title} ${data.passengerShare} ${data.currency}"

        binding.currencyTextView.apply {
            mediumFont()
            text = data.currency
        }

        // When the flag is off, this view's visibility is never set here, so it keeps whatever the
        // layout or an earlier bind left.
        if (isFeatureEnabled(FeatureFlags.lormeTro)) {
            data.discountPercentage?.let {
                binding.discountPercentageTextView.visible()
                binding.discountPercentageTextView.text =
                    view.context.resources.getString(R.string.discountPercentage)
                        .format(it.toLocaleDigits())
            } ?: binding.discountPercentageTextView.gone()
        }

        Glide
            .with(binding.torvaVexSelectedItemCarImageView.context)
            .load(data.iconUrl)
            .into(binding.torvaVexSelectedItemCarImageView)

        binding.torvaVexSelectedItemTitleTextView.apply {
            mediumFont()
            text = data.title
        }

        binding.torvaVexSelectedItemSubTitleTextView.apply {
            mediumFont()
            text = data.subtitle
        }

        val prices = setPrices(
            minPrice = data.minPrice,
            maxPrice = data.maxPrice,
            type = data.type,
            passengerShare = data.passengerShare,
            discount = data.discount,
            currency = data.currency,
            context = view.context
        )

        binding.torvaVexSelectedItemPassengerShareTextView.text = prices.passengerPrice

        binding.discountTextView.apply {
            mediumFont()
            // setPrices returns an empty total when there is no discount, so the old-price view is
            // hidden in that case.
            if (prices.totalPrice.isEmpty()) {
                gone()
            } else {
                updateDiscountMargin(binding, data)
                visible()
                text = prices.totalPrice
                // OR keeps the view's other paint flags and adds strike-through.
                paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        view.setOnClickListener {
            handleItemClick(data, it)
        }

        binding.torvaVexSelectedItemGuideImageView.setOnClickListener {
            handleGuideClick(data, it)
        }

    }

    /**
     * The left margin is 4dp when a discount percentage exists and 8dp otherwise, and the other
     * three margins are reset to zero.
     */
    fun updateDiscountMargin(binding: TorvaVexSelectedItemBinding, data: ServiceCardData) {
        val layoutParamsView =
            binding.discountTextView.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsView.setMargins(
            if (data.discountPercentage != null) 4.dp else 8.dp,
            0.dp,
            0.dp,
            0.dp
        )
        binding.discountTextView.layoutParams = layoutParamsView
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
        // This stays empty unless a positive discount applies, and bind relies on that emptiness
        // to hide the old price.
        var strikeThroughPrice = ""
        // UNCERTAIN prices show a range and need both minPrice and maxPrice; a null one makes !!
        // throw a NullPointerException. Max is passed to the format before min.
        val price = if (type == PriceType.UNCERTAIN.name) {
            // This local shadows the passengerShare parameter, which is not used on this branch.
            val passengerShare = context.resources.getString(R.string.uncertain_price)
                .format(
                    maxPrice!!.passengerShare.toLocaleDigits(true),
                    minPrice!!.passengerShare.toLocaleDigits(true)
                )
            // The old price comes from the max bound only. For example, a max share of 90000 with
            // a 10000 discount gives 100000 plus the currency.
            if (maxPrice.discount > 0) {
                strikeThroughPrice = context.resources.getString(R.string.price_with_currency)
                    .format(
                        "${(maxPrice.passengerShare + maxPrice.discount).toLocaleDigits(true)}",
                        currency
                    )
            }
            passengerShare
        } else {
            val passengerPrice = passengerShare.toLocaleDigits(true)
            // For example, a passengerShare of 50000 with a discount of 5000 strikes through 55000
            // plus the currency, and the passenger price shows 50000 with no currency.
            if (discount > 0) {
                strikeThroughPrice = context.resources.getString(R.string.price_with_currency)
                    .format(
                        "${(passengerShare + discount).toLocaleDigits(true)}",
                        currency
                    )
            }
            passengerPrice
        }
        return PriceShares(price, strikeThroughPrice)
    }
}
