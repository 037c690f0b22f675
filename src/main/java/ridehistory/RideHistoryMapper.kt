/*
 * Turns each ride history record into a display entry that holds address labels, a static-map
 * image URL with one marker for the origin and one per destination, and the creation time
 * formatted through the context. Icon URLs are built by appending string resources to the given
 * base URL.
 */
package ridehistory

import android.content.Context
import app.util2.toLocaleFormat
import ride.safety.RideHistoryEntry
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tapsi.passengers.R
import okhttp3.HttpUrl

class RideHistoryMapper(private val context: Context, private val httpUrl: HttpUrl) {

    fun apply(rideList: List<RideHistory>): List<RideHistoryEntry> {
        return rideList.map { rideHistory ->
            val alias = mutableListOf<String>()

            // Origin first, then destinations in order, so the list follows the route.
            alias.add(rideHistory.origin.address)
            rideHistory.destinations.forEach { alias.add(it.address) }

            val originIcon =
                httpUrl.toString() + context.resources.getString(R.string.ridehistory_origin_icon)

            val destinationIcon =
                httpUrl.toString() + context.resources.getString(R.string.ridehistory_dest_icon)

            // "%7C" is the URL-encoded "|" separating marker options; markers are appended with
            // "&", so the static_map_url resource is expected to carry a query already.
            var imageUri =
                context.resources.getString(R.string.static_map_url) + "&markers=icon:${originIcon}%7Cshadow:false%7C${rideHistory.origin.location.latitude}" + "," + "${rideHistory.origin.location.longitude}"
            // Each destination adds its own markers parameter with the destination icon.
            rideHistory.destinations.forEach { destinationModel ->
                imageUri += "&markers=icon:${destinationIcon}%7Cshadow:false%7C${destinationModel.location.latitude}" + "," + "${destinationModel.location.longitude}"
            }

            RideHistoryEntry(
                rideHistory,
                imageUri,
                rideHistory.createdAt.toLocaleFormat(context),
                alias
            )
        }
    }
}
