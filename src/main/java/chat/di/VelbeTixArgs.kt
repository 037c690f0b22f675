/*
 * Carries the chat screen's arguments through a Bundle. toBundle and fromBundle must use the same
 * key strings, and rideId travels as its plain id string.
 */
package chat.di

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.domain.entity.RideId
import java.io.Serializable

/** Arguments of the in-ride chat screen (velbeTixScreen). */
data class VelbeTixArgs(
    val rideId: RideId,
    val roomId: String,
    val phoneNumber: String,
    val title: String,
    val description: String,
    val plateNumber: Serializable,
    val focusOnTypingEnabled: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("rideId", rideId.id)
            putString("roomId", roomId)
            putString("phoneNumber", phoneNumber)
            putString("title", title)
            putString("description", description)
            // plateNumber goes in as a Serializable, so the reading side must be able to load its
            // class.
            putSerializable("plateNumber", plateNumber)
            putBoolean("focusOnTypingEnabled", focusOnTypingEnabled)
        }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): VelbeTixArgs {
            // A missing string argument throws IllegalArgumentException naming the key, so a
            // bundle built without toBundle fails at once.
            fun required(key: String) =
                requireNotNull(bundle.getString(key)) { "Required argument \"$key\" is missing" }
            // focusOnTypingEnabled alone is optional: an absent key reads as false, matching the
            // constructor default.
            return VelbeTixArgs(
                rideId = RideId(required("rideId")),
                roomId = required("roomId"),
                phoneNumber = required("phoneNumber"),
                title = required("title"),
                description = required("description"),
                plateNumber = requireNotNull(bundle.getSerializable("plateNumber")) { "Required argument \"plateNumber\" is missing" },
                focusOnTypingEnabled = bundle.getBoolean("focusOnTypingEnabled", false),
            )
        }
    }
}
