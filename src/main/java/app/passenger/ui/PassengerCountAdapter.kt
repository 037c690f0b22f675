/*
 * Shows a list of PricingNto items in a RecyclerView, one passenger-count row per item. Each new
 * row gets the click callback, and PricingDiffCallback decides which rows change when a new list
 * is submitted.
 */
package app.passenger.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.util2.inflate
import app.resources7.LayoutIds
import taxi.tap30.passenger.PricingNto

internal class PassengerCountAdapter(private val onItemClicked: (PricingNto) -> Unit) :
        ListAdapter<PricingNto, PassengerCountViewHolder>(PricingDiffCallback()) {

    override fun onBindViewHolder(holder: PassengerCountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerCountViewHolder {
        val view =
                parent.inflate(LayoutIds.item_passenger_count)
        // Every holder this adapter creates shares the same callback instance.
        return PassengerCountViewHolder(view, onItemClicked)
    }
}
