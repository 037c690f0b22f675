/*
 * Builds the NavDirections objects the ride screen hands to the navigation component. Each
 * companion factory wraps its parameters in a data class. That class's actionId names the
 * navigation action, and its arguments getter packs the parameters into a fresh Bundle. A
 * NavController reads both when navigate is called with the result. No state is shared: each
 * directions object holds only its own immutable fields, and a type that is neither Parcelable nor
 * Serializable makes the arguments getter throw, not the constructor.
 */
package app.ride.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.RideEditDestinationsNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import androidx.navigation.NavDirections

/**
 * Navigation actions of the ride screen together with their arguments.
 */
class RideNavDirections {
    /**
     * The factories only forward their parameters. Defaults for the Boolean flags are repeated
     * here and on the data classes, so a caller that omits them gets false from either entry
     * point.
     */
    companion object {
        /**
         * Navigates to the destination editing map with the given data.
         */
         fun actionRideToEditMap(data: RideEditDestinationsNto): NavDirections {
            return ActionRideToEditMap(data)
        }

        /**
         * Navigates to the search screen.
         */
        fun actionRideToSearch(
            cameraLocation: Coordinates?,
            searchText: String?,
            carpoolOrigin: OriginPoiNto?,
            initiateByVoice: Boolean = false,
            removeTopMargin: Boolean = false
        ): NavDirections {
            // Forwarded positionally in the data class constructor order; the two Boolean flags
            // share a type, so reordering them on either side would swap their values without a
            // compile error.
            return ActionRideToSearch(cameraLocation, searchText, carpoolOrigin, initiateByVoice, removeTopMargin)
        }


        /**
         * Wraps the ride so the target receives it under the key ride; Ride must implement
         * Parcelable or Serializable, or reading arguments throws.
         */
        fun actionGlobalRideEditDestination(ride: Ride): NavDirections {
            return ActionGlobalRideEditDestination(ride = ride)
        }


        /**
         * Navigates to the ride chat.
         */
        fun actionVelbeTix(
            rideId: String,
            roomId: String,
            phoneNumber: String,
            title: String,
            description: String,
            plateNumber: Serializable,
            focusOnTypingEnabled: Boolean = false
        ): NavDirections {
            // The arguments are positional and must follow the ActionVelbeTix constructor order.
            // Five adjacent String parameters would accept a swap without a compile error.
            return ActionVelbeTix(
                rideId,
                roomId,
                phoneNumber,
                title,
                description,
                plateNumber,
                focusOnTypingEnabled
            )
        }

        /**
         * The delivery contact may be null; it is still written to the Bundle, so the dialog sees
         * the key present with a null value.
         */
        fun actionInRidePeykInfoDialog(place: Place, deliveryContact: DeliveryContact?): NavDirections = ActionInRidePeykInfoDialog(place, deliveryContact)

    }

    /**
     * Equality comes from the data fields, and the Bundle is rebuilt on every read of arguments,
     * so changing a returned Bundle does not affect later reads.
     */
    data class ActionRideToEditMap(
        val data: RideEditDestinationsNto
    ) : NavDirections {
        /**
         * Resolved from the generated R class; the id must name an action reachable from the
         * current destination in the navigation graph, or navigation fails.
         */
        override val actionId: Int
            get() = R.id.action_ride_to_edit_map
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check runs on the declared class, not the runtime object, each time
                // arguments is read. A Parcelable type takes the first branch, a Serializable one
                // the second, and any other type throws here rather than at construction.
                if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
                    bundle.putParcelable("data", data as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
                    bundle.putSerializable("data", data)
                } else {
                    throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    data class ActionRideToSearch(
        val cameraLocation: Coordinates?,
        val searchText: String?,
        val carpoolOrigin: OriginPoiNto?,
        val initiateByVoice: Boolean = false,
        val removeTopMargin: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_ride_to_search
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Same class-based dispatch as the edit-map action; the nullable cast lets a null
                // cameraLocation through, storing the key with a null value.
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    bundle.putParcelable("cameraLocation", cameraLocation as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    bundle.putSerializable("cameraLocation", cameraLocation)
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // searchText may be null; putString stores the null under the key instead of
                // leaving the key out.
                bundle.putString("searchText", searchText)
                if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    bundle.putParcelable("carpoolOrigin", carpoolOrigin as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    bundle.putSerializable("carpoolOrigin", carpoolOrigin)
                } else {
                    throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both flags are always written, so the destination never falls back to its own
                // default for them; a caller that relied on the defaults sends false.
                bundle.putBoolean("initiateByVoice", initiateByVoice)
                bundle.putBoolean("removeTopMargin", removeTopMargin)
                return bundle
            }
    }

    /**
     * The keys written below must match the argument names the chat destination reads; the five
     * Strings are kept in the order the factory passes them.
     */
    data class ActionVelbeTix(
        val rideId: String,
        val roomId: String,
        val phoneNumber: String,
        val title: String,
        val description: String,
        val plateNumber: Serializable,
        val focusOnTypingEnabled: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_ride_chat

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Every String key is written unconditionally; the parameters are non-null
                // Strings, so from Kotlin callers none of these entries holds null.
                bundle.putString("rideId", rideId)
                bundle.putString("roomId", roomId)
                bundle.putString("phoneNumber", phoneNumber)
                bundle.putString("title", title)
                bundle.putString("description", description)
                // The check tests the declared type Serializable, not the runtime class of
                // plateNumber, so the value is stored with putSerializable whatever object is
                // passed.
                if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
                    bundle.putParcelable("plateNumber", plateNumber as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(java.io.Serializable::class.java)) {
                    bundle.putSerializable("plateNumber", plateNumber)
                } else {
                    throw UnsupportedOperationException(
                        Serializable::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putBoolean("focusOnTypingEnabled", focusOnTypingEnabled)
                return bundle
            }
    }

    data class ActionGlobalRideEditDestination(
        val ride: Ride
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_ride_edit_destination
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Parcelable is checked first, so a Ride type implementing both interfaces is
                // written with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
                    bundle.putParcelable("ride", ride as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
                    bundle.putSerializable("ride", ride)
                } else {
                    throw UnsupportedOperationException(Ride::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    data class ActionInRidePeykInfoDialog(
        val place: Place,
        val deliveryContact: DeliveryContact?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_in_ride_peyk_info_dialog

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // place is non-null and cast without a question mark, while the deliveryContact
                // cast below is nullable, so a missing contact becomes a null entry rather than a
                // cast failure.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    bundle.putParcelable("place", place as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    bundle.putSerializable("place", place)
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(DeliveryContact::class.java)) {
                    bundle.putParcelable("deliveryContact", deliveryContact as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryContact::class.java)) {
                    bundle.putSerializable("deliveryContact", deliveryContact)
                } else {
                    throw UnsupportedOperationException(DeliveryContact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // When both types pass their checks, the Bundle holds exactly two entries, place
                // and deliveryContact.
                return bundle
            }
    }

}
