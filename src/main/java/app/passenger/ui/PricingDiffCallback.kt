/*
 * Tells the list adapter how to diff PricingNto rows.
 */
package app.passenger.ui

import androidx.recyclerview.widget.DiffUtil
import taxi.tap30.passenger.PricingNto

internal class PricingDiffCallback : DiffUtil.ItemCallback<PricingNto>() {

    override fun areItemsTheSame(oldItem: PricingNto, newItem: PricingNto): Boolean {
        // Items with equal passenger counts are one row, so a price change rebinds it in place.
        return oldItem.numberOfPassengers == newItem.numberOfPassengers
    }

    override fun areContentsTheSame(oldItem: PricingNto, newItem: PricingNto): Boolean {
        return oldItem == newItem
    }

}
