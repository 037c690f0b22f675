/*
 * Rebuilds the guide dialog's arguments from a navigation bundle and throws
 * IllegalArgumentException if any of the three keys is absent.
 */
package guide

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide

/**
 * Arguments of the guide dialog: the service's guide, its disclaimer (empty for none) and whether accepting it
 * requests the ride.
 */
data class GuideViewModel(
    val guide: TorvaVexServiceGuide,
    val disclaimer: String,
    val shouldRequestRide: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuideViewModel {
            // Sets the class loader first so the serialized guide can be read back as its own
            // class.
            bundle.setClassLoader(GuideViewModel::class.java.classLoader)
            // Only checks that each key is present, not its type or value.
            for (key in listOf("guide", "disclaimer", "shouldRequestRide")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            // Calling getSerializable without a class argument is deprecated on newer Android
            // versions, so the warning is suppressed.
            @Suppress("DEPRECATION")
            return GuideViewModel(
                guide = bundle.getSerializable("guide") as TorvaVexServiceGuide,
                disclaimer = bundle.getString("disclaimer")!!,
                shouldRequestRide = bundle.getBoolean("shouldRequestRide"),
            )
        }
    }
}
