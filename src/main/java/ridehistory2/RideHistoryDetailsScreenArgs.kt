/*
 * Holds one navigation argument, the ride history id, and converts it to and from a Bundle or a
 * SavedStateHandle under the key rideHistoryId. The to-methods write that key, and the
 * from-methods read it back. The from-methods throw IllegalArgumentException when the key is
 * absent or holds null, so every instance they return has a non-null id.
 */
package ridehistory2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RideHistoryDetailsScreenArgs(
    val rideHistoryId: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("rideHistoryId", this@RideHistoryDetailsScreenArgs.rideHistoryId)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("rideHistoryId", this@RideHistoryDetailsScreenArgs.rideHistoryId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideHistoryDetailsScreenArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // the bundle.
            bundle.classLoader = RideHistoryDetailsScreenArgs::class.java.classLoader
            val __rideHistoryId : String?
            if (bundle.containsKey("rideHistoryId")) {
                __rideHistoryId = bundle.getString("rideHistoryId")
                // A key that is present but null gets its own message, apart from a missing key;
                // for example, putString("rideHistoryId", null) fails here.
                if (__rideHistoryId == null) {
                    throw IllegalArgumentException("Argument \"rideHistoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideHistoryId\" is missing and does not have an android:defaultValue")
            }
            return RideHistoryDetailsScreenArgs(__rideHistoryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideHistoryDetailsScreenArgs {
            val __rideHistoryId : String?
            if (savedStateHandle.contains("rideHistoryId")) {
                __rideHistoryId = savedStateHandle["rideHistoryId"]
                if (__rideHistoryId == null) {
                    throw IllegalArgumentException("Argument \"rideHistoryId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideHistoryId\" is missing and does not have an android:defaultValue")
            }
            return RideHistoryDetailsScreenArgs(__rideHistoryId)
        }
    }
}
