/*
 * Rebuilds the prebook screen's arguments from a navigation Bundle. Every key must be present, or
 * an IllegalArgumentException names the first missing one. Each value is read back as the type it
 * was written as.
 */
package prebook.reminder

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Arguments of the prebook submit screen, under the keys the submit-prebook action writes.
 */
data class PreBookArgs(
    val reservedTime: TimeEpoch,
    val origin: Place,
    val destinations: Array<Place>,
    val estimatedPrice: EstimatedPrice,
    val numberOfPassenger: Int,
    val serviceKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreBookArgs {
            // Parcelable values of app classes need this loader to be rebuilt.
            bundle.setClassLoader(PreBookArgs::class.java.classLoader)
            for (key in listOf("reservedTime", "origin", "destinations", "estimatedPrice", "numberOfPassenger", "serviceKey")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            // Holding the key does not ensure a value: a null or wrongly typed entry still throws
            // at the casts and !! below.
            @Suppress("DEPRECATION")
            return PreBookArgs(
                reservedTime = bundle.getSerializable("reservedTime") as TimeEpoch,
                origin = bundle.getParcelable<Place>("origin")!!,
                destinations = bundle.getParcelableArray("destinations")!!.map { it as Place }.toTypedArray(),
                estimatedPrice = bundle.getSerializable("estimatedPrice") as EstimatedPrice,
                numberOfPassenger = bundle.getInt("numberOfPassenger"),
                serviceKey = bundle.getString("serviceKey")!!,
            )
        }
    }
}
