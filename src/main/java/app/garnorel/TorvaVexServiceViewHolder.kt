/*
 * Renders each row of a RecyclerView list of TorvaVexService options, with one holder subclass per
 * row state. Every holder except the placeholder exposes a bindView that the adapter calls with a
 * service. bindView reads the config title, the icon URL and, for priced rows, the first entry of
 * prices. It writes them into a view binding, or passes them to ServiceCardBinder or
 * TorvaVexItemBinder. Icons load through Glide: unavailable rows are shown in grayscale and
 * unselected rows are dimmed. Click callbacks receive the holder's adapter position as read at tap
 * time, together with the bound service.
 */
package app.garnorel

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding2.TorvaVexItemUnSelectedBinding
import databinding.RidePreviewServiceBinding
import app.ui.binding2.TorvaVexUnAvailableItemBinding
import extensions.dp
import app.util2.mediumFont
import app.util2.regularFont
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import app.feature.FeatureFlags
import app.feature.isFeatureEnabled
import garnorel.TorvaVexService
import taxi.tapsi.passengers.R
import ride.preview.TorvaVexItemBinder
import ride.preview.ServiceCardBinder
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import app.ui.input.gone
import app.ui.input.visible

/**
 * Sealed, so every holder kind is declared in this file and a when over a holder can be exhaustive
 * without an else branch.
 */
sealed class TorvaVexServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * ViewHolder for unavailable services.
     */
    class UnavailableViewHolder(itemView: View) : TorvaVexServiceViewHolder(itemView) {
        /**
         * Fills the unavailable row. The notAvailableText string serves both as the visible reason
         * and as the accessibility description of the whole row.
         */
        fun bindView(torvaVexService: TorvaVexService) {
            // The binding is obtained through taggedHolder, with a factory lambda that binds this
            // itemView to the unavailable-item layout.
            val binding = itemView.taggedHolder { TorvaVexUnAvailableItemBinding.bind(itemView) }
            binding.torvaVexUnAvailableItemRootView.contentDescription =
                torvaVexService.notAvailableText
            binding.torvaVexUnAvailableItemTitleTextView.text =
                torvaVexService.torvaVexServiceConfig.title
            binding.torvaVexUnAvailableItemTitleTextView.mediumFont()
            binding.torvaVexItemUnAvailableItemUnaAvailableTextView.mediumFont()
            binding.torvaVexItemUnAvailableItemUnaAvailableTextView.text =
                torvaVexService.notAvailableText

            // Glide is scoped to the item view's context, and its result lands in the same image
            // view that the color filter below is applied to.
            Glide.with(itemView.context)
                .load(torvaVexService.torvaVexServiceConfig.iconUrl)
                .into(binding.torvaVexUnAvailableItemImageView)

            // A ColorMatrix with saturation 0 turns the loaded icon grayscale. This marks the
            // service as unusable, independent of the icon's own colors.
            binding.torvaVexUnAvailableItemImageView.apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                    setSaturation(0F)
                })
            }
        }
    }

    /**
     * ViewHolder for compact version of unavailable services.
     */
    class CompactUnavailableViewHolder(itemView: View) : TorvaVexServiceViewHolder(itemView) {
        /**
         * Does exactly what UnavailableViewHolder.bindView does, using the same binding class, the
         * same fields and the same grayscale filter. In the shown code the two holders differ only
         * in their type.
         */
        fun bindView(torvaVexService: TorvaVexService) {
            val binding = itemView.taggedHolder { TorvaVexUnAvailableItemBinding.bind(itemView) }
            binding.torvaVexUnAvailableItemRootView.contentDescription =
                torvaVexService.notAvailableText
            binding.torvaVexUnAvailableItemTitleTextView.text =
                torvaVexService.torvaVexServiceConfig.title
            binding.torvaVexUnAvailableItemTitleTextView.mediumFont()
            binding.torvaVexItemUnAvailableItemUnaAvailableTextView.mediumFont()
            binding.torvaVexItemUnAvailableItemUnaAvailableTextView.text =
                torvaVexService.notAvailableText

            Glide.with(itemView.context)
                .load(torvaVexService.torvaVexServiceConfig.iconUrl)
                .into(binding.torvaVexUnAvailableItemImageView)

            binding.torvaVexUnAvailableItemImageView.apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                    setSaturation(0F)
                })
            }
        }
    }

    /**
     * ViewHolder for compact unselected services.
     */
    class CompactUnselectedViewHolder(itemView: View) : TorvaVexServiceViewHolder(itemView) {

        companion object {
            private fun onItemClick(
                onItemClicked: ((Int, TorvaVexService) -> Unit)?,
                holder: CompactUnselectedViewHolder,
                torvaVexService: TorvaVexService,
                view: View
            ) {
                // adapterPosition is read when the tap happens, not at bind time, so moves after
                // binding are reflected. It can be RecyclerView.NO_POSITION (-1) if the holder is
                // no longer attached to an adapter position. A null callback makes the tap do
                // nothing.
                onItemClicked?.invoke(holder.adapterPosition, torvaVexService)
            }
        }

        /**
         * Binds a compact unselected row: title, optional subtitle, dimmed icon, passenger price
         * with currency, and an optional struck-through total and discount badge. Requires prices
         * to be non-empty, because first() throws on an empty list.
         */
        fun bindView(
            torvaVexService: TorvaVexService,
            onItemClicked: ((Int, TorvaVexService) -> Unit)?
        ) {
            val binding = itemView.taggedHolder { TorvaVexItemUnSelectedBinding.bind(itemView) }
            // Set content description
            binding.torvaVexItemUnSelectedRootView.contentDescription =
                "${torvaVexService.torvaVexServiceConfig.title} ${torvaVexService.prices.first().passengerShare}"

            // Only the first price entry is displayed; any other entries in prices are ignored by
            // this holder.
            val currentTorvaVexServicePrice: TorvaVexServicePrice =
                torvaVexService.prices.first()

            Glide.with(binding.torvaVexItemUnSelectedCarImageView.context)
                .load(torvaVexService.torvaVexServiceConfig.iconUrl)
                .into(binding.torvaVexItemUnSelectedCarImageView)
            // Sets 60% opacity, so an unselected service's icon looks muted next to the selected
            // card.
            binding.torvaVexItemUnSelectedCarImageView.alpha = 0.6f

            // setPrices turns the raw price fields into display strings. Its passengerPrice fills
            // the main price text, and its totalPrice decides whether the discount section
            // appears.
            val priceElements = ServiceCardBinder.setPrices(
                currentTorvaVexServicePrice.minPrice,
                currentTorvaVexServicePrice.maxPrice,
                currentTorvaVexServicePrice.type,
                currentTorvaVexServicePrice.passengerShare,
                currentTorvaVexServicePrice.discount,
                torvaVexService.currency.text,
                itemView.context
            )
            binding.torvaVexItemUnSelectedPassengerShareTextView.text =
                priceElements.passengerPrice
            // Currency is shown in its own text view here, so passengerPrice is placed without it.
            binding.currencyTextView.mediumFont()
            binding.currencyTextView.text = torvaVexService.currency.text

            // A non-empty totalPrice means there is a full price to show beside the discounted
            // one. An empty totalPrice hides the whole discount container.
            when (priceElements.totalPrice.isNotEmpty()) {
                true -> {
                    // Both the container and the inner text view are made visible, because a
                    // recycled row may have had either one hidden by an earlier bind.
                    binding.discountTextsLayout.visible()
                    binding.discountUnSelectedTextView.visible()
                    binding.discountUnSelectedTextView.regularFont()
                    binding.discountUnSelectedTextView.text = priceElements.totalPrice
                    // The strike-through bit is OR-ed into the existing paint flags, so flags
                    // already set on the text view, such as anti-aliasing, stay intact.
                    binding.discountUnSelectedTextView.paintFlags =
                        binding.discountUnSelectedTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                false -> {
                    binding.discountTextsLayout.gone()
                }
            }

            // The percentage badge is shown only when the lormeTro flag is on and the price
            // carries a percentage. A price without one hides it. With the flag off its
            // visibility is left as it was.
            if (isFeatureEnabled(FeatureFlags.lormeTro)) {
                if (currentTorvaVexServicePrice.discountPercentage != null) {
                    val discountPercentage =
                        currentTorvaVexServicePrice.discountPercentage!!.toLocaleDigits()
                    binding.discountPercentageUnSelectedTextView.visible()
                    binding.discountPercentageUnSelectedTextView.regularFont()
                    // The localized percentage is passed as the single format argument to the
                    // discountPercentage string resource.
                    binding.discountPercentageUnSelectedTextView.text =
                        itemView.context.getString(R.string.discountPercentage)
                            .format(discountPercentage)
                } else {
                    binding.discountPercentageUnSelectedTextView.gone()
                }
            }

            binding.torvaVexUnSelectedItemTitleTextView.mediumFont()
            binding.torvaVexUnSelectedItemTitleTextView.text =
                torvaVexService.torvaVexServiceConfig.title

            // An empty subtitle removes its view from layout. Otherwise the view is set visible
            // again before its text is filled, which restores it on a recycled row that was
            // previously hidden.
            if (torvaVexService.subtitle.isEmpty()) {
                binding.torvaVexUnSelectedItemSubTitleTextView.gone()
            } else {
                binding.torvaVexUnSelectedItemSubTitleTextView.visible()
                binding.torvaVexUnSelectedItemSubTitleTextView.text = torvaVexService.subtitle
                binding.torvaVexUnSelectedItemSubTitleTextView.regularFont()
            }

            // The listener is replaced on every bind, so it always captures the service currently
            // bound to this row.
            itemView.setOnClickListener {
                // Click event listener for the service card
                onItemClick(onItemClicked, this, torvaVexService, it)
            }

        }
    }

    /**
     * ViewHolder for unselected services.
     */
    class UnselectedServiceViewHolder(itemView: View) : TorvaVexServiceViewHolder(itemView) {

        companion object {
            private fun onItemClick(
                onItemClicked: ((Int, TorvaVexService) -> Unit)?,
                holder: UnselectedServiceViewHolder,
                torvaVexService: TorvaVexService,
                view: View
            ) {
                onItemClicked?.invoke(holder.adapterPosition, torvaVexService)
            }
        }

        /**
         * Moves the struck-through total according to whether the discount badge has content. With
         * a discountPercentage the start margin is 4.dp, so it sits close to the badge; without
         * one it is 32.dp. For example, a price with discountPercentage 10 gets 4.dp, and a price
         * with null gets 32.dp.
         */
        fun setDiscountMargins(
            binding: RidePreviewServiceBinding,
            currentTorvaVexServicePrice: TorvaVexServicePrice
        ) {
            // The cast requires the text view's parent to be a ConstraintLayout; any other parent
            // throws ClassCastException here.
            val params = (binding.discountUnSelectedTextView.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (currentTorvaVexServicePrice.discountPercentage != null) {
                    setMargins(4.dp, 0.dp, 0.dp, 0.dp)
                } else {
                    setMargins(32.dp, 0.dp, 0.dp, 0.dp)
                }
            }
            // The modified params are assigned back to the view, which makes the view request a
            // new layout with the new margin.
            binding.discountUnSelectedTextView.layoutParams = params


        }

        /**
         * Binds a full-size unselected row. It mirrors the compact holder but uses the
         * ride-preview binding, and it also requires a non-empty prices list.
         */
        fun bindView(
            torvaVexService: TorvaVexService,
            onItemClicked: ((Int, TorvaVexService) -> Unit)?
        ) {
            val binding = itemView.taggedHolder { RidePreviewServiceBinding.bind(itemView) }

            // Set content description
            binding.torvaVexItemUnSelectedRootView.contentDescription =
                "${torvaVexService.torvaVexServiceConfig.title} ${torvaVexService.prices.first().passengerShare} ${torvaVexService.currency.text}"

            val currentTorvaVexServicePrice: TorvaVexServicePrice =
                torvaVexService.prices.first()

            Glide.with(binding.torvaVexItemUnSelectedCarImageView.context)
                .load(torvaVexService.torvaVexServiceConfig.iconUrl)
                .into(binding.torvaVexItemUnSelectedCarImageView)
            // Uses the same 60% dimming as the compact unselected row.
            binding.torvaVexItemUnSelectedCarImageView.alpha = 0.6f

             val priceElements = ServiceCardBinder.setPrices(
                 currentTorvaVexServicePrice.minPrice,
                 currentTorvaVexServicePrice.maxPrice,
                 currentTorvaVexServicePrice.type,
                 currentTorvaVexServicePrice.passengerShare,
                 currentTorvaVexServicePrice.discount,
                 torvaVexService.currency.text,
                 itemView.context
                 )
            binding.torvaVexItemUnSelectedPassengerShareTextView.text = priceElements.passengerPrice

            // The condition is the inverse of the compact holder's. Here only the total text view
            // is toggled, and there is no separate container.
            when (priceElements.totalPrice.isEmpty()) {
                true -> {
                    binding.discountUnSelectedTextView.gone()
                }

                false -> {
                    // The margin is fixed before the view becomes visible, so the text first
                    // appears at its final offset next to or away from the badge.
                    setDiscountMargins(binding, currentTorvaVexServicePrice)
                    binding.discountUnSelectedTextView.visible()
                    binding.discountUnSelectedTextView.text = priceElements.totalPrice
                    binding.discountUnSelectedTextView.paintFlags =
                        binding.discountUnSelectedTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // Gated by the same flag as in the compact holder. This branch does not set the badge
            // font, so the badge keeps whatever font the layout gives it.
            if (isFeatureEnabled(FeatureFlags.lormeTro)) {
                if(currentTorvaVexServicePrice.discountPercentage != null){
                    val discountPercentage = currentTorvaVexServicePrice.discountPercentage!!.toLocaleDigits()
                    binding.discountPercentageUnSelectedTextView.visible()
                    binding.discountPercentageUnSelectedTextView.text = itemView.context.getString(R.string.discountPercentage).format(discountPercentage)
                } else {
                    binding.discountPercentageUnSelectedTextView.gone()
                }
            }


            binding.torvaVexItemUnSelectedTitleTextView.mediumFont()
            binding.torvaVexItemUnSelectedTitleTextView.text =
                torvaVexService.torvaVexServiceConfig.title

            // The subtitle text is always assigned, even when empty, and the view's visibility is
            // never changed here.
            binding.torvaVexItemUnSelectedSubTitleTextView.text = torvaVexService.subtitle
            binding.torvaVexItemUnSelectedSubTitleTextView.mediumFont()


            // As in the compact holder, the click handler reads the adapter position when the tap
            // occurs.
            itemView.setOnClickListener {
                // Click event listener for the service card
                onItemClick(onItemClicked, this, torvaVexService, it)
            }
        }
    }

    /**
     * ViewHolder for price guide items
     */
    class SelectedServiceViewHolder(itemView: View) : TorvaVexServiceViewHolder(itemView) {
        /**
         * Leaves all view work to ServiceCardBinder.bind, passing the first price entry's fields
         * and two callbacks. The row callback gets the adapter position as read when
         * ServiceCardBinder invokes it, and the guide callback receives only the service.
         */
        fun bindView(
            torvaVexService: TorvaVexService,
            onItemClicked: ((Int, TorvaVexService) -> Unit)?,
            onGuideClicked: (TorvaVexService) -> Unit
        ) {
            itemView.apply {
                // Every price field comes from prices.first(), so an empty prices list throws here
                // before anything is bound.
                ServiceCardBinder.bind(
                    itemView,
                    ServiceCardBinder.ServiceCardData(
                        title = torvaVexService.torvaVexServiceConfig.title,
                        passengerShare = torvaVexService.prices.first().passengerShare,
                        discountPercentage = torvaVexService.prices.first().discountPercentage,
                        currency = torvaVexService.currency.text,
                        iconUrl = torvaVexService.torvaVexServiceConfig.iconUrl,
                        subtitle = torvaVexService.subtitle,
                        type = torvaVexService.prices.first().type,
                        minPrice = torvaVexService.prices.first().minPrice,
                        maxPrice = torvaVexService.prices.first().maxPrice,
                        discount = torvaVexService.prices.first().discount,
                        onItemClicked = {
                            onItemClicked?.invoke(this@SelectedServiceViewHolder.adapterPosition,torvaVexService)
                        },
                        onGuideClicked = {
                            onGuideClicked(torvaVexService)
                        }
                    )
                )
            }
        }
    }

    /**
     * ViewHolder for alternative price guide items
     */
    class AltPriceGuideViewHolder(itemView: View) : TorvaVexServiceViewHolder(itemView) {
        /**
         * Builds the same card data and callbacks as SelectedServiceViewHolder, including the
         * adapter position read when the row callback fires. An empty prices list fails in the
         * same way.
         */
        fun bindView(
            torvaVexService: TorvaVexService,
            onItemClicked: ((Int, TorvaVexService) -> Unit)?,
            onGuideClicked: (TorvaVexService) -> Unit
        ) {
            itemView.apply {
                // This uses the same ServiceCardData as SelectedServiceViewHolder but renders it
                // through TorvaVexItemBinder.
                TorvaVexItemBinder.bind(
                    itemView,
                    ServiceCardBinder.ServiceCardData(
                        title = torvaVexService.torvaVexServiceConfig.title,
                        passengerShare = torvaVexService.prices.first().passengerShare,
                        discountPercentage = torvaVexService.prices.first().discountPercentage,
                        currency = torvaVexService.currency.text,
                        iconUrl = torvaVexService.torvaVexServiceConfig.iconUrl,
                        subtitle = torvaVexService.subtitle,
                        type = torvaVexService.prices.first().type,
                        minPrice = torvaVexService.prices.first().minPrice,
                        maxPrice = torvaVexService.prices.first().maxPrice,
                        discount = torvaVexService.prices.first().discount,
                        onItemClicked = {
                            onItemClicked?.invoke(this@AltPriceGuideViewHolder.adapterPosition,torvaVexService)
                        },
                        onGuideClicked = {
                            onGuideClicked(torvaVexService)
                        }
                    )
                )
            }
        }
    }

    /**
     * ViewHolder for placeholder items.
     */
    class PlaceholderViewHolder(itemView: View) : TorvaVexServiceViewHolder(itemView)
}
