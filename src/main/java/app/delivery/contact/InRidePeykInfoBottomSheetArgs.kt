/*
 * Rebuilds the form's arguments from a Bundle. place is required; deliveryContact may be absent.
 */
package app.delivery.contact

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place

/** The in-ride receiver form's arguments, under the keys `RideNavDirections.ActionInRidePeykInfoDialog` writes. */
data class InRidePeykInfoBottomSheetArgs(
    val place: Place,
    val deliveryContact: DeliveryContact?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InRidePeykInfoBottomSheetArgs {
            // Sets the class loader before any read, so the bundle can unpack the entity classes
            // it holds.
            bundle.classLoader = InRidePeykInfoBottomSheetArgs::class.java.classLoader
            // A missing or null place throws IllegalArgumentException with this message.
            val place = requireNotNull(bundle.get("place") as Place?) { "Required argument \"place\" is missing" }
            // Yields a null deliveryContact when the key is absent.
            return InRidePeykInfoBottomSheetArgs(place, bundle.get("deliveryContact") as DeliveryContact?)
        }
    }
}
