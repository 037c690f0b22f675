/*
 * Renders the currently selected ride service into a TorvaVexSelectedItemBinding and rebinds on
 * every non-null LiveData emission. bindService sets the accessibility text, the currency, the
 * title and subtitle, loads the car icon with Glide and fills the passenger price from
 * ServiceCardBinder.setPrices. When the feature flag is on and the service has a percentage, a
 * discount badge is shown. A non-zero discount also shows the total price struck through, with a
 * start margin set by applyDiscountMargin.
 */
package ride.preview

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.feature.FeatureFlags
import app.feature.isFeatureEnabled
import app.util2.mediumFont
import app.util2.toLocaleDigits
import com.bumptech.glide.Glide
import extensions.dp
import torvavex.R
import obtelio.TorvaVexSelectedItemBinding
import app.ui.input.gone
import app.ui.input.visible

class TorvaVexSelectedItemBinder {

    fun viewCreated(
        itemTorvaVexSelectedBinding: TorvaVexSelectedItemBinding,
        selectedServiceLiveData: LiveData<ServiceCardContent>,
        lifecycleOwner: LifecycleOwner
    ) {
        // The observer is tied to lifecycleOwner, and each emission rebinds the whole card rather
        // than patching single fields.
        selectedServiceLiveData.observe(lifecycleOwner) { onServiceChanged(itemTorvaVexSelectedBinding, it) }
    }

    private fun onServiceChanged(
        itemTorvaVexSelectedBinding: TorvaVexSelectedItemBinding,
        it: ServiceCardContent?
    ) {
        // A null emission leaves the last bound content on screen.
        if (it == null) {
            return
        }

        bindService(itemTorvaVexSelectedBinding, it)
    }

    fun bindService(
        itemTorvaVexSelectedBinding: TorvaVexSelectedItemBinding,
        it: ServiceCardContent
    ) {
        itemTorvaVexSelectedBinding.apply {
            // For example, the title "Eco", a passengerShare of 12000 and the currency "T" read as
            // "Eco 12000 T".
            torvaVexSelectedItemRootView.contentDescription =
                "${it.title} ${it.price.passengerShare} ${it.currency}"
            currencyTextView.mediumFont()
            currencyTextView.text = it.currency
            // The badge is hidden first, so a service without a percentage does not keep the badge
            // from the previous emission; it is shown again only if the flag is on and a
            // percentage is present.
            discountPercentageTextView.gone()
            if (isFeatureEnabled(FeatureFlags.lormeTro)) {
                it.price.discountPercentage?.let { discountPercentage ->
                    discountPercentageTextView.visible()
                    // The percentage is converted with toInt and localized before it is placed
                    // into the discountPercentage format string.
                    discountPercentageTextView.text = String.format(
                        root.context.resources.getString(R.string.discountPercentage),
                        discountPercentage.toInt().toLocaleDigits()
                    )
                }
            }
            Glide.with(torvaVexSelectedItemCarImageView.context)
                .load(it.iconUrl)
                .into(torvaVexSelectedItemCarImageView)
            torvaVexSelectedItemTitleTextView.mediumFont()
            torvaVexSelectedItemTitleTextView.text = it.title
            torvaVexSelectedItemSubTitleTextView.mediumFont()
            torvaVexSelectedItemSubTitleTextView.text = it.subtitle
            val price = it.price
            // Only the passengerPrice field of the setPrices result is used for this text view.
            torvaVexSelectedItemPassengerShareTextView.text =
                ServiceCardBinder.setPrices(
                    price.minPrice,
                    price.maxPrice,
                    price.type,
                    price.passengerShare,
                    price.discount,
                    it.currency,
                    root.context
                ).passengerPrice
            discountTextView.mediumFont()
            // A zero discount hides the old-price text; otherwise the total price from setPrices
            // is shown with a strike-through added to its existing paint flags.
            if (price.discount == 0L) {
                discountTextView.gone()
            } else {
                applyDiscountMargin(it)
                discountTextView.visible()
                discountTextView.text = ServiceCardBinder.setPrices(
                    price.minPrice,
                    price.maxPrice,
                    price.type,
                    price.passengerShare,
                    price.discount,
                    it.currency,
                    root.context
                ).totalPrice
                discountTextView.paintFlags = discountTextView.paintFlags or STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    /**
     * The start margin is 4dp when discountPercentage is non-null and 8dp otherwise, and the other
     * three margins are set to 0dp.
     */
    fun TorvaVexSelectedItemBinding.applyDiscountMargin(it: ServiceCardContent) {
        val layoutParams = discountTextView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            if (it.price.discountPercentage != null) 4.dp else 8.dp, 0.dp, 0.dp,
            0.dp
        )

        // Assigning the params back applies the new margin, because setLayoutParams requests a new
        // layout.
        discountTextView.layoutParams = layoutParams
    }
}
