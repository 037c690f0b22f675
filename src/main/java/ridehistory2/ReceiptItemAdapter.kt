/*
 * Shows each receipt line of a ride's details as a row with a title, a value and a unit.
 */
package ridehistory2

import app.ui.binding3.RideHistoryItemDetailBinding
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tapsi.passengers.R

class ReceiptItemAdapter : ItemListAdapter<RideHistoryDetail.Receipt.Item>() {
    init {
        // Registers one layout for RideHistoryDetail.Receipt.Item at construction; in each bind,
        // only the value goes through toLocaleDigits, while name and unit are set as given.
        addLayout(AdapterLayoutSpec(itemClass = RideHistoryDetail.Receipt.Item::class,
            layoutRes = R.layout.item_ride_history_item_detail,
            onBind = { item, _ ->
                // The binding is cached on the item view and reused on rebinds
                val binding = taggedHolder { RideHistoryItemDetailBinding.bind(this) }
                binding.rideHistoryItemTitle.text = item.name
                binding.rideHistoryItemValue.text = item.value.toLocaleDigits()
                binding.rideHistoryItemUnit.text = item.unit
            }))
    }
}
