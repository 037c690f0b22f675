/*
 * Binds four kinds of ride-history list rows to their layouts: a prebooked ride with a cancel
 * action, a current-ride button, a past ride with its itinerary and optional retry and shortcut
 * buttons, and a header with no data. The init block registers one AdapterLayoutSpec per
 * RideHistoryViewItem subclass, so the class of each item picks both the layout and the lambda
 * that fills it. Every item carries its own click callbacks, and the adapter declares no fields of
 * its own. The screen that builds the item list therefore decides what cancel, retry, shortcut and
 * row clicks do.
 */
package ridehistory2

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import localization.getLocale
import app.ui.binding3.ItemPrebookRidehistoryBinding
import app.ui.binding3.ItemTicketingChooseRideBinding
import app.ui.binding3.RideHistoryItemBinding
import app.extensions.getColorFromTheme
import ui.snap.getDrawableCompat
import app.util2.taggedHolder
import app.util2.toLocaleFormat
import analytics2.log
import analytics2.tripsSelectEvent
import loader.DotsDrawable
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import ride.safety.RideHistoryEntry
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tapsi.passengers.R
import clicks.setSafeOnClickListener
import java.util.Locale

class RideHistoryAdapter : ItemListAdapter<RideHistoryAdapter.RideHistoryViewItem>() {

    /**
     * Each subclass below is paired with exactly one layout registered in init, and that subclass
     * is what selects the row's look.
     */
    sealed class RideHistoryViewItem {

        /**
         * onCancelClicked is passed only the prebook's id, not the whole PreBook.
         */
        data class Prebooking(
            val prebook: PreBook,
            val onCancelClicked: (String) -> Unit
        ) : RideHistoryViewItem()

        data class Ticketing(
            val isInRide: Boolean,
            val onCurrentRideClicked: () -> Unit
        ) : RideHistoryViewItem()

        /**
         * hasRetry and hasShortcut together decide which action buttons and dividers this row
         * shows.
         */
        data class RideHistoryItem(
            val rideHistory: RideHistoryEntry,
            val hasDivider: Boolean,
            val hasShortcut: Boolean,
            val onClicked: (RideHistoryEntry) -> Unit,
            val onRetryClicked: (RideHistoryEntry) -> Unit,
            val onAddShortcutClicked: (RideHistoryEntry) -> Unit,
            val hasRetry: Boolean
        ) : RideHistoryViewItem()

        /**
         * A single shared object with no data, since its row only inflates a static layout.
         */
        object HeaderItem : RideHistoryViewItem()
    }

    init {
        addLayout(
            AdapterLayoutSpec(RideHistoryViewItem.Prebooking::class, R.layout.item_prebook_ridehistory) { prebookData ->
                val binding = taggedHolder { ItemPrebookRidehistoryBinding.bind(this) }
                val prebook = prebookData.prebook

                binding.originAddressTextView.text = prebook.origin.address

                // Only the first destination is shown, and index 0 is read without a check, so
                // destinations must hold at least one entry.
                binding.destinationAddressTextView.text = prebook.destinations[0].address

                binding.rideDateTimeTextView.text = prebook.reservedTime.toLocaleFormat(context)

                binding.dotImageView.setImageDrawable(
                    DotsDrawable(binding.dotImageView.context.getColorFromTheme(R.attr.colorLightDisable))
                )

                // The %,d pattern adds the locale's grouping separators, so a minimum of 125000
                // prints as 125,000 under an English locale. The min and max fill the two
                // placeholders of the estimate string in that order.
                binding.approximatelyPriceTextView.text = context.getString(
                    R.string.prebooking_estimatedprice,
                    String.format(Locale(getLocale()), "%,d", prebook.estimatedPrice.minPrice.toInt()),
                    String.format(Locale(getLocale()), "%,d", prebook.estimatedPrice.maxPrice.toInt())
                )
                binding.cancelRideButton.setOnClickListener { prebookData.onCancelClicked(prebook.id) }
            }
        )
        addLayout(
            AdapterLayoutSpec(RideHistoryViewItem.Ticketing::class, R.layout.item_ticketing_choose_ride) { rideHistoryData ->
                val binding = taggedHolder { ItemTicketingChooseRideBinding.bind(this) }

                val inRide = rideHistoryData.isInRide

                // GONE rather than INVISIBLE, so when the passenger is not in a ride the button
                // takes no space in the row.
                binding.smartbuttonTicketingCurrentride.visibility = if (inRide) View.VISIBLE else View.GONE
                binding.smartbuttonTicketingCurrentride.enableMode(SmartButton.Mode.Primary)
                binding.smartbuttonTicketingCurrentride.setOnClickListener {
                    rideHistoryData.onCurrentRideClicked()
                }
            }
        )
        addLayout(
            AdapterLayoutSpec(RideHistoryViewItem.RideHistoryItem::class, R.layout.item_ridehistory) { rideHistoryData, _ ->
                val binding = taggedHolder { RideHistoryItemBinding.bind(this) }
                val rideHistory = rideHistoryData.rideHistory
                // Rows are reused for other entries, so stops inflated for a previously bound ride
                // must be cleared first. Without this they would pile up under the new itinerary.
                binding.linearlayoutRidehistoryItinerary.removeAllViews()

                // One itinerary row is inflated per stop. Index 0 gets the origin icon and every
                // later index gets the destination icon.
                rideHistory.itinerary.forEachIndexed { i, item ->
                    val itemView = LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_ridehistory_itinerary,
                            binding.linearlayoutRidehistoryItinerary,
                            false
                        )
                    itemView.findViewById<TextView>(R.id.textview_ridehistoryitem_address)!!
                        .text = item

                    val addressImage = itemView.findViewById<AppCompatImageView>(R.id.view_ridehistoryitem_bullet)!!
                    addressImage.setImageDrawable(
                        context.getDrawableCompat(
                            if (i == 0) {
                                R.drawable.ic_origin_gray
                            } else {
                                R.drawable.ic_destination_gray
                            }
                        )
                    )

                    // The connecting line is shown under every stop except the last one
                    val bottomLine = itemView.findViewById<ImageView>(R.id.view_ridehistory_bottomline)!!
                    // For a three-stop itinerary, indices 0 and 1 show the line and index 2 hides
                    // it. INVISIBLE keeps the view's space, so the last stop lines up with the
                    // others.
                    bottomLine.setVisibility(
                        if (i < rideHistory.itinerary.size - 1) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    )
                    bottomLine.setImageDrawable(
                        DotsDrawable(bottomLine.context.getColorFromTheme(R.attr.colorTextDisabled))
                    )

                    binding.linearlayoutRidehistoryItinerary.addView(itemView)
                }

                binding.textviewRidehistoryitemDatetime.text = rideHistory.datetime
                // The whole row is clickable. A click logs the trip-select analytics event before
                // passing the entry to onClicked.
                setSafeOnClickListener {
                    log(tripsSelectEvent)
                    rideHistoryData.onClicked(rideHistoryData.rideHistory)
                }
                // With retry only, the button area and the retry divider show, but the horizontal
                // divider between the buttons stays hidden. With both flags set, all three show.
                // With neither flag set, the area and its divider are hidden.
                val atLeastOneViewVisible = rideHistoryData.hasRetry || rideHistoryData.hasShortcut
                val bothViewsVisible = rideHistoryData.hasRetry && rideHistoryData.hasShortcut

                binding.rideHistoryShortcutHorizontalDivider.isVisible = bothViewsVisible
                binding.rideHistoryButtonArea.isVisible = atLeastOneViewVisible
                binding.rideRetryRequestDivider.isVisible = atLeastOneViewVisible
                // The retry and shortcut listeners are set on every bind, even when their buttons
                // end up hidden, so a reused row never keeps a previous entry's callback.
                binding.rideRetryRequestButton.setSafeOnClickListener {
                    rideHistoryData.onRetryClicked(rideHistoryData.rideHistory)
                }
                binding.rideRetryRequestButton.isVisible = rideHistoryData.hasRetry

                binding.rideHistoryShortcutButton.isVisible = rideHistoryData.hasShortcut
                binding.rideHistoryShortcutButton
                    .setSafeOnClickListener {
                        rideHistoryData.onAddShortcutClicked(rideHistoryData.rideHistory)
                    }
            }
        )
        // The header binding lambda is empty because the layout shows nothing that depends on
        // data.
        addLayout(
            AdapterLayoutSpec(RideHistoryViewItem.HeaderItem::class, R.layout.item_header_ride_history) { _ ->
            }
        )
    }
}
